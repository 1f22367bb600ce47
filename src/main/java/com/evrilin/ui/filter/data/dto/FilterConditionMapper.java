/*
 * Converts filter definitions between the domain model and the DTO layer. toOperator turns a DTO
 * operator into a domain FilterOperator by looking up a case number in
 * FilterConditionSwitchMaps.operatorSwitchMap. toConditionDto goes the other way for one
 * condition: it copies the field identity, maps the operator by raw ordinal, and copies the typed
 * value. toSpecDto walks a whole FilterSpec and calls toConditionDto for every condition in every
 * group. The methods keep no state; an unrecognised enum case or subtype is passed to
 * ErrorReporter2.unexpectedBranch and the method then returns null.
 */
package com.evrilin.ui.filter.data.dto;

import java.util.ArrayList;
import java.util.List;

import kotlin.time.Instant;

import app.filter2.AndGroup;
import app.filter2.ConditionGroup;
import app.filter2.ConditionGroupOperator;
import app.filter2.DateTimeValue;
import app.filter2.DateValue;
import app.filter2.FilterCondition;
import app.filter2.FilterConditionField;
import app.filter2.FilterGroup;
import app.filter2.FilterOperator;
import app.filter2.FilterSpec;
import filtermodel.FilterValue;
import app.filter2.NumberValue;
import app.filter2.TextValue2;

import errors.ErrorReporter2;

import kotlinx.datetime.LocalDate;

import app.collections2.f_2;

import ub0.b_2;

/**
 * Declared abstract so it cannot be instantiated directly; all three members are static.
 */
public abstract class FilterConditionMapper {

