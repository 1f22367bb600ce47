/*
 * Touch listener that dismisses a popup on an outside-touch event, or on a down event that lands
 * outside the anchor view while the popup is showing. On each such down event, the caller-supplied
 * location array and bounds Rect are overwritten with the anchor's rectangle in window
 * coordinates.
 */
package app.util5;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {

    public final PopupWindow popup;
    public final View anchor;
    public final int[] location;
    public final Rect bounds;

    public PopupDismissTouchListener(
            final PopupWindow popup,
            final View anchor,
            final int[] location,
            final Rect bounds) {
        this.popup = popup;
        this.anchor = anchor;
        this.location = location;
        this.bounds = bounds;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        int actionMasked = event.getActionMasked();
        final PopupWindow popup = this.popup;
        // Action 0 is MotionEvent.ACTION_DOWN and 4 is ACTION_OUTSIDE; every other action is
        // ignored.
        if (actionMasked != 0) {
            if (actionMasked == 4) {
                popup.dismiss();
            }
        } else if (popup.isShowing()) {
            // Dismiss when the touch falls outside the anchor's bounds.
            final View anchor = this.anchor;
            int[] location = this.location;
            anchor.getLocationInWindow(location);
            // Example: an anchor at window position (100, 200) measuring 50 by 40 gives bounds
            // (100, 200, 150, 240). A touch at (120, 210) keeps the popup, and one at (10, 10)
            // dismisses it.
            final int n = location[0];
            final int n2 = location[1];
            final int n3 = n + anchor.getMeasuredWidth();
            final int[] array = this.location;
            final int n4 = array[1];
            final int n5 = anchor.getMeasuredHeight() + n4;
            final Rect bounds = this.bounds;
            bounds.set(n, n2, n3, n5);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                popup.dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so normal handling continues.
        return false;
    }
}
