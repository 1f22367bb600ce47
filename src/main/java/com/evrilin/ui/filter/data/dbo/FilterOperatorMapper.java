/*
 * Translates filter operators between the stored FilterConditionOperatorDbo enum and the
 * FilterOperator enum used elsewhere, one constant to the constant of the same name. The two
 * static methods are exact inverses over the twenty constants each one lists, so storing an
 * operator and reading it back yields the same value. Neither method holds state, and they can be
 * called in any order.
 */
package com.evrilin.ui.filter.data.dbo;

import errors.ErrorReporter2;
import app.filter2.FilterOperator;

public abstract class FilterOperatorMapper {
    /**
     * Maps a stored operator to its FilterOperator counterpart by matching names, for example
     * FilterConditionOperatorDbo.GreaterThanOrEqual becomes FilterOperator.GreaterThanOrEqual.
     */
    public static final FilterOperator toFilterOperator(FilterConditionOperatorDbo $this$toFilterOperator) {
        // Calling getClass makes a null argument fail at once with a NullPointerException rather
        // than inside the switch.
        $this$toFilterOperator.getClass();
        switch ($this$toFilterOperator) {
            case Is: {
                return FilterOperator.Is;
            }
            case IsNot: {
                return FilterOperator.IsNot;
            }
            case Contains: {
                return FilterOperator.Contains;
            }
            case DoesNotContains: {
                return FilterOperator.DoesNotContains;
            }
            case BeginWith: {
                return FilterOperator.BeginWith;
            }
            case In: {
                return FilterOperator.In;
            }
            case NotIn: {
                return FilterOperator.NotIn;
            }
            case GreaterThan: {
                return FilterOperator.GreaterThan;
            }
            case GreaterThanOrEqual: {
                return FilterOperator.GreaterThanOrEqual;
            }
            case LessThan: {
                return FilterOperator.LessThan;
            }
            case LessThanOrEqual: {
                return FilterOperator.LessThanOrEqual;
            }
            case After: {
                return FilterOperator.After;
            }
            case Before: {
                return FilterOperator.Before;
            }
            case On: {
                return FilterOperator.On;
            }
            case True: {
                return FilterOperator.True;
            }
            case False: {
                return FilterOperator.False;
            }
            case HasValue: {
                return FilterOperator.HasValue;
            }
            case IsUnknown: {
                return FilterOperator.IsUnknown;
            }
            case Case: {
                return FilterOperator.Case;
            }
            // UnknownOperator is an ordinary constant with its own case, so it maps to
            // FilterOperator.UnknownOperator rather than counting as a failed match.
            case UnknownOperator: {
                return FilterOperator.UnknownOperator;
            }
        }
        // Reached only when the value matches none of the cases above, such as a constant added to
        // FilterConditionOperatorDbo without a case here; the method returns null if
        // noWhenBranchMatched returns.
        ErrorReporter2.noWhenBranchMatched();
        return null;
    }

    /**
     * Maps a FilterOperator back to the stored enum, undoing toFilterOperator: for every constant
     * listed, toFilterOperatorDbo(toFilterOperator(x)) returns x.
     */
    public static final FilterConditionOperatorDbo toFilterOperatorDbo(FilterOperator $this$toFilterOperatorDbo) {
        // A null argument throws NullPointerException here, before the switch is reached.
        $this$toFilterOperatorDbo.getClass();
        switch ($this$toFilterOperatorDbo) {
            case Is: {
                return FilterConditionOperatorDbo.Is;
            }
            case IsNot: {
                return FilterConditionOperatorDbo.IsNot;
            }
            case Contains: {
                return FilterConditionOperatorDbo.Contains;
            }
            case DoesNotContains: {
                return FilterConditionOperatorDbo.DoesNotContains;
            }
            case BeginWith: {
                return FilterConditionOperatorDbo.BeginWith;
            }
            case In: {
                return FilterConditionOperatorDbo.In;
            }
            case NotIn: {
                return FilterConditionOperatorDbo.NotIn;
            }
            case GreaterThan: {
                return FilterConditionOperatorDbo.GreaterThan;
            }
            case GreaterThanOrEqual: {
                return FilterConditionOperatorDbo.GreaterThanOrEqual;
            }
            case LessThan: {
                return FilterConditionOperatorDbo.LessThan;
            }
            case LessThanOrEqual: {
                return FilterConditionOperatorDbo.LessThanOrEqual;
            }
            case After: {
                return FilterConditionOperatorDbo.After;
            }
            case Before: {
                return FilterConditionOperatorDbo.Before;
            }
            case On: {
                return FilterConditionOperatorDbo.On;
            }
            // Case sits in a different position than in toFilterOperator, but the order of cases
            // has no effect, because each one returns directly.
            case Case: {
                return FilterConditionOperatorDbo.Case;
            }
            case True: {
                return FilterConditionOperatorDbo.True;
            }
            case False: {
                return FilterConditionOperatorDbo.False;
            }
            case HasValue: {
                return FilterConditionOperatorDbo.HasValue;
            }
            case IsUnknown: {
                return FilterConditionOperatorDbo.IsUnknown;
            }
            // Keeps UnknownOperator on the way back as well, so a stored unknown operator still
            // round-trips unchanged.
            case UnknownOperator: {
                return FilterConditionOperatorDbo.UnknownOperator;
            }
        }
        // Reached only for a FilterOperator constant that has no case above; when
        // noWhenBranchMatched returns, the caller gets null, not a stored operator.
        ErrorReporter2.noWhenBranchMatched();
        return null;
    }
}
