/*
 * Holds one SettingsPair status, fixed at construction.
 */
package app.automations.results;

import app.settings.SettingsPair;

public final class StatusHolder {

    public final SettingsPair status;

    public StatusHolder(SettingsPair status) {
        this.status = status;
    }
}
