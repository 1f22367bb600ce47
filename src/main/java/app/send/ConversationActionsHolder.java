/*
 * Carries a single ConversationSyncRepository, and construction throws a NullPointerException when
 * that argument is null.
 */
package app.send;

import java.util.Objects;

import app.conversation3.ConversationSyncRepository;

public class ConversationActionsHolder {

    public final ConversationSyncRepository actions;

    public ConversationActionsHolder(ConversationSyncRepository actions) {
        this.actions = Objects.requireNonNull(actions);
    }
}
