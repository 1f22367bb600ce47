/*
 * Holds one SettingsPair as its state, fixed at construction.
 */
package app.billing.plan;

import app.settings.SettingsPair;

public final class SubscriptionHolder {
    public final SettingsPair state;

    public SubscriptionHolder(SettingsPair state) {
        this.state = state;
    }
}
