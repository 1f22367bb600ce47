/*
 * Base for push notification display: it holds a NotificationManagerCompat for the context and
 * builds the PendingIntents that subclasses attach, leaving showing and dismissing to them.
 * Content intents open MainActivity in a fresh task with a Uri and analytics extras, and the
 * delete intent goes to PushMessageDismissReceiver with the page and user. Every intent uses
 * FLAG_UPDATE_CURRENT and is also marked mutable from Android 12 on.
 */
package com.evrilin.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.domain.PushMessageBo
import com.evrilin.ui.livechat.conversation.base.LiveChatConversationDeeplinkHandler
import com.evrilin.ui.main.MainActivity

abstract class NotificationHelper(
    val context: Context
) {

    /**
     * A preferred entry point for notification management.
     *
     * Delegates to [NotificationManager] internally, but provides an official backport for older
     * versions of Android supporting notifications, thus much more safe to use.
     *
     * Same as [ShortcutManagerCompat], as a side note.
     */
    protected val nmc: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * The Uri from constructUri identifies page, user and channel, and pageId is also an extra.
     * With the user id hash as request code, a later intent for the same user and Uri maps to the
     * same PendingIntent, whose extras FLAG_UPDATE_CURRENT replaces.
     */
    protected fun createContentIntent(
        pageId: Page.Id,
        userId: User.Id,
        channelId: ChannelId,
        pushAnalyticsType: String,
        inApp: Boolean
    ): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK leaves
        // MainActivity alone in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("pageId", pageId)
        intent.data = LiveChatConversationDeeplinkHandler.constructUri(pageId, userId, channelId)

        intent.putExtra("push_analytics_type", pushAnalyticsType)
        intent.putExtra("from_in_app_push", inApp)

        val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            // Starting with Android 12, pending intents must declare their mutability
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Use userId hashcode as requestCode to ensure uniqueness of PendingIntents.
        return PendingIntent.getActivity(context, userId.hashCode(), intent, flags)
    }

    protected fun createDeeplinkContentIntent(
        url: String,
        pushAnalyticsType: String,
        inApp: Boolean
    ): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = Uri.parse(url)

        intent.putExtra("push_analytics_type", pushAnalyticsType)
        intent.putExtra("from_in_app_push", inApp)

        val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }

        // All deeplink intents share one request code, so only a differing url keeps them apart;
        // with the same url, a newer call overwrites the older one's extras.
        return PendingIntent.getActivity(context, REQUEST_CODE_DEEPLINK_INTENT, intent, flags)
    }

    /**
     * With no data set, these broadcasts differ only by request code, so a newer call for the same
     * user hash overwrites the page and user extras of the older one.
     */
    protected fun createDeleteIntent(pageId: Page.Id, userId: User.Id): PendingIntent {
        val intent = Intent(context, PushMessageDismissReceiver::class.java)
        intent.putExtra("pageId", pageId)
        intent.putExtra("userId", userId)

        val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Use userId hashcode as requestCode to ensure uniqueness of PendingIntents.
        return PendingIntent.getBroadcast(context, userId.hashCode(), intent, flags)
    }

    fun areNotifEnabled(): Boolean = nmc.areNotificationsEnabled()

    abstract suspend fun showNotification(
        msg: PushMessageBo,
        inApp: Boolean
    )

    abstract suspend fun handleDismissForUser(pageId: Page.Id, userId: User.Id)

    abstract fun handleDismissForPage(pageId: Page.Id)

    abstract fun handleDismissAll()

    companion object {
        private const val REQUEST_CODE_DEEPLINK_INTENT = 1000
    }
}
