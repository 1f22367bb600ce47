/*
 * Immutable pair of a SessionStore and a PushTokenStore, passed in together at construction; it
 * holds no logic.
 */
package app.conversation5;

import app.flow.ops.PushTokenStore;
import app.inbox.SessionStore;

public final class PushNotificationConfig {
    public final SessionStore repository;

    public final PushTokenStore settings;

    public PushNotificationConfig(SessionStore repository, PushTokenStore settings) {
        this.repository = repository;
        this.settings = settings;
    }
}
