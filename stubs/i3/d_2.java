// Stand-in for an R8-renamed Kotlin string helper that no registry serves: P is Kotlin's isBlank.
package i3;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean P(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
