/*
 * Builds, once when the class is initialized, int tables that turn an enum constant's ordinal into
 * a small 1-based case number, so a switch can branch on a fixed number instead of on the ordinal
 * itself. Each table is sized from the enum's values() and filled one constant at a time. Two of
 * them, for KeywordConditionBo and StoryReplyConditionBo, are published through the public static
 * fields.
 */
package app.automation;

import app.automations.items.AutomationItemType;
import app.triggers.TriggerMode;

import com.evrilin.domain.entity.automation.AutomationKind;
import com.evrilin.domain.entity.automation.AutomationState;
import com.evrilin.domain.entity.automation.KeywordConditionBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

public abstract class AutomationSwitchMaps {
    /**
     * Indexed by KeywordConditionBo.ordinal(): EQUALS holds 1, CONTAINS 2, WORD_MATCH 3, STARTS 4;
     * the slot of any other constant stays 0, which no case number uses.
     */
    public static final int[] $SwitchMap$com$evrilin$domain$entity$automation$KeywordConditionBo;
    /**
     * Indexed by StoryReplyConditionBo.ordinal(): ANY holds 1, EQUALS 2, CONTAINS 3, WORD_MATCH 4,
     * STARTS 5; the numbers differ from the keyword table, so the two arrays are not
     * interchangeable.
     */
    public static final int[] $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo;

    // Ordinal lookup tables used by switches over these enums
    static {
        int[] triggerModeMap = new int[TriggerMode.values().length];
        try {
            triggerModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triggerModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] automationKindMap = new int[AutomationKind.values().length];
        try {
            automationKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            automationKindMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            automationKindMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized by values().length so every ordinal is a valid index; if WORD_MATCH had ordinal 1,
        // slot 1 would hold 3 and a switch on it would take its third case.
        int[] keywordConditionMap = new int[KeywordConditionBo.values().length];
        // Each store sits in its own try so that a constant missing from the enum at run time
        // (NoSuchFieldError) only leaves its own slot at 0 while the remaining entries are still
        // filled.
        try {
            keywordConditionMap[KeywordConditionBo.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            keywordConditionMap[KeywordConditionBo.CONTAINS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            keywordConditionMap[KeywordConditionBo.WORD_MATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            keywordConditionMap[KeywordConditionBo.STARTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all four stores have been attempted.
        $SwitchMap$com$evrilin$domain$entity$automation$KeywordConditionBo = keywordConditionMap;
        int[] storyReplyConditionMap = new int[StoryReplyConditionBo.values().length];
        try {
            storyReplyConditionMap[StoryReplyConditionBo.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyConditionMap[StoryReplyConditionBo.EQUALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyConditionMap[StoryReplyConditionBo.CONTAINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyConditionMap[StoryReplyConditionBo.WORD_MATCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyConditionMap[StoryReplyConditionBo.STARTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo = storyReplyConditionMap;
        int[] automationStateMap = new int[AutomationState.values().length];
        try {
            automationStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            automationStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] itemTypeMap = new int[AutomationItemType.values().length];
        try {
            itemTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
