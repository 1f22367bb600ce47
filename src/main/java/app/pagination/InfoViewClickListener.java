/*
 * Forwards a click to one of the InfoView's listeners, passing the InfoView itself rather than the
 * clicked view.
 */
package app.pagination;

import android.view.View;

import com.evrilin.widget.InfoView;

import kotlin.jvm.functions.Function1;

public final class InfoViewClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoView view;

    public InfoViewClickListener(InfoView infoView, int i) {
        this.mode = i;
        this.view = infoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 uses the action listener and any other mode the action-icon listener; when the
        // chosen listener is null the click does nothing.
        switch (this.mode) {
            case 0:
                Function1 function1 = this.view.getActionClickListener();
                if (function1 != null) {
                    function1.invoke(this.view);
                    return;
                }
                return;
            default:
                Function1 function12 = this.view.getActionIconClickListener();
                if (function12 != null) {
                    function12.invoke(this.view);
                    return;
                }
                return;
        }
    }
}
