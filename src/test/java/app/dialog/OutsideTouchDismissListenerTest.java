/*
 * Checks, under Robolectric, that the listener treats its Rect as padding inside the dialog's
 * content view. A finger lifted outside that padded area cancels the dialog and consumes the
 * event, while a touch-down in the same spot does neither.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutsideTouchDismissListenerTest {

    @Test
    public void aLiftedFingerOutsideThePaddedContentCancelsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Dialog");
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Runs pending main-looper work so the shown dialog is laid out and content has real left
        // and top values.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        // Left 20 and top 30, with right and bottom 0: a point 5 in from content's corner falls in
        // the padding, while one 25 and 35 in does not.
        OutsideTouchDismissListener listener = new OutsideTouchDismissListener(dialog, new Rect(20, 30, 0, 0));

        float insideX = content.getLeft() + 25;
        float insideY = content.getTop() + 35;
        // 25 and 35 clear the 20 and 30 padding, so the lift lands inside; the event is not
        // consumed and the dialog stays.
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, insideX, insideY)));
        assertTrue(dialog.isShowing());

        // Inside the content view, but not once it is offset by the padding
        float x = content.getLeft() + 5;
        float y = content.getTop() + 5;
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_DOWN, x, y)));
        assertTrue(dialog.isShowing());
        // The lift at the point where ACTION_DOWN was ignored above is consumed and cancels the
        // dialog.
        assertTrue(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, x, y)));
        assertFalse(dialog.isShowing());
    }

    /**
     * Builds a single-pointer event at the given position, with zero down and event times and zero
     * meta state.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }
}
