/*
 * Immutable wrapper that exposes a single SettingsPair, received as location, through its state
 * field.
 */
package app.addresssearch.state;

import app.settings.SettingsPair;

public final class StateHolder {

    public final SettingsPair state;

    public StateHolder(SettingsPair location) {
        this.state = location;
    }
}
