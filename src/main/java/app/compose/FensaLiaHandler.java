/*
 * A zero-argument click handler bound to a listener: kind 0 calls onClose, any other kind calls
 * onDismissOtherOptions, and Unit is returned.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FensaLiaHandler implements Function0 {
    public final int kind;
    public final FensaLiaListener listener;

    public FensaLiaHandler(FensaLiaListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    public final Object invoke() {
        int i = this.kind;
        FensaLiaListener listener = this.listener;
        // FensaLiaComposable builds this handler with kind 0, so its back button takes this
        // branch.
        if (i == 0) {
            listener.onClose();
        } else {
            listener.onDismissOtherOptions();
        }
        return Unit.INSTANCE;
    }
}
