/*
 * Converts a filter condition into an analytics ConditionParam. The field id, the field's segment
 * type and its caption are wrapped directly. The field's input type and the condition's operator
 * are translated into fixed analytics names by enum ordinal, and the condition's value is rendered
 * as text. The six wrapped parameters go to the ConditionParam constructor in a fixed order.
 */
package app.filters.conditions;

import com.mobile.analytics.generated.CaptionParam;
import com.mobile.analytics.generated.ConditionParam;
import com.mobile.analytics.generated.FieldParam;
import com.mobile.analytics.generated.InputTypeParam;
import com.mobile.analytics.generated.OperatorParam;
import com.mobile.analytics.generated.TypeParam;
import com.mobile.analytics.generated.ValueParam;

import app.errors.ErrorReporter2;
import app.filter2.ChatEvent;
import app.filter2.FilterCondition;
import app.filter2.FilterConditionField;

public abstract class ConditionParamFactory {

    public static final ConditionParam toConditionParam(FilterCondition filterCondition) {
        FieldParam fieldParam = new FieldParam(filterCondition.field.id);
        FilterConditionField field = filterCondition.field;
        TypeParam typeParam = new TypeParam(field.segmentType);
        // Analytics name of the field's input type
        String inputType;
        // Names follow the ordinal, not the constant's name, so inserting or reordering constants
        // in the input type enum shifts every later name; e.g. ordinal 4 always yields
        // system_enum.
        switch (field.inputType.ordinal()) {
            case 0:
                inputType = "enum";
                break;
            case 1:
                inputType = "set";
                break;
            case 2:
                inputType = "tag";
                break;
            case 3:
                inputType = "label";
                break;
            case 4:
                inputType = "system_enum";
                break;
            case 5:
                inputType = "system_tag";
                break;
            case 6:
                inputType = "system_switch";
                break;
            case 7:
                inputType = "text";
                break;
            case 8:
                inputType = "system_text";
                break;
            case 9:
                inputType = "array";
                break;
            case 10:
                inputType = "number";
                break;
            case 11:
                inputType = "system_number";
                break;
            case 12:
                inputType = "boolean";
                break;
            case 13:
                inputType = "system_boolean";
                break;
            case 14:
                inputType = "plain_boolean";
                break;
            case 15:
                inputType = "date";
                break;
            case 16:
                inputType = "system_date";
                break;
            case 17:
                inputType = "datetime";
                break;
            case 18:
                inputType = "system_datetime";
                break;
            case 19:
                inputType = "system_current_datetime";
                break;
            case 20:
                inputType = "unknown";
                break;
            // An ordinal outside 0 to 20 is reported through ErrorReporter2; if that call returns,
            // the method yields null instead of a ConditionParam.
            default:
                ErrorReporter2.throwUnexpected();
                return null;
        }
        InputTypeParam inputTypeParam = new InputTypeParam(inputType);
        CaptionParam captionParam = new CaptionParam(field.caption);
        // Analytics name of the condition's operator
        String operator;
        // Operator names are mapped by ordinal as well, covering 0 to 19, so the operator enum's
        // order must stay in step with this table; e.g. ordinal 7 yields GREATER_THAN.
        switch (filterCondition.operator.ordinal()) {
            case 0:
                operator = "IS";
                break;
            case 1:
                operator = "IS_NOT";
                break;
            case 2:
                operator = "CONTAINS";
                break;
            case 3:
                operator = "DOES_NOT_CONTAINS";
                break;
            case 4:
                operator = "BEGIN_WITH";
                break;
            case 5:
                operator = "IN";
                break;
            case 6:
                operator = "NOT IN";
                break;
            case 7:
                operator = "GREATER_THAN";
                break;
            case 8:
                operator = "GREATER_THAN_OR_EQUAL";
                break;
            case 9:
                operator = "LESS_THAN";
                break;
            case 10:
                operator = "LESS_THAN_OR_EQUAL";
                break;
            case 11:
                operator = "AFTER";
                break;
            case 12:
                operator = "BEFORE";
                break;
            case 13:
                operator = "ON";
                break;
            case 14:
                operator = "CASE";
                break;
            case 15:
                operator = "TRUE";
                break;
            case 16:
                operator = "FALSE";
                break;
            case 17:
                operator = "HAS_VALUE";
                break;
            case 18:
                operator = "IS_UNKNOWN";
                break;
            case 19:
                operator = "UNKNOWN_OPERATOR";
                break;
            // Unmapped operator ordinals take the same report-then-null path as unmapped input
            // types.
            default:
                ErrorReporter2.throwUnexpected();
                return null;
        }
        OperatorParam operatorParam = new OperatorParam(operator);
        ChatEvent chatEvent = filterCondition.value;
        // A missing condition value, or a null raw value, becomes the text null through
        // String.valueOf, so ValueParam always receives a string.
        String string = String.valueOf(chatEvent != null ? chatEvent.rawValue() : null);

        ValueParam valueParam = new ValueParam(string);

        // Argument order: field, type, input type, caption, operator, value.
        return new ConditionParam(fieldParam, typeParam, inputTypeParam, captionParam, operatorParam, valueParam);
    }
}
