package com.evrilin.push

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import com.evrilin.push.domain.PushMessageBo
import com.evrilin.timber.Timber

/**
 * Turns a message into a MessagingStyle entry sent by person, keeping its timestamp.
 */
private fun PushMessageBo.LcMessage.toStyledMessage(person: Person) =
    NotificationCompat.MessagingStyle.Message(message, timestamp, person)

/**
 * These wrappers log any Exception from the manager instead of rethrowing it, so a failed cancel
 * or notify does not reach the caller.
 */
private fun NotificationManagerCompat.tryCancel(tag: String? = null, id: Int) {
    try {
        cancel(tag, id)
    } catch (e: Exception) {
        Timber.e(e, "Cancel notification with id = $id")
    }
}

private fun NotificationManagerCompat.tryCancelAll() {
    try {
        cancelAll()
    } catch (e: Exception) {
        Timber.e(e, "Cancel all notifications")
    }
}

private fun NotificationManagerCompat.tryNotify(tag: String? = null, id: Int, notification: Notification) {
    try {
        notify(tag, id, notification)
    } catch (e: Exception) {
        Timber.e(e, "Notify tag = $tag, id = $id, notification = $notification")
    }
}
