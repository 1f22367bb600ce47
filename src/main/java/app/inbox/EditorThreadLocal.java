/*
 * ThreadLocal that lazily gives each thread its own EditorHolder, created on that thread's first
 * get and bound to the same store.
 */
package app.inbox;

import app.core2.PreferenceStore;

public final class EditorThreadLocal extends ThreadLocal {
    public final PreferenceStore storage;

    public EditorThreadLocal(PreferenceStore preferenceStore) {
        this.storage = preferenceStore;
    }

    @Override
    public final Object initialValue() {
        return new EditorHolder(this.storage);
    }
}
