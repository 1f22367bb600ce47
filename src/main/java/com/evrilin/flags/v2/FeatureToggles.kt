/*
 * Exposes each feature toggle as a property whose Toggle value comes from Firebase Remote Config
 * or, on internal builds, from a local override stored in SharedPrefs. Each property is backed by
 * one of two delegate factories, which resolve the key, pick the source and wrap the result as
 * Toggle.Remote or Toggle.Local so callers can see where the value came from. Assigning a
 * Toggle.Local stores an override under the same key, and assigning a Toggle.Remote deletes that
 * override.
 */
package com.evrilin.flags.v2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrilin.BuildConfig
import com.evrilin.data.prefs.SharedPrefs
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FeatureToggles(
    private val prefs: SharedPrefs,
    private val remoteConfig: FirebaseRemoteConfig
) {

    var lcLabelsEnabled by booleanToggleDelegate(
        key = TOGGLE_KEY_LC_LABELS_ENABLED,
        default = false
    )

    var inAppPurchasesEnabled by booleanToggleDelegate(
        key = TOGGLE_KEY_IN_APP_PURCHASES_ENABLED,
        default = false
    )

    var followToDmEnabled by booleanToggleDelegate(
        key = TOGGLE_KEY_FOLLOW_TO_DM_ENABLED,
        default = false
    )

    var algorithmicDarkeningEnabled by booleanToggleDelegate(
        key = TOGGLE_KEY_ALGORITHMIC_DARKENING_ENABLED,
        default = false
    )

    /**
     * No key is given, so the property name itself, "lcFilesEnabled", is the prefs and remote
     * config key; renaming the property changes the key.
     */
    var lcFilesEnabled by booleanToggleDelegate(default = false)

    var lcAiEnabled by booleanToggleDelegate(default = false)

    var homeTabEnabled by booleanToggleDelegate(default = false)

    var conversationListComposeEnabled by booleanToggleDelegate(default = false)

    /** A deeplink opened once right after sign-up; empty when remote config sets none. */
    var deeplinkAfterSignUp by stringToggleDelegate(default = "")

    fun clear() {
        prefs.clear()
    }

    /**
     * Each call builds one delegate that captures key and default; default is read only when a
     * stored override is fetched, because remoteConfig.getBoolean takes no default.
     */
    private fun booleanToggleDelegate(
        key: String? = null,
        default: Boolean
    ): ReadWriteProperty<Any?, Toggle<Boolean>> {
        return object : ReadWriteProperty<Any?, Toggle<Boolean>> {

            override fun getValue(thisRef: Any?, property: KProperty<*>): Toggle<Boolean> {
                // An explicit key wins over the property name, so lcLabelsEnabled resolves to
                // "lc_labels_enabled" while homeTabEnabled resolves to "homeTabEnabled".
                val key = key ?: property.name

                // On non-internal builds prefs are never consulted, so overrides written by
                // setValue there have no effect on reads.
                if (BuildConfig.IS_INTERNAL_BUILD.not()) {
                    return Toggle.Remote(remoteConfig.getBoolean(key))
                }

                return when {
                    // contains is checked first because getBoolean alone cannot tell a stored
                    // false from a missing key.
                    prefs.contains(key) -> {
                        val localValue = prefs.getBoolean(key, default)

                        Toggle.Local(localValue)
                    }
                    else -> {
                        val remoteValue = remoteConfig.getBoolean(key)

                        Toggle.Remote(remoteValue)
                    }
                }
            }

            /**
             * Local writes the override, while Remote removes it rather than storing the remote
             * value, so the next read falls back to remote config.
             */
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Toggle<Boolean>) {
                val key = key ?: property.name

                when (value) {
                    is Toggle.Local -> prefs.put(key, value.value)
                    is Toggle.Remote -> prefs.remove(key)
                }
            }
        }
    }

    private fun stringToggleDelegate(
        key: String? = null,
        default: String
    ): ReadWriteProperty<Any?, Toggle<String>> {
        return object : ReadWriteProperty<Any?, Toggle<String>> {

            override fun getValue(thisRef: Any?, property: KProperty<*>): Toggle<String> {
                val key = key ?: property.name
                // Same rules as booleanToggleDelegate: stored overrides count on internal builds only.
                if (BuildConfig.IS_INTERNAL_BUILD && prefs.contains(key)) {
                    // A null from getString is replaced by default so the Toggle value stays
                    // non-null.
                    return Toggle.Local(prefs.getString(key, default) ?: default)
                }
                // An empty remote string counts as unset and is replaced by default, so remote
                // config cannot force an empty value when default is non-empty.
                return Toggle.Remote(remoteConfig.getString(key).ifEmpty { default })
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Toggle<String>) {
                val key = key ?: property.name
                when (value) {
                    is Toggle.Local -> prefs.put(key, value.value)
                    is Toggle.Remote -> prefs.remove(key)
                }
            }
        }
    }

    companion object {
        const val TOGGLE_KEY_LC_LABELS_ENABLED = "lc_labels_enabled"
        const val TOGGLE_KEY_IN_APP_PURCHASES_ENABLED = "in_app_purchases_enabled"
        const val TOGGLE_KEY_FOLLOW_TO_DM_ENABLED = "follow_to_dm_enabled"
        const val TOGGLE_KEY_ALGORITHMIC_DARKENING_ENABLED = "algorithmic_darkening_enabled"
    }
}
