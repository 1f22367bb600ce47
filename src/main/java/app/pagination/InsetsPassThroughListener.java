/*
 * Returns the received window insets unchanged; the getClass calls throw NullPointerException if
 * the view or the insets are null.
 */
package app.pagination;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPassThroughListener implements View.OnApplyWindowInsetsListener {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final InsetsPassThroughListener INSTANCE = new InsetsPassThroughListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        view.getClass();
        windowInsets.getClass();
        return windowInsets;
    }
}
