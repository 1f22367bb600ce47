/*
 * Helpers for filter conditions: a FilterTheme object built once in the static block, the value
 * type to show for a condition, and the label resource for each operator. Both helpers switch on
 * ordinal() rather than on constants, so they depend on the declaration order of FilterOperator.
 */
package app.filter.ui;

import com.evrilin.R;

import errors.ErrorReporter2;

import app.filter2.FilterCondition;
import app.filter2.FilterOperator;
import app.filter2.SearchInputKind;
import app.filter2.TextInputKind;
import filtermodel.ValueType;

import app.livechat.conversation.ComposeLambda;

public abstract class FilterUtilsKt {

    static {
        ComposeLambda composeLambda = new ComposeLambda(5);
        FilterTheme = new i1.b_2(composeLambda, 624886033, false);
    }

    public static final i1.b_2 FilterTheme;

    /**
     * Returns the field's own value type unless it is a TextInputKind. In that case the first two
     * operators, which operatorLabelRes labels is and is not, switch it to SearchInputKind, while
     * for example ordinal 2 keeps the TextInputKind.
     */
    public static final ValueType resolveValueType(FilterCondition filterCondition) {
        filterCondition.getClass();
        ValueType valueType = filterCondition.field.descriptor.flags;
        if (!(valueType instanceof TextInputKind)) {
            return valueType;
        }
        int ordinal = filterCondition.operator.ordinal();
        return (ordinal == 0 || ordinal == 1) ? SearchInputKind.INSTANCE : valueType;
    }

    /**
     * Ordinals 0 and 14, 2 and 5, and 3 and 6 share a label. An ordinal past 19 is reported and
     * yields 0.
     */
    public static final int operatorLabelRes(FilterOperator filterOperator) {
        filterOperator.getClass();
        switch (filterOperator.ordinal()) {
            case 0:
            case 14:
                return R.string.filters_operator_is;
            case 1:
                return R.string.filters_operator_is_not;
            case 2:
            case 5:
                return R.string.filters_operator_contains;
            case 3:
            case 6:
                return R.string.filters_operator_does_not_contain;
            case 4:
                return R.string.filters_operator_begins_with;
            case 7:
                return R.string.filters_operator_greater_than;
            case 8:
                return R.string.filters_operator_greater_than_or_equal;
            case 9:
                return R.string.filters_operator_less_than;
            case 10:
                return R.string.filters_operator_less_than_or_equal;
            case 11:
                return R.string.filters_operator_after;
            case 12:
                return R.string.filters_operator_before;
            case 13:
                return R.string.filters_operator_on;
            case 15:
                return R.string.filters_operator_is_true;
            case 16:
                return R.string.filters_operator_is_false;
            case 17:
                return R.string.filters_operator_has_value;
            case 18:
                return R.string.filters_operator_is_unknown;
            case 19:
                return R.string.filters_operator_unknown;
            default:
                ErrorReporter2.report();
                return 0;
        }
    }
}
