/*
 * Two shared singleton filter options, Primary and Secondary, with no state of their own, so they
 * can only be told apart by identity.
 */
package app.livechat.filter2;

public final class ConversationFilterOptionDefaults extends FilterOption {
    public static final ConversationFilterOptionDefaults Primary = new ConversationFilterOptionDefaults();
    public static final ConversationFilterOptionDefaults Secondary = new ConversationFilterOptionDefaults();
}
