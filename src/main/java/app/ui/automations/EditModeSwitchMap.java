/*
 * Maps each EditMode ordinal to a switch case number: CREATION to 1, EDIT to 2 and any other
 * ordinal to 0. A NoSuchFieldError for a constant missing at run time leaves that slot at 0
 * instead of failing class load.
 */
package app.ui.automations;

import com.evrilin.ui.automations.common.domain.EditMode;

public abstract class EditModeSwitchMap {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    static {
        int[] ordinals = new int[EditMode.values().length];
        try {
            ordinals[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = ordinals;
    }
}
