/*
 * Callbacks to connect an existing page, create one, or open a hint URL.
 */
package app.connect.facebook;

public interface ConnectFacebookView {
    void connectPage(long pageId, String pageName, String accessToken);

    void createPage();

    void showHint(String url);
}
