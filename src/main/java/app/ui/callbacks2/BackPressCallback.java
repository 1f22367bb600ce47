/*
 * Back-press handler that reads its action from a Compose MutableState holding a Function0 each
 * time back is pressed. Updating the state therefore swaps the action without registering a new
 * callback. The boolean goes unchanged to BackCallback.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.MutableState;

import app.ui.callbacks.BackCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends BackCallback {

    public final MutableState onBack;

    public BackPressCallback(boolean z, MutableState mutableState) {
        super(z);
        this.onBack = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {

        ((Function0)this.onBack.getValue()).invoke();
    }
}
