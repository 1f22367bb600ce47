/*
 * Builds int lookup tables, indexed by enum ordinal, that give each listed constant a fixed case
 * number starting at 1. Switches can then use those numbers instead of ordinals, so they keep
 * working if a constant's position in its enum changes. Unlisted constants stay 0, the array
 * default. Each entry is written inside its own NoSuchFieldError catch, so a constant missing at
 * runtime leaves only its own slot at 0 and the rest of the table is still filled in. The arrays
 * are built once, when the class is initialised, and stored in static final fields for readers
 * such as FilterConditionMapper.toOperator.
 */
package com.evrilin.ui.filter.data.dto;

import app.filter2.ConditionFlag;
import app.filter2.ConditionGroupOperator;
import app.filter2.FilterOperator;

// Ordinal lookup tables used by switch statements over the filter enums.
public abstract class FilterConditionSwitchMaps {

    /**
     * Holds the 21 FilterConditionFieldDto.Type constants, numbered 1 for Text through 21 for
     * Unknown. The System-prefixed types occupy 12 to 20.
     */
    public static final int[] fieldTypeSwitchMap;
    /**
     * Holds the 23 FilterConditionOperatorDto constants, numbered 1 for Is through 23 for
     * UnknownOperator. toOperator switches on these numbers.
     */
    public static final int[] operatorSwitchMap;

    /**
     * Despite its name, this array is sized by ConditionFlag and built from ConditionFlag
     * ordinals. Only ordinal 0 gets case number 1; every other slot is 0.
     */
    public static final int[] filterOperatorSwitchMap;

    static {
        // The array length equals the enum's constant count, so every ordinal is a valid index.
        // Slots not assigned below keep the value 0.
        int[] iArr = new int[FilterConditionFieldDto.Type.values().length];
        // If Text no longer exists in the enum at runtime, resolving it throws NoSuchFieldError.
        // The empty catch then leaves that slot at 0 and moves on to the next entry.
        try {
            iArr[FilterConditionFieldDto.Type.Text.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Boolean.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Number.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Date.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Datetime gets 5, separate from Date at 4, so a switch on these numbers can tell
            // date-only fields from date-time fields.
            iArr[FilterConditionFieldDto.Type.Datetime.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Enum.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Set.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Tag.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Label.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.Array.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.PlainBoolean.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemText.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemBoolean.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemNumber.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemDate.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemDatetime.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemEnum.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemTag.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemSwitch.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterConditionFieldDto.Type.SystemCurrentDatetime.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Unknown is numbered last, at 21, just like any other constant. It gets no special
            // value.
            iArr[FilterConditionFieldDto.Type.Unknown.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        // Published only after all 21 assignments have run, so a reader of fieldTypeSwitchMap
        // never sees a partly filled table.
        fieldTypeSwitchMap = iArr;

        // Numbers follow the list below rather than the enum's declaration order. For example,
        // Between reads as 15, which toOperator turns into UnknownOperator.
        int[] iArr2 = new int[FilterConditionOperatorDto.values().length];
        try {
            iArr2[FilterConditionOperatorDto.Is.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.IsNot.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.Contains.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.DoesNotContains.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.BeginWith.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.In.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.NotIn.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.GreaterThan.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.GreaterThanOrEqual.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.LessThan.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.LessThanOrEqual.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.After.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.Before.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.On.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Between and the two DatetimeInterval constants take 15 to 17. This sits between On
            // at 14 and True at 18.
            iArr2[FilterConditionOperatorDto.Between.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.DatetimeIntervalAfter.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.DatetimeIntervalBefore.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.True.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.False.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.HasValue.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[FilterConditionOperatorDto.IsUnknown.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Case gets 22, and toOperator maps that number back to FilterOperator.Case.
            iArr2[FilterConditionOperatorDto.Case.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // UnknownOperator gets 23. toOperator maps it to FilterOperator.UnknownOperator, the
            // same result as 15 to 17.
            iArr2[FilterConditionOperatorDto.UnknownOperator.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        // toOperator reads this field by DTO ordinal, so a slot left at 0 sends it to its default
        // branch.
        operatorSwitchMap = iArr2;

        // This table indexes by literal ordinals instead of named constants, so there is no field
        // to resolve and nothing for the catches to catch. Its meaning depends on FilterOperator's
        // declaration order.
        int[] iArr3 = new int[FilterOperator.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        // Ordinals 15 to 18 get case numbers 15 to 18, but ordinal 14 is written further down with
        // 19. The numbering is therefore not a plain shift by one from 14 onward.
        try {
            iArr3[15] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[16] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[17] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[18] = 18;
        } catch (NoSuchFieldError unused) {
        }
        // Ordinal 14 receives 19, the only slot numbered out of sequence in this table.
        try {
            iArr3[14] = 19;
        } catch (NoSuchFieldError unused) {
        }
        // Index 19 needs FilterOperator to have at least 20 constants. Otherwise class
        // initialisation fails with ArrayIndexOutOfBoundsException, which these NoSuchFieldError
        // catches do not handle.
        try {
            iArr3[19] = 20;
        } catch (NoSuchFieldError unused) {
        }

        // The ConditionFlag table numbers only ordinal 0. Any other flag reads as 0.
        int[] iArr4 = new int[ConditionFlag.values().length];
        try {
            iArr4[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // The ConditionFlag table built above is what filterOperatorSwitchMap holds.
        filterOperatorSwitchMap = iArr4;

        // Numbers ConditionGroupOperator ordinals 0 and 1 as 1 and 2, the same two ordinals
        // toSpecDto accepts. Index 1 requires the enum to have at least two constants when the
        // class is initialised.
        int[] iArr5 = new int[ConditionGroupOperator.values().length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
