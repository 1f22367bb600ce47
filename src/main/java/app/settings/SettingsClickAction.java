/*
 * A no-argument click callback that forwards one link from a UsefulResources item to
 * SettingsActions, with id choosing which link and which action.
 */
package app.settings;

import app.profile.UsefulResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickAction implements Function0 {
    public final int id;
    public final SettingsActions actions;
    public final UsefulResources item;

    public SettingsClickAction(SettingsActions actions, UsefulResources item, int i) {
        this.id = i;
        this.actions = actions;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // id 0 opens helpCenterUrl through openHelpCenter, and id 1 opens communityUrl through
        // openCommunity. Every other id sends hireAnAgencyUrl through openCommunity as well, so
        // SettingsViewModel records that click with the "community" type.
        switch (this.id) {
            case 0: {
                String helpCenterUrl = this.item.helpCenterUrl;
                this.actions.openHelpCenter(helpCenterUrl);
                break;
            }
            case 1: {
                String communityUrl = this.item.communityUrl;
                this.actions.openCommunity(communityUrl);
                break;
            }
            default: {
                String hireAnAgencyUrl = this.item.hireAnAgencyUrl;
                this.actions.openCommunity(hireAnAgencyUrl);
                break;
            }
        }
        // The url fields are passed as they are, without a null or empty check, and the callback
        // always returns Unit.
        return Unit.INSTANCE;
    }
}
