/*
 * Holds one AuthHolder reference, assigned once in the constructor.
 */
package app.dispatch3;

import app.fennoza.trigger.AuthHolder;

public final class ScheduledMessagesState {
    public final AuthHolder store;

    public ScheduledMessagesState(AuthHolder store) {
        this.store = store;
    }

}
