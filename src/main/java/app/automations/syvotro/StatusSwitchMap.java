/*
 * Builds an int table once, at class load, that maps each SyvoTroStatusDto constant's ordinal to a
 * switch case number (Active 1, Inactive 2, Unknown 3), which switch statements elsewhere can
 * index.
 */
package app.automations.syvotro;

import com.evrilin.ui.automations.syvotro.base.data.SyvoTroStatusDto;

import phone.status.AutomationStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$syvotro$base$data$SyvoTroStatusDto;

    static {
        // The table is sized by values().length, so every ordinal is in range, and a slot that is
        // never assigned keeps 0, which matches no case. Each assignment has its own
        // NoSuchFieldError guard, so a constant missing at run time only leaves its slot at 0.
        int[] statusMap = new int[SyvoTroStatusDto.values().length];
        try {
            statusMap[SyvoTroStatusDto.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SyvoTroStatusDto.Inactive.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[SyvoTroStatusDto.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$syvotro$base$data$SyvoTroStatusDto = statusMap;
        // Ordinal mapping for AutomationStatus; built but not stored.
        int[] automationStatusMap = new int[AutomationStatus.values().length];
        try {
            // These three writes use the fixed indices 0, 1 and 2 rather than ordinals looked up
            // by constant.
            automationStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            automationStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            automationStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