    /**
     * Reads the case number for the DTO constant's ordinal from operatorSwitchMap, then switches
     * on that number rather than on the ordinal itself. This keeps the result tied to the named
     * DTO constants instead of their declaration order.
     */
    public static final FilterOperator toOperator(FilterConditionOperatorDto operatorDto) {
        // Forces a NullPointerException for a null argument before the table lookup.
        operatorDto.getClass();
        // A DTO constant that got no table entry reads as 0, so it falls through to the default
        // branch.
        switch (FilterConditionSwitchMaps.operatorSwitchMap[operatorDto.ordinal()]) {
            case 1:
                return FilterOperator.Is;
            case 2:
                return FilterOperator.IsNot;
            case 3:
                return FilterOperator.Contains;
            case 4:
                return FilterOperator.DoesNotContains;
            case 5:
                return FilterOperator.BeginWith;
            case 6:
                return FilterOperator.In;
            case 7:
                return FilterOperator.NotIn;
            case 8:
                return FilterOperator.GreaterThan;
            case 9:
                return FilterOperator.GreaterThanOrEqual;
            case 10:
                return FilterOperator.LessThan;
            case 11:
                return FilterOperator.LessThanOrEqual;
            case 12:
                return FilterOperator.After;
            case 13:
                return FilterOperator.Before;
            case 14:
                return FilterOperator.On;
            // Case numbers 15, 16 and 17 come from Between, DatetimeIntervalAfter and
            // DatetimeIntervalBefore. None of them has a counterpart in this switch, so all three
            // become UnknownOperator, the same as case 23.
            case 15:
                return FilterOperator.UnknownOperator;
            case 16:
                return FilterOperator.UnknownOperator;
            case 17:
                return FilterOperator.UnknownOperator;
            case 18:
                return FilterOperator.True;
            case 19:
                return FilterOperator.False;
            case 20:
                return FilterOperator.HasValue;
            case 21:
                return FilterOperator.IsUnknown;
            // Case 22 is the DTO Case constant, which the table numbers after HasValue and
            // IsUnknown even though it maps to a same-named domain operator.
            case 22:
                return FilterOperator.Case;
            case 23:
                return FilterOperator.UnknownOperator;
            // Reached for a table value of 0 or above 23. Unless the reporting call throws, the
            // caller receives null and must handle it.
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Builds a DTO from one domain condition. The field id and segment type are copied as they
     * are, the operator is translated, and the value is converted by its runtime subtype. A null
     * result means either the operator ordinal or the value subtype was not recognised.
     */
    public static final FilterConditionDto toConditionDto(FilterCondition filterCondition) {
        FilterConditionOperatorDto filterConditionOperatorDtoToConditionOperatorDto;
        // Fails fast with a NullPointerException on a null condition; the operator gets the same
        // check below.
        filterCondition.getClass();
        FilterConditionField field = filterCondition.field;
        String fieldId = field.id;
        String segmentType = field.segmentType;
        FilterOperator operator = filterCondition.operator;
        operator.getClass();
        // This switch uses FilterOperator ordinals directly, with no lookup table. Reordering or
        // inserting constants in FilterOperator would silently change which DTO operator each one
        // yields.
        switch (operator.ordinal()) {
            case 0:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.Is;
                break;
            case 1:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.IsNot;
                break;
            case 2:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.Contains;
                break;
            case 3:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.DoesNotContains;
                break;
            case 4:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.BeginWith;
                break;
            case 5:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.In;
                break;
            case 6:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.NotIn;
                break;
            case 7:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.GreaterThan;
                break;
            case 8:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.GreaterThanOrEqual;
                break;
            case 9:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.LessThan;
                break;
            case 10:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.LessThanOrEqual;
                break;
            case 11:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.After;
                break;
            case 12:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.Before;
                break;
            case 13:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.On;
                break;
            // Ordinal 14 maps to Case, while ordinals 15 to 18 map to True, False, HasValue and
            // IsUnknown. The order here differs from the order of the DTO case numbers.
            case 14:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.Case;
                break;
            case 15:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.True;
                break;
            case 16:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.False;
                break;
            case 17:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.HasValue;
                break;
            case 18:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.IsUnknown;
                break;
            case 19:
                filterConditionOperatorDtoToConditionOperatorDto = FilterConditionOperatorDto.UnknownOperator;
                break;
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
        FilterConditionOperatorDto conditionOperatorDto = filterConditionOperatorDtoToConditionOperatorDto;
        // A condition without a value produces a DTO whose value is null; this is not treated as
        // an error.
        FilterConditionValueDto value = null;
        FilterValue filterValue2 = filterCondition.value;
        if (filterValue2 != null) {
            if (filterValue2 instanceof NumberValue) {
                long j = ((NumberValue) filterValue2).value;
                value = new FilterConditionValueDto.Number(j);
            } else if (filterValue2 instanceof TextValue2) {
                String str = ((TextValue2) filterValue2).value;
                value = new FilterConditionValueDto.Text(str);
            } else if (filterValue2 instanceof DateValue) {
                LocalDate localDate = ((DateValue) filterValue2).value;
                value = new FilterConditionValueDto.Date(localDate);
            } else {
                // Any FilterValue other than these four subtypes aborts the whole condition,
                // including the operator already mapped, and null is returned.
                if (!(filterValue2 instanceof DateTimeValue)) {
                    ErrorReporter2.unexpectedBranch();
                    return null;
                }
                Instant instant = ((DateTimeValue) filterValue2).value;
                value = new FilterConditionValueDto.DateTime(instant);
            }
        }
        // Arguments follow the DTO constructor order: field id, segment type, operator, then the
        // optional value.
        return new FilterConditionDto(fieldId, segmentType, conditionOperatorDto, value);
    }

    /**
     * Maps the spec's top-level operator and then every group in list order. The DTO keeps the
     * same nesting of spec, groups and conditions as the domain object.
     */
    public static final FilterSpecDto toSpecDto(FilterSpec filterSpec) {
        FilterSpecDto.Operator operator;
        ConditionGroupOperator group = filterSpec.operator;
        // Null check on the spec operator. A null spec already fails one line earlier, when its
        // field is read.
        group.getClass();
        int ordinal = group.ordinal();
        // Ordinal 0 becomes And and ordinal 1 becomes Or. Any other ordinal is reported, and the
        // whole spec maps to null.
        if (ordinal == 0) {
            operator = FilterSpecDto.Operator.And;
        } else {
            if (ordinal != 1) {
                ErrorReporter2.unexpectedBranch();
                return null;
            }
            operator = FilterSpecDto.Operator.Or;
        }
        List<ConditionGroup> list = filterSpec.elements;
        ArrayList arrayList = new ArrayList(b_2.Z(list, 10));
        for (ConditionGroup conditionGroup : list) {
            conditionGroup.getClass();
            FilterSpecDto.Group specGroup;
            // An AndGroup holds one FilterCondition rather than a list. It is turned into a
            // one-condition DTO group tagged And, whatever the spec's own operator is.
            if (conditionGroup instanceof AndGroup) {
                FilterSpecDto.Operator operator2 = FilterSpecDto.Operator.And;
                FilterCondition filterCondition = ((AndGroup) conditionGroup).conditions;
                List conditions = f_2.G(toConditionDto(filterCondition));
                specGroup = new FilterSpecDto.Group(conditions, operator2);
            } else {
                // A FilterGroup's conditions are converted in order and tagged Or, so the group's
                // operator comes from its subtype and not from the spec.
                if (!(conditionGroup instanceof FilterGroup)) {
                    // A group of any other subtype discards the groups already converted and
                    // returns null instead of a partial spec.
                    ErrorReporter2.unexpectedBranch();
                    return null;
                }
                FilterGroup filterGroup = (FilterGroup) conditionGroup;
                FilterSpecDto.Operator operator3 = FilterSpecDto.Operator.Or;
                List<FilterCondition> list2 = filterGroup.conditions;
                ArrayList arrayList2 = new ArrayList(b_2.Z(list2, 10));
                for (FilterCondition filterCondition2 : list2) {
                    arrayList2.add(toConditionDto(filterCondition2));
                }
                specGroup = new FilterSpecDto.Group(arrayList2, operator3);
            }
            arrayList.add(specGroup);
        }
        // The spec-level operator worked out at the top is attached here, alongside the converted
        // groups.
        return new FilterSpecDto(arrayList, operator);
    }
}
