// Stand-in for view-binding's ViewBindings, which no registry here serves: findChildViewById is
// the lookup of a child view by id. It hands on to the platform's findViewById.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Searches a view's descendants, never the view itself, for an id. Each direct child runs
 * findViewById over its own subtree in turn, so the first match in child order wins, and a view
 * that is not a group gives null.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first child of view, at any depth, with this id; null when there is none. */
    public static View findChildViewById(View view, int id) {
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
