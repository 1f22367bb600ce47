/*
 * Holds a single PreferenceStore; the class has no behaviour of its own.
 */
package app.inbox;

import app.core2.PreferenceStore;

public final class UserStorage {
    public final PreferenceStore storage;

    public UserStorage(PreferenceStore preferenceStore) {
        this.storage = preferenceStore;
    }
}
