/*
 * Declares the eleven user actions the settings screen can fire. openHelpCenter and openCommunity
 * take a url to open, and SettingsViewModel and EmptySettingsActions are the implementations
 * shown.
 */
package app.settings;

public interface SettingsActions {
    void openAppInfo();

    void openCommunity(String str);

    void openConnectedChannels();

    void openFeedback();

    void openHelpCenter(String str);

    void openLiveChatSettings();

    void openNotificationSettings();

    void openPaywall();

    void openProfile();

    void openSubscriptions();

    void signOut();
}
