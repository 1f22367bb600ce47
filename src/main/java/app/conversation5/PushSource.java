/*
 * Wraps one ConversationSyncRepository, exposed through the field named flow.
 */
package app.conversation5;

import app.conversation3.ConversationSyncRepository;

public final class PushSource {
    public final ConversationSyncRepository flow;

    public PushSource(ConversationSyncRepository repository) {
        this.flow = repository;
    }
}
