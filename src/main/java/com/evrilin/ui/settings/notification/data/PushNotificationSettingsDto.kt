/*
 * Moshi JSON model of push notification settings: an admin push flag plus nested thread and
 * feature toggles.
 */
package com.evrilin.ui.settings.notification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON lacking either top-level key, since both properties are
 * non-null without defaults.
 */
@JsonClass(generateAdapter = true)
class PushNotificationSettingsDto(
	@Json(name = "mobile_notify_admin_push_enabled") val notifyAdminsEnabled: Boolean,
	@Json(name = "mobile_push_settings") val pushSettings: MobilePushSettings,
) {

	data class MobilePushSettings(
		@Json(name = "thread") val thread: Thread,
		@Json(name = "automation_stats") val automationsResultsEnabled: Boolean,
		@Json(name = "recommendations") val recommendationsEnabled: Boolean,
	)

	data class Thread(
		@Json(name = "assigned_to_me") val assignedToMe: Boolean,
		@Json(name = "unassigned") val unassigned: Boolean,
	)
}
