package app.compose;

import app.flow8.EventChannel;

/**
 * Owns the state channel that FensaLiaViewModel collects through DispatchFlow.
 */
public final class FensaLiaStore {

    public final EventChannel state;

    public FensaLiaStore() {
        this.state = com.bumptech.glide.e_2.d();
    }
}
