/*
 * Keeps an in-memory map of FeatureToggleKey values loaded at app start from the
 * local_feature_toggle preferences file. Reads come from that map and fall back to the enum
 * default, and writes go to both the map and the file. postCreate must run before set because
 * prefs is lateinit; reads made before it just return defaults.
 */
package com.evrilin.flags.v2

import android.app.Application
import android.content.Context
import com.evrilin.appinitializers.AppInitializer
import com.evrilin.data.prefs.SharedPrefs

object LocalFeatureToggles : AppInitializer {

    private const val SHARED_PREFS_FILE_NAME = "local_feature_toggle"

    private lateinit var prefs: SharedPrefs
    private val toggles = mutableMapOf<FeatureToggleKey, Boolean>()

    override fun postCreate(application: Application) {
        val encryptedSharedPref = application.applicationContext.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE)
        val all = encryptedSharedPref.all
        for ((key, value) in all) {
            // Entries with unknown keys or non-Boolean values are skipped.
            FeatureToggleKey.findByKey(key)?.let { toggleKey ->
                (value as? Boolean)?.let { toggleValue ->
                    toggles[toggleKey] = toggleValue
                }
            }
        }

        prefs = SharedPrefs(application, SHARED_PREFS_FILE_NAME)
    }

    fun isToggleDisabled(requiredToggle: FeatureToggleKey): Boolean {
        return isToggleEnabled(requiredToggle).not()
    }

    fun isToggleEnabled(requiredToggle: FeatureToggleKey): Boolean {
        return toggles[requiredToggle] ?: requiredToggle.defaultValue
    }

    operator fun set(key: FeatureToggleKey, toggle: Toggle<Boolean>) {
        // Stores toggle.value whichever subtype is passed, and get always reports it as Local.
        prefs.put(key.key, toggle.value)
        toggles[key] = toggle.value
    }

    operator fun get(key: FeatureToggleKey): Toggle<Boolean> {
        return Toggle.Local(toggles[key] ?: key.defaultValue)
    }
}
