package app.livechat.aiassistant;

/**
 * Shared single instance of a step with no data of its own.
 */
public final class EmptyState extends AiAssistantComposables {
    public static final EmptyState INSTANCE = new EmptyState();
}
