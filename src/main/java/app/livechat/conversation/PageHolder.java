/*
 * Immutable holder for one ConversationStateHolder, set when the object is built.
 */
package app.livechat.conversation;

public final class PageHolder {
    public final ConversationStateHolder page;

    public PageHolder(ConversationStateHolder conversationStateHolder) {
        this.page = conversationStateHolder;
    }
}
