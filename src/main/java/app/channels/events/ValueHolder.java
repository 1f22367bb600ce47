/*
 * Immutable holder that carries one DispatchFunction callback.
 */
package app.channels.events;

import app.callbacks.DispatchFunction;

public final class ValueHolder {
    public final DispatchFunction value;
    public ValueHolder(DispatchFunction callback) {
        this.value = callback;
    }
}
