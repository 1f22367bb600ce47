/*
 * Turns every KeywordConditionBo constant into a selectable row: buildConditionItems makes one
 * TextWithIconItemVs per constant, in declaration order, takes its label from conditionText and
 * marks only the selected constant with a tick.
 */
package app.keywords;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.automation.KeywordConditionBo;

import java.util.ArrayList;

import app.errors.ErrorReporter2;

public abstract class KeywordConditionItems {
    public static final ArrayList buildConditionItems(KeywordConditionBo selected) {
        KeywordConditionBo[] values = KeywordConditionBo.values();
        // The capacity equals the number of constants, so the list holds every row without
        // resizing.
        ArrayList items = new ArrayList<>(values.length);
        for (KeywordConditionBo e : values) {
            // Each row gets a fresh randomId; the constant equal to selected shows ic_tick tinted
            // branded_blue_300 and every other row gets NoImage, so a null selected leaves all
            // rows unticked.
            items.add(new TextWithIconItemVs(com.evrilin.design.base.ItemUtilsKt.randomId(), e, null, null, conditionText(e), null,
                    (e == selected) ? ImageValues.icon(Integer.valueOf(R.color.branded_blue_300), R.drawable.ic_tick) : ImageValue.NoImage.INSTANCE,
                    null, false
            ));
        }
        return items;
    }

    public static final TextValue.Resource conditionText(KeywordConditionBo $this$conditionText) {
        // Switching on a null constant throws NullPointerException; buildConditionItems only
        // passes values from values().
        switch ($this$conditionText) {
            case EQUALS:
                // The four cases make the same formatResource call and differ only in the string
                // resource.
                return TextViewBinder.formatResource(R.string.edit_keyword_condition_equals, new Object[0], null, 6);
            case STARTS:
                return TextViewBinder.formatResource(R.string.edit_keyword_condition_starts, new Object[0], null, 6);
            case CONTAINS:
                return TextViewBinder.formatResource(R.string.edit_keyword_condition_contains, new Object[0], null, 6);
            case WORD_MATCH:
                return TextViewBinder.formatResource(R.string.edit_keyword_condition_word_match, new Object[0], null, 6);
        }
        // Reached only for a constant that has no case; after the report, null is returned instead
        // of a label.
        ErrorReporter2.reportUnreachable();
        return null;
    }
}
