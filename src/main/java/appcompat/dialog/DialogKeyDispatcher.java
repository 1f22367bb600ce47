/*
 * Forwards key events straight to the dialog's own superDispatchKeyEvent so they reach the default
 * dialog handling.
 */
package appcompat.dialog;

import android.view.KeyEvent;

import app.menu.k_2;

public final class DialogKeyDispatcher implements k_2 {
    public final AppCompatDialog host;

    public DialogKeyDispatcher(AppCompatDialog host) {
        this.host = host;
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return host.superDispatchKeyEvent(event);
    }
}
