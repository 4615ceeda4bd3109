// Stand-in for R8-renamed helpers that no registry serves: d reads the number typed in a field,
// g makes the Runnable that shows a message as a Toast.
package androidx.fragment.app;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers: d parses an EditText's text as a double, and g checks that message is non-null,
 * throwing before any Runnable is made, then returns a Runnable that shows text, not message, as a
 * Toast when run.
 */
public final class s0_2 {
    private s0_2() {
    }

    /** The field's text as a number; text that is not one throws NumberFormatException. */
    public static double d(EditText editText) {
        return Double.parseDouble(String.valueOf(editText.getText()));
    }

    /** Shows text as a Toast of the given duration; message must not be null (expression names it). */
    public static Runnable g(String message, String expression, Activity activity, int duration, String text) {
        Intrinsics.checkNotNullExpressionValue(message, expression);
        return () -> Toast.makeText(activity, text, duration).show();
    }
}
