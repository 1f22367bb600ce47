/*
 * Holds one SessionStore; passing null throws NullPointerException.
 */
package app.send;

import java.util.Objects;

import app.inbox.SessionStore;

public class ConversationStateWrapper {

    public final SessionStore state;

    public ConversationStateWrapper(SessionStore state) {
        this.state = Objects.requireNonNull(state);
    }
}
