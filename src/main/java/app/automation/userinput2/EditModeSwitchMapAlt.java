/*
 * Same table as EditModeSwitchMap: CREATION maps to 1 and EDIT to 2, while any other or missing
 * constant keeps slot value 0.
 */
package app.automation.userinput2;

import com.evrilin.ui.automations.common.domain.EditMode;

/**
 * Таблица соответствия для switch по {@link EditMode}.
 */
public abstract class EditModeSwitchMapAlt {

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
	}
}
