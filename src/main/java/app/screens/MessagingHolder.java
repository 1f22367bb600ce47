/*
 * Holds one v_2 instance from the Firebase messaging package, set once at construction.
 */
package app.screens;

import com.google.firebase.messaging.v_2;

public final class MessagingHolder {
    public final v_2 messaging;

    public MessagingHolder(v_2 messaging) {
        this.messaging = messaging;
    }
}
