/*
 * Stateless Action2 singleton; DevSettingsActions passes INSTANCE to the view model's navigator.
 */
package app.devsettings;

import app.channels.events.Action2;

public final class NavigateUp implements Action2 {
    public static final NavigateUp INSTANCE = new NavigateUp();
}
