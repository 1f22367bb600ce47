/*
 * Wraps the SettingsPair the post selection code receives as api.
 */
package app.selectpost;

import app.settings.SettingsPair;

public final class SelectPostDependencies {
    public final SettingsPair api;

    public SelectPostDependencies(SettingsPair api) {
        this.api = api;
    }
}
