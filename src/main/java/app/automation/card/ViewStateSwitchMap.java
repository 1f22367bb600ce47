/*
 * Builds a table indexed by AutomationBo.Status ordinal and sized to the number of those
 * constants. It maps the first three ordinals to the case numbers 1, 2 and 3.
 */
package app.automation.card;

import com.evrilin.ui.automations.list2.base.domain.AutomationBo;

// Maps AutomationStatus ordinals to switch case numbers.
public abstract class ViewStateSwitchMap {
    /**
     * Any ordinal past the third keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$automation$model$AutomationStatus;

    static {
        int[] map = new int[AutomationBo.Status.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$automation$model$AutomationStatus = map;
    }
}
