/*
 * Keeps push messages grouped by page in memory and shows each group as one notification whose id
 * is the page id's hashCode. New messages and per-user dismissals change the group and then redraw
 * it through updateNotification. Dismissing a page, or dismissing all, drops the stored messages
 * and cancels the notifications directly. Redrawing a group with no messages cancels its
 * notification. One message gets a big-text style, and several get an inbox style with a count
 * summary.
 */
package com.evrilin.push

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PushLcMessage
import com.evrilin.domain.entity.User

internal class NotificationHelperApi21 constructor(
    private val ctx: Context
) : NotificationHelper(ctx) {

    /**
     * Each list keeps arrival order, so its last element is the newest message for that page.
     */
    private val messagesByPage: MutableMap<Page.Id, MutableList<PushLcMessage>> = mutableMapOf()

    override suspend fun showNotification(msg: PushLcMessage) {
        messagesByPage.getOrPut(msg.pageId) { mutableListOf() }.add(msg)
        updateNotification(msg.pageId)
    }

    override fun handleDismissForPage(pageId: Page.Id) {
        messagesByPage.remove(pageId)
        // Cancels by the same id that updateNotification posts under, so the right notification
        // disappears.
        nmc.cancel(pageId.hashCode())
    }

    override suspend fun handleDismissForUser(pageId: Page.Id, userId: User.Id) {
        // For an unknown page nothing is removed, and updateNotification then only cancels, which
        // does nothing if no notification is showing.
        messagesByPage[pageId]?.removeAll { it.userId == userId }
        updateNotification(pageId)
    }

    override fun handleDismissAll() {
        messagesByPage.clear()
        nmc.cancelAll()
    }

    private fun updateNotification(pageId: Page.Id) {
        val messages = messagesByPage[pageId]
        if (messages.isNullOrEmpty()) {
            nmc.cancel(pageId.hashCode())
        } else {
            // The newest message supplies the title, timestamp and both intents, so tapping or
            // swiping acts on its user.
            val last = messages.last()
            val builder = NotificationCompat.Builder(ctx)
                .setContentTitle(last.pageName)
                .setSmallIcon(R.drawable.ic_stat_msg_notification)
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(pageId, last.userId))
                .setDeleteIntent(createDeleteIntent(pageId, last.userId))
                .setShowWhen(true)
                .setWhen(last.timestamp)
                .setPriority(4)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setColor(ContextCompat.getColor(ctx, R.color.branded_blue_300))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            when (messages.size) {
                1 -> {
                    builder.setContentText(last.toLine())
                        .setStyle(NotificationCompat.BigTextStyle().bigText(last.toLine(withNewLine = true)))
                }
                else -> {
                    val size = messages.size
                    val summary = ctx.resources.getQuantityString(
                        R.plurals.notification_old_new_messages_count,
                        size,
                        size
                    )
                    val style = NotificationCompat.InboxStyle()
                    // Only the first ten stored messages, the oldest ones, become lines, while the
                    // summary counts all of them; for example, with 14 messages, indices 0 to 9
                    // are listed and the summary says 14.
                    for (i in 0 until minOf(10, messages.size)) {
                        style.addLine(messages[i].toLine())
                    }
                    style.setSummaryText(summary)
                    builder.setContentText(summary).setStyle(style)
                }
            }
            // last.pageId equals pageId because messages are grouped by their own pageId, so
            // reposting replaces the existing notification.
            nmc.notify(last.pageId.hashCode(), builder.build())
        }
    }
}
