/*
 * Builds three lookup tables, indexed by enum ordinal, that turn EditMode, StoryReplyConditionBo
 * and EditStoryReplyErrorBo values into small case numbers. A lookup is table[value.ordinal()], so
 * STARTS gives 5 and EDIT gives 2 regardless of where those constants sit in their enums.
 */
package app.ui.actions;

import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

public abstract class StoryReplySwitchMaps {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$EditStoryReplyErrorBo;

    static {
        // Map each enum ordinal (index) to a result constant
        int[] editMode = new int[EditMode.values().length];
        // If a listed constant is absent from the enum at run time, the NoSuchFieldError is
        // swallowed and that entry is skipped rather than failing class initialization.
        try {
            editMode[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editMode[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = editMode;

        // Sizing each table from values().length keeps every ordinal in range. Java zero-fills int
        // arrays, so any constant not listed looks up as 0. Conditions are numbered 1 to 5 in the
        // order ANY, EQUALS, CONTAINS, WORD_MATCH, STARTS, independent of their ordinals.
        int[] storyReplyCondition = new int[StoryReplyConditionBo.values().length];
        try {
            storyReplyCondition[StoryReplyConditionBo.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyCondition[StoryReplyConditionBo.EQUALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyCondition[StoryReplyConditionBo.CONTAINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyCondition[StoryReplyConditionBo.WORD_MATCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            storyReplyCondition[StoryReplyConditionBo.STARTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$StoryReplyConditionBo = storyReplyCondition;

        int[] error = new int[EditStoryReplyErrorBo.values().length];
        try {
            error[EditStoryReplyErrorBo.NO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            error[EditStoryReplyErrorBo.LIMIT_REACHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$storyreplies$trigger$domain$EditStoryReplyErrorBo = error;
    }
}
