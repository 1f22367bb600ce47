/*
 * Holds a SessionStore; the constructor also takes a kind code.
 */
package app.flow.ops;

import app.inbox.SessionStore;

public final class SourceWrapper {
    public final SessionStore source;

    public SourceWrapper(SessionStore source, int kind) {
        // Both branches assign the same argument, so kind 1 from ServiceProvider and any other
        // value give the same object.
        switch (kind) {
            case 1:
                this.source = source;
                return;
            default:
                this.source = source;
                return;
        }
    }
}
