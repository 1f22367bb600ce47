/*
 * Adds four event callbacks to ConnectFacebookView for the screen lambdas to call.
 */
package app.connect.facebook;

public interface ConnectFacebookCallbacks extends ConnectFacebookView {
    void onConnectClick();

    void onDismiss();

    void onLoginError();

    void onRefresh();
}
