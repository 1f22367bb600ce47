/*
 * Turns a story reply condition into its title string resource, wrapped as a TextValue.
 */
package app.ui.actions;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;

import errors.ErrorReporter2;

public abstract class StoryReplyConditionTitles {

    /**
     * Each of the five conditions maps to its own string; STARTS, for example, yields
     * edit_story_reply_condition_starts. A null argument throws NullPointerException when the
     * switch reads its ordinal.
     */
    public final static TextValue.Resource conditionTitle(StoryReplyConditionBo storyReplyCondition) {
        int titleRes;
        switch (storyReplyCondition) {
            case EQUALS:
                titleRes = R.string.edit_story_reply_condition_equals;
                break;
            case ANY:
                titleRes = R.string.edit_story_reply_condition_any;
                break;
            case CONTAINS:
                titleRes = R.string.edit_story_reply_condition_contains;
                break;
            case WORD_MATCH:
                titleRes = R.string.edit_story_reply_condition_word_match;
                break;
            case STARTS:
                titleRes = R.string.edit_story_reply_condition_starts;
                break;
            default:
                // Reached only for a constant without a case; once ErrorReporter2.unreachable
                // returns, null is returned.
                ErrorReporter2.unreachable();
                return null;
        }
        return TextViewBinder.formatResource(titleRes, new Object[0], null, 6);
    }

}
