package app.core2

import android.content.Context
import android.content.SharedPreferences
import app.inbox.EditorHolder
import app.inbox.EditorThreadLocal
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A named SharedPreferences file, opened on first use. Writes go to the editor the current thread
 * has open (EditorThreadLocal, see SessionPrefs.beginEditor/commitEditor) or are applied at once;
 * getFlow/observe emit the key each time its value changes.
 */
class PreferenceStore(@JvmField val context: Context, @JvmField val name: String) {
    /** The SharedPreferences, created lazily. */
    @JvmField
    val delegate: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /** Per-thread EditorHolder. */
    @JvmField
    val editorHolder: EditorThreadLocal = EditorThreadLocal(this)

    val preferences: SharedPreferences get() = delegate.value

    private inline fun write(change: SharedPreferences.Editor.() -> Unit) {
        val open = (editorHolder.get() as EditorHolder?)?.editor
        if (open != null) open.change() else preferences.edit().apply(change).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? = preferences.getStringSet(key, defaultValue)

    fun putString(key: String, value: String?) = write { putString(key, value) }

    fun putBoolean(key: String, value: Boolean) = write { putBoolean(key, value) }

    fun putLong(value: Long, key: String) = write { putLong(key, value) }

    /** Stores a String/Boolean/Long/Int/Float/Set value; null removes the key. */
    @Suppress("UNCHECKED_CAST")
    fun put(key: String, value: Any?) = write {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            else -> putString(key, value.toString())
        }
    }

    /** Emits key each time the value stored under key changes, while collected. */
    fun getFlow(key: String): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(key)
        }
        val prefs = preferences
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun observe(key: String): Flow<String> = getFlow(key)
}
