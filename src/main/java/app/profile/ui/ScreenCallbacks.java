/*
 * Declares ten screen callbacks, none returning a value; onItemSelected alone takes an argument, a
 * ChatAction.
 */
package app.profile.ui;

import app.livechat.conversation.ChatAction;

public interface ScreenCallbacks {
    void onBack();

    void onClose();

    void onDismiss();

    void onItemSelected(ChatAction action);

    void onRefresh2();

    void onResume();

    void onRetry();

    void onSave();

    void onStart2();

    void onStop();
}
