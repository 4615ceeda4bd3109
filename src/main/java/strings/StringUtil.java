package strings;

import kotlin.text.StringsKt;

public final class StringUtil {
    private StringUtil() {
    }

    /** The text without leading and trailing white space, as Kotlin's trim. */
    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
