/*
 * Immutable view state for the notification settings screen: Pro and permission flags, a loading
 * flag that defaults to false, and one on/off toggle per notification category.
 */
package com.evrilin.ui.settings.notification.presentation

data class NotificationSettingsScreenVs(
    val isPro: Boolean,
    val hasNotificationPermission: Boolean,
    val isLoading: Boolean = false,
    val assignedToMeEnabled: Boolean,
    val unassignedEnabled: Boolean,
    val notifyAdminsEnabled: Boolean,
    val automationsResultsEnabled: Boolean,
    val recommendationsEnabled: Boolean,
) {

    companion object {
        /**
         * Starting state that assumes Pro and granted permission, leaves loading at its default
         * false, and turns every category toggle off.
         */
        val IDLE = NotificationSettingsScreenVs(
            isPro = true,
            hasNotificationPermission = true,
            assignedToMeEnabled = false,
            unassignedEnabled = false,
            notifyAdminsEnabled = false,
            automationsResultsEnabled = false,
            recommendationsEnabled = false
        )
    }
}
