package app.ui.actions;

import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

/**
 * Only ANY gets a case number; every other condition keeps slot 0 and matches no case.
 */
public abstract class StoryReplyConditionSwitchMap {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo;

    static {
        // Calculate size based on the number of enum values
        int[] mappings = new int[StoryReplyConditionBo.values().length];

        // Assign specific values based on the enum's ordinal (index)
        try {
            // A missing ANY constant is ignored, leaving every slot at 0.
            mappings[StoryReplyConditionBo.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo = mappings;
    }
}
