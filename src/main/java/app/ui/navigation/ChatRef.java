/*
 * Immutable holder of a single PendingRequest, exposed as the field chat.
 */
package app.ui.navigation;

import requests.PendingRequest;

public final class ChatRef {
    public final PendingRequest chat;

    public ChatRef(PendingRequest chat) {
        this.chat = chat;
    }
}
