/*
 * Implements all eleven SettingsActions methods with empty bodies. Calling any of them, with any
 * url argument including null, returns at once with no navigation, analytics or other effect.
 */
package app.settings;

public final class EmptySettingsActions implements SettingsActions {
    @Override
    public final void openNotificationSettings() {
    }

    @Override
    public final void openPaywall() {
    }

    @Override
    public final void openLiveChatSettings() {
    }

    @Override
    public final void openConnectedChannels() {
    }

    @Override
    public final void openSubscriptions() {
    }

    @Override
    public final void openAppInfo() {
    }

    @Override
    public final void openProfile() {
    }

    @Override
    public final void signOut() {
    }

    @Override
    public final void openFeedback() {
    }

    @Override
    public final void openHelpCenter(String url) {
    }

    @Override
    public final void openCommunity(String url) {
    }
}
