/*
 * Holds the ViewModelFactoryComponent for the TikTok connect screen in one final field.
 */
package app.signin.tiktok;

import fensalia.accounts.ViewModelFactoryComponent;

public final class ConnectTikTokRoute {
    public final ViewModelFactoryComponent route;

    public ConnectTikTokRoute(ViewModelFactoryComponent route) {
        this.route = route;
    }
}
