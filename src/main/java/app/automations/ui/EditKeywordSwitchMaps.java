/*
 * Precomputed lookup tables that turn ordinals of KeywordConditionBo, EditMode and
 * EditKeywordErrorBo into case numbers starting at 1, so a switch on map[value.ordinal()] can pick
 * a branch. Each array is sized to its enum's values().length. Any constant left unassigned keeps
 * 0 and matches no numbered case; for example, EditMode.EDIT maps to 2.
 */
package app.automations.ui;

import com.evrilin.domain.entity.automation.KeywordConditionBo;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo;

public abstract class EditKeywordSwitchMaps {
    public static final int[] $SwitchMap$com$evrilin$domain$entity$automation$KeywordConditionBo;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$keywords$edit$v2$domain$EditKeywordErrorBo;

    static {
        int[] conditionMap = new int[KeywordConditionBo.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one missing constant
            // skips only that entry and the others are still filled.
            conditionMap[KeywordConditionBo.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[KeywordConditionBo.STARTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[KeywordConditionBo.CONTAINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[KeywordConditionBo.WORD_MATCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$domain$entity$automation$KeywordConditionBo = conditionMap;
        int[] editModeMap = new int[EditMode.values().length];
        try {
            editModeMap[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editModeMap[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = editModeMap;
        int[] errorMap = new int[EditKeywordErrorBo.values().length];
        try {
            errorMap[EditKeywordErrorBo.NO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[EditKeywordErrorBo.LIMIT_REACHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$keywords$edit$v2$domain$EditKeywordErrorBo = errorMap;
    }
}
