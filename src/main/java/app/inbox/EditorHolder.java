/*
 * Per-thread slot for a preference store's open SharedPreferences.Editor; the editor field is null
 * while no batch is open.
 */
package app.inbox;

import android.content.SharedPreferences;

import app.core2.PreferenceStore;

public final class EditorHolder {
    public SharedPreferences.Editor editor;
    public final PreferenceStore storage;

    public EditorHolder(PreferenceStore preferenceStore) {
        this.storage = preferenceStore;
    }
}
