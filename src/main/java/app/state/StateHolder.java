/*
 * Pairs an EventBus source with a revision holder made from the starting value 0.
 */
package app.state;

import app.callbacks.MutableIntHolder;
import app.flow4.EventBus;

public final class StateHolder {
    public final MutableIntHolder revision;
    public final EventBus source;

    public StateHolder(EventBus source) {
        this.source = source;
        this.revision = androidx.compose.runtime.d_2.g(0);
    }
}
