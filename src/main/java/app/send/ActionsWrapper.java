/*
 * Wraps one ConversationSyncRepository; construction throws NullPointerException when it is null.
 */
package app.send;

import java.util.Objects;

import app.conversation3.ConversationSyncRepository;

public class ActionsWrapper {

    public final ConversationSyncRepository actions;

    public ActionsWrapper(ConversationSyncRepository actions) {
        this.actions = Objects.requireNonNull(actions);
    }
}
