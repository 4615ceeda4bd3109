// Stand-in for an R8-renamed AndroidX activity-result class that no registry serves: it holds the
// Context that owns it in this$0, which its creator sets.
package androidx.activity.result;

import android.content.Context;

/**
 * Holds only a public Context, this$0, which stays null until a caller assigns it.
 */
public class c {
    public Context this$0;

    public c() {
    }
}
