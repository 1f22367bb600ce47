/*
 * Callback whose call does nothing, for places that require a Callback when no action is wanted.
 */
package app.state;

import app.callbacks.Callback;

public final class NoOpCallback implements Callback {
    @Override
    public final void call() {
        // no-op
    }
}
