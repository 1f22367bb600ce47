/*
 * Exposes a ConversationListDependencies instance as a ConnectFormState by storing it and nothing
 * else.
 */
package app.chat.compose;

public final class ConversationListHolder implements ConnectFormState {

    public final ConversationListDependencies dependencies;

    public ConversationListHolder(ConversationListDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
