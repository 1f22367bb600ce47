/*
 * Abstracts checking whether the app's notifications are currently enabled.
 */
package com.evrilin.ui.settings.notification.presentation

interface CheckAppNotifications {
    fun areNotificationsEnabled(): Boolean
}
