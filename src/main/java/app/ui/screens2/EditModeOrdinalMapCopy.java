/*
 * Independently built table with the same contents as EditModeOrdinalMap: CREATION at 1, EDIT at
 * 2, and other ordinals 0.
 */
package app.ui.screens2;

import com.evrilin.ui.automations.common.domain.EditMode;

// Maps EditMode ordinals to switch case indices.
public abstract class EditModeOrdinalMapCopy {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode;

    static {
        int[] iArr = new int[EditMode.values().length];
        // A constant missing at runtime is skipped, which leaves its entry at 0.
        try {
            iArr[EditMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EditMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$evrilin$ui$automations$common$domain$EditMode = iArr;
    }
}
