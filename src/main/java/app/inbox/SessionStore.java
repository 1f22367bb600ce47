package app.inbox;

import session.BaseSessionStore;

/**
 * Adds nothing to BaseSessionStore.
 */
public interface SessionStore extends BaseSessionStore {
}
