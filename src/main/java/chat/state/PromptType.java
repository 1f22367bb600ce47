/*
 * Five shared prompt singletons, each an index that getId maps to a fixed string id. The type
 * overrides no equality, so two instances match only by identity; compare getId results when an id
 * match is meant.
 */
package chat.state;

public final class PromptType implements Prompt {
    public static final PromptType ASK_TO_RATE;
    public static final PromptType NOTIFICATIONS_DENIED;
    public static final PromptType NOTIFICATIONS_PERMANENTLY_DENIED;
    public static final PromptType PAGING_PROGRESS;
    public static final PromptType PAGING_RETRY;
    /**
     * Indices 0–3 map to their own ids; any other value, including one passed to the public
     * constructor, yields "paging_retry".
     */
    public final int index;

    public PromptType(int index) {
        this.index = index;
    }

    @Override
    public final String getId() {
        switch (this.index) {
            case 0:
                return "ask_to_rate";
            case 1:
                return "notifications_denied";
            case 2:
                return "notifications_permanently_denied";
            case 3:
                return "paging_progress";
            default:
                return "paging_retry";
        }
    }

    static {
        // Indices 0 to 4 here line up with the getId cases.
        PromptType promptType = new PromptType(0);
        ASK_TO_RATE = promptType;
        PromptType promptType2 = new PromptType(1);
        NOTIFICATIONS_DENIED = promptType2;
        PromptType promptType3 = new PromptType(2);
        NOTIFICATIONS_PERMANENTLY_DENIED = promptType3;
        PromptType promptType4 = new PromptType(3);
        PAGING_PROGRESS = promptType4;
        PromptType promptType5 = new PromptType(4);
        PAGING_RETRY = promptType5;
    }
}
