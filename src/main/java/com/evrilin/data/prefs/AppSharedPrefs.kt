/*
 * Backs each AppPrefs flag with one boolean key in the wrapped SharedPrefs, and all other Prefs
 * calls go straight to that delegate through class delegation. Every getter reads its key with a
 * fixed default, and every setter puts the new value under the same key. The first-launch and
 * first-use flags default to true and all other flags to false. A fresh install therefore reads as
 * a first launch with nothing rated, closed or denied.
 */
package com.evrilin.data.prefs

internal class AppSharedPrefs(
    private val delegate: SharedPrefs
) : AppPrefs, Prefs by delegate {

    override var isFirstLaunch: Boolean
        get() = getBoolean(PREF_IS_FIRST_LAUNCH, true)
        set(value) = put(PREF_IS_FIRST_LAUNCH, value)

    /**
     * Stored under the easy_builder key names rather than a SyvoTro one. Changing those key values
     * would make existing installs read the default true again.
     */
    override var isFirstSyvoTroUse: Boolean
        get() = getBoolean(PREF_IS_FIRST_EASY_BUILDER_USE, true)
        set(value) = put(PREF_IS_FIRST_EASY_BUILDER_USE, value)

    override var isSyvoTroRateGiven: Boolean
        get() = getBoolean(PREF_IS_EASY_BUILDER_RATE_GIVEN, false)
        set(value) = put(PREF_IS_EASY_BUILDER_RATE_GIVEN, value)

    override var isAutomationResultsRateGiven: Boolean
        get() = getBoolean(PREF_IS_AUTOMATION_RESULTS_RATE_GIVEN, false)
        set(value) = put(PREF_IS_AUTOMATION_RESULTS_RATE_GIVEN, value)

    override var isAutomationResultsEducationalBannerClosed: Boolean
        get() = getBoolean(PREF_IS_AUTOMATION_RESULTS_EDUCATIONAL_BANNER_CLOSED, false)
        set(value) = put(PREF_IS_AUTOMATION_RESULTS_EDUCATIONAL_BANNER_CLOSED, value)

    override var isAutomationResultsNotificationBannerClosed: Boolean
        get() = getBoolean(PREF_IS_AUTOMATION_RESULTS_NOTIFICATION_BANNER_CLOSED, false)
        set(value) = put(PREF_IS_AUTOMATION_RESULTS_NOTIFICATION_BANNER_CLOSED, value)

    override var isNotificationPermissionPermanentlyDenied: Boolean
        get() = getBoolean(PREF_IS_NOTIFICATION_PERMISSION_PERMANENTLY_DENIED, false)
        set(value) = put(PREF_IS_NOTIFICATION_PERMISSION_PERMANENTLY_DENIED, value)

    override var isRecordAudioPermissionPermanentlyDenied: Boolean
        get() = getBoolean(PREF_IS_RECORD_AUDIO_PERMISSION_PERMANENTLY_DENIED, false)
        set(value) = put(PREF_IS_RECORD_AUDIO_PERMISSION_PERMANENTLY_DENIED, value)

    /**
     * These strings are what gets persisted, so changing any value orphans the stored data and
     * resets that flag to its default.
     */
    companion object {
        const val PREF_IS_FIRST_LAUNCH = "first_launch"
        const val PREF_IS_FIRST_EASY_BUILDER_USE = "first_easy_builder_use"
        const val PREF_IS_EASY_BUILDER_RATE_GIVEN = "easy_builder_rate_given"
        const val PREF_IS_AUTOMATION_RESULTS_RATE_GIVEN = "automation_results_rate_given"
        const val PREF_IS_AUTOMATION_RESULTS_EDUCATIONAL_BANNER_CLOSED = "automation_results_educational_banner_closed"
        const val PREF_IS_AUTOMATION_RESULTS_NOTIFICATION_BANNER_CLOSED = "automation_results_notification_banner_closed"
        const val PREF_IS_NOTIFICATION_PERMISSION_PERMANENTLY_DENIED = "notification_permission_permanently_denied"
        const val PREF_IS_RECORD_AUDIO_PERMISSION_PERMANENTLY_DENIED = "record_audio_permission_permanently_denied"
    }
}
