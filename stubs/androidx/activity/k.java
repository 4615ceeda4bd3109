// Stand-in for an R8-renamed library helper that no registry serves: k.q(view, id) is the
// view-binding lookup of a child view by id. It hands on to the platform's findViewById.
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

public final class k {
    private k() {
    }

    /** The first child of view, at any depth, with this id; null when there is none. */
    public static View q(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
