/*
 * Touch listener for a dialog window. It lets touches inside the content view pass through and
 * hands touches outside it to the dialog. The content bounds are measured from
 * android.R.id.content and shifted by the left and top padding given at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Only the top and left padding are kept; they shift the content rectangle's origin, while its
     * size stays the content view's own width and height.
     */
    public final int top;
    public final int left;

    public OutsideTouchDismissListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        this.top = padding.top;
        this.left = padding.left;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View decor = v.findViewById(android.R.id.content);
        int leftEdge = decor.getLeft() + this.left;
        int rightEdge = leftEdge + decor.getWidth();
        int top = this.top + decor.getTop();
        // Example: content left 10 and padding.left 16 give leftEdge 26; a width of 300 gives
        // rightEdge 326. Touches whose x lies from 26 to 326 count as inside on that axis.
        boolean inside = new RectF(leftEdge, top, rightEdge, top + decor.getHeight()).contains(event.getX(), event.getY());

        MotionEvent copiedEvent;
        if (!inside) {
            // Touches outside the content area are passed to the dialog, a lifted finger as an outside touch
            copiedEvent = MotionEvent.obtain(event);
            if(event.getAction()== MotionEvent.ACTION_UP)
                copiedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            v.performClick();
            // Whatever Dialog.onTouchEvent returns decides whether this outside touch counts as
            // consumed. Inside touches return false, so they reach the view's normal handling.
            return this.dialog.onTouchEvent(copiedEvent);
        } else return false;
    }
}
