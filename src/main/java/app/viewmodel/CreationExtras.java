/*
 * Keeps initializer values in an insertion-ordered map keyed by any object; Empty has one shared
 * INSTANCE, since its constructor is private.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extra values handed to a ViewModel initializer, by key.
 */
public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    /** Extras that hold nothing. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
