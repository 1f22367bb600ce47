/*
 * Holds the lookup table a switch over EditMode reads: index by a constant's ordinal to get 1 for
 * CREATION, 2 for EDIT and 0 for any other constant.
 */
package app.automations.ui;

import com.evrilin.ui.automations.common.domain.EditMode;

public abstract class EditModeSwitchMap {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    // Maps EditMode ordinals to switch case labels.
    static {
        int[] mapping = new int[EditMode.values().length];
        // Each store sits in its own try, so a constant missing from the EditMode present at
        // runtime leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = mapping;
    }
}
