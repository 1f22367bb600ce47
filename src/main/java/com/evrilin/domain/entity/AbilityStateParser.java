/*
 * Resolves a raw string to a Page.AbilityState by checking it against the getValue() of Enabled,
 * Limited and Blocked in turn, and falls back to an Unknown that keeps the string.
 */
package com.evrilin.domain.entity;

public final class AbilityStateParser {
    public static Page.AbilityState fromValue(String value) {
        // There is no null guard, so a null value throws NullPointerException on this first
        // equals.
        if (value.equals(Page.AbilityState.Enabled.INSTANCE.getValue())) {
            return Page.AbilityState.Enabled.INSTANCE;
        }
        if (value.equals(Page.AbilityState.Limited.INSTANCE.getValue())) {
            return Page.AbilityState.Limited.INSTANCE;
        }
        return value.equals(Page.AbilityState.Blocked.INSTANCE.getValue()) ? Page.AbilityState.Blocked.INSTANCE : new Page.AbilityState.Unknown(value);
    }
}
