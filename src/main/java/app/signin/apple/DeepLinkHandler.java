/*
 * A contract for receiving a URL string, implemented by AppleSignInLinkHandler.
 */
package app.signin.apple;

public interface DeepLinkHandler {
    void handleUrl(String url);
}
