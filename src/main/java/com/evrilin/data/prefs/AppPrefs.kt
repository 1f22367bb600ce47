/*
 * Declares the app-level boolean flags kept in preferences, each read and written by its
 * implementation as a plain property.
 */
package com.evrilin.data.prefs

interface AppPrefs : Prefs {

    var isFirstLaunch: Boolean
    var isFirstSyvoTroUse: Boolean
    var isSyvoTroRateGiven: Boolean
    var isAutomationResultsRateGiven: Boolean
    var isAutomationResultsEducationalBannerClosed: Boolean
    var isAutomationResultsNotificationBannerClosed: Boolean
    var isNotificationPermissionPermanentlyDenied: Boolean
    var isRecordAudioPermissionPermanentlyDenied: Boolean
}
