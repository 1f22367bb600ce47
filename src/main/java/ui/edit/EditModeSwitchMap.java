/*
 * Maps each EditMode ordinal to a case number for switch statements: CREATION to 1, EDIT to 2, and
 * anything else to 0. Each assignment catches NoSuchFieldError, so a missing constant leaves its
 * slot at 0.
 */
package ui.edit;

import com.evrilin.ui.automations.common.domain.EditMode;

public abstract class EditModeSwitchMap {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    static {
        int[] ordinals = new int[EditMode.values().length];
        try {
            ordinals[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = ordinals;
    }
}
