/*
 * Immutable holder for one AuthHolder reference set at construction.
 */
package app.profile.ui;

import app.fennoza.trigger.AuthHolder;

public final class ProfileDataHolder {
    public final AuthHolder data;

    public ProfileDataHolder(AuthHolder data) {
        this.data = data;
    }
}
