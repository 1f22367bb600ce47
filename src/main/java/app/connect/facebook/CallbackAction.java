/*
 * Turns ConnectFacebookCallbacks into a no-argument Function0. Kind 0 calls onDismiss, any other
 * kind calls onConnectClick, and invoke returns Unit.
 */
package app.connect.facebook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {

    public final ConnectFacebookCallbacks callbacks;
    public final int kind;

    public CallbackAction(ConnectFacebookCallbacks connectFacebookCallbacks, int kind) {
        this.kind = kind;
        this.callbacks = connectFacebookCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callbacks.onDismiss();
                break;
            // ComposeContentLambda builds kind 1, so its back button lands here.
            default:
                this.callbacks.onConnectClick();
                break;
        }
        return Unit.INSTANCE;
    }
}
