/*
 * Builds switch lookup tables from enum ordinals. EditMode CREATION maps to 1 and EDIT maps to 2;
 * TriggerDialogContent uses these values to pick the button label, and any unlisted constant stays
 * 0. Each assignment is guarded against NoSuchFieldError.
 */
package app.fennoza.trigger;

import com.evrilin.ui.automations.common.domain.EditMode;

public abstract class TriggerWhenMappings {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    static {
        int[] editModes = new int[EditMode.values().length];
        try {
            editModes[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = editModes;
        // The ActionState table is filled by position, with 0, 1 and 2 mapping to 1, 2 and 3, but
        // it is not stored in any field.
        int[] actionStates = new int[ActionState.values().length];
        try {
            actionStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionStates[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
