/*
 * Pairs a notify-admins flag with a page's notification settings, and toString labels them
 * PushNotificationSettingsBo.
 */
package notificationsettings

import com.evrilin.domain.entity.Page

data class PushNotificationSettings(
    val notifyAdminsEnabled: Boolean,
    val notificationSettings: Page.NotificationSettings
) {
    override fun toString(): String {
        return "PushNotificationSettingsBo(notifyAdminsEnabled=$notifyAdminsEnabled, notificationSettings=$notificationSettings)"
    }
}
