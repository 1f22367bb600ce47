/*
 * Builds lookup tables from enum ordinal to case number, used to switch on NavIcon and EditMode
 * values. CLOSE and CREATION map to 1, BACK and EDIT map to 2, and every other ordinal keeps 0.
 */
package app.automation;

import com.evrilin.common.navigation.NavIcon;
import com.evrilin.ui.automations.common.domain.EditMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$evrilin$common$navigation$NavIcon;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    static {
        int[] navIcons = new int[NavIcon.values().length];
        // Each entry has its own try, so a constant absent at runtime is skipped with its slot
        // left at 0 while the other entries are still filled.
        try {
            navIcons[NavIcon.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navIcons[NavIcon.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$common$navigation$NavIcon = navIcons;
        int[] editModes = new int[EditMode.values().length];
        try {
            editModes[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = editModes;
    }
}
