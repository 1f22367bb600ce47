/*
 * Turns a raw plan-name string into a Page.PlanName by comparing it with the getValue() of Free,
 * Essential, Pro, Business and Advanced, in that order.
 */
package com.evrilin.domain.entity;

public final class PlanNameParser {
    public static Page.PlanName fromValue(String value) {
        // Unlike the caption and pro status parsers, a null input does not throw: it maps to an
        // Unknown holding an empty string.
        if (value == null) {
            return new Page.PlanName.Unknown("");
        }
        if (value.equals(Page.PlanName.Free.INSTANCE.getValue())) {
            return Page.PlanName.Free.INSTANCE;
        }
        if (value.equals(Page.PlanName.Essential.INSTANCE.getValue())) {
            return Page.PlanName.Essential.INSTANCE;
        }
        if (value.equals(Page.PlanName.Pro.INSTANCE.getValue())) {
            return Page.PlanName.Pro.INSTANCE;
        }
        if (value.equals(Page.PlanName.Business.INSTANCE.getValue())) {
            return Page.PlanName.Business.INSTANCE;
        }
        if (value.equals(Page.PlanName.Advanced.INSTANCE.getValue())) {
            return Page.PlanName.Advanced.INSTANCE;
        }
        // An unrecognized value is kept unchanged inside Unknown, so the raw name is not lost.
        return new Page.PlanName.Unknown(value);
    }
}
