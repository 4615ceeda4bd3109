package colors;

import compat.ContextColors;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The same colour lookup as ContextColors.ColorLookup, under the name some callers use. */
    public static final class Impl extends ContextColors.ColorLookup {
        private Impl() {
        }
    }
}
