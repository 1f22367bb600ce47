/*
 * Ends a successful settings load by clearing the owner's loading flag, then posting the loaded
 * settings to its state.
 */
package app.flow6

import notificationsettings.PushNotificationSettings

class LoadedValueAction(
    val owner: NotificationSettingsViewModel,
) : suspend (PushNotificationSettings) -> Unit {

    override suspend fun invoke(value: PushNotificationSettings) {
        owner.loading.value = false
        owner.state.post(value)
    }
}
