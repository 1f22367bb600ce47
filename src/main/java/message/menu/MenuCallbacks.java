/*
 * Message menu listener that adds copy-text and share-text callbacks to LongCallback.
 */
package message.menu;

import ui.lambda.LongCallback;

public interface MenuCallbacks extends LongCallback {
    void onCopyText(String text);

    void onShareText(String text);
}
