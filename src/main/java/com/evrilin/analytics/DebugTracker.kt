/*
 * Debug analytics and health tracker that writes each event to the log under a fixed tag. For
 * analytics events, when the dev setting allows it, it also posts a grouped notification. The
 * notification lists the event's params, one per line, and is held under one summary.
 */
package com.evrilin.analytics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.analytics.health.HealthEvent
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.timber.Timber
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.Event
import javax.inject.Inject

class DebugTracker @Inject constructor(
    private val context: Context,
    private val devPrefs: DevPrefs,
) : AnalyticsTracker, HealthMetricsTracker {

    override fun trackEvent(event: Event) {
        logMessage("DEBUG_EVENT", "name: ${event.name}, params: ${event.params}")
        sendNotificationIfNeeded(event)
    }

    /**
     * Health events are only logged and never produce a notification.
     */
    override fun trackEvent(event: HealthEvent, message: String, level: HealthMetricsTracker.Level) {
        logMessage("DEBUG_HEALTH_EVENT", "event: $event, message: $message")
    }

    private fun logMessage(tag: String, message: String) {
        Timber.tag(tag).w(message)
    }

    private fun sendNotificationIfNeeded(event: Event) {
        // The notification is skipped entirely unless this dev preference is on.
        if (!devPrefs.isAnalyticsEventFromNotificationsEnabled) return
        // The event's id is the notification id, so a repeat of the same event replaces its
        // earlier notification. The params become "key: value" lines.
        sendNotification(
            id = event.id.id,
            title = event.name,
            message = event.params.toList().joinToString("\n") { "${it.first}: ${it.second}" },
        )
    }

    private fun sendNotification(id: Int, title: String, message: String) {
        // The summary notification lets the system bundle every event notification that shares the
        // group key.
        val groupSummary = NotificationCompat.Builder(context, ANALYTICS_NOTIFICATION_CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Evrilin")
            .setAutoCancel(true)
            .setGroup(ANALYTICS_NOTIFICATION_GROUP)
            .setGroupSummary(true)
            .build()
        val eventNotification = NotificationCompat.Builder(context, ANALYTICS_NOTIFICATION_CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentTitle(title)
            .setAutoCancel(true)
            .setGroup(ANALYTICS_NOTIFICATION_GROUP)
            .build()

        val channel = NotificationChannel(
            ANALYTICS_NOTIFICATION_CHANNEL,
            "Analytics",
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)!!
        // The channel is created only when the existing channel list holds no equal channel.
        if (!notificationManager.notificationChannels.contains(channel)) {
            notificationManager.createNotificationChannel(channel)
        }

        // The event notification is posted before the summary. The summary always uses id -1, so
        // each post replaces the one summary.
        NotificationManagerCompat.from(context).notify(id, eventNotification)
        NotificationManagerCompat.from(context).notify(-1, groupSummary)
    }

    companion object {
        private const val ANALYTICS_NOTIFICATION_CHANNEL = "analytics_channel"
        private const val ANALYTICS_NOTIFICATION_GROUP = "com.evrilin.analytics"
    }
}
