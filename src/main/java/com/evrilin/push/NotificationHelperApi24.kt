/*
 * Shows chat, assignment and deeplink pushes as Android notifications, creating the general and
 * in-app channels on construction and one channel per page on demand. Chat messages collect in
 * lcMessagesByPage per page and user. Each user gets one MessagingStyle notification rebuilt from
 * that history, using a cached builder and Person. A page with several users also gets an
 * InboxStyle group summary. In-app pushes use the in-app channel and track inAppPageId; moving to
 * another page cancels the previous page's assignment or summary and reposts its chat
 * notifications. Dismiss handlers trim stored messages so later updates rebuild only what remains.
 */
package com.evrilin.push

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import com.evrilin.push.domain.PushMessageBo
import com.evrilin.timber.Timber
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.quantityStr
import com.evrilin.android.ex.str
import com.evrilin.design.R as DesignR
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.loadBitmap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Turns a chat push into a MessagingStyle entry with its text, timestamp and sender.
 */
private fun PushMessageBo.LcMessage.toStyledMessage(person: Person) =
    NotificationCompat.MessagingStyle.Message(message, timestamp, person)

/**
 * These wrappers log any exception instead of throwing, so a failing system call does not
 * interrupt the state updates around it.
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

internal class NotificationHelperApi24(
    ctx: Context
) : NotificationHelper(ctx) {

    /**
     * Page whose pushes are currently shown in-app; a system-tray chat or assignment push resets
     * it to null, so the next in-app push counts as a page change.
     */
    private var inAppPageId: Page.Id? = null
    /**
     * Page to user to chat messages in arrival order. Dismissing one user clears that user's list
     * without removing it. Empty lists are pruned on the next updateUserNotifications for the
     * page.
     */
    private val lcMessagesByPage: MutableMap<Page.Id, MutableMap<User.Id, MutableList<PushMessageBo.LcMessage>>> = mutableMapOf()
    /**
     * Builders keyed by user id, dropped whenever that user's notification is cancelled or all are
     * dismissed.
     */
    private val userMessageNotificationBuilders: MutableMap<User.Id, NotificationCompat.Builder> = mutableMapOf()
    /**
     * Never removed in this class, so the first Person built for a user stays in use.
     */
    private val persons: MutableMap<User.Id, Person> = mutableMapOf()

    /**
     * Channels must exist before anything posts to them; page channels are created on each
     * system-tray push instead.
     */
    init {
        createGeneralNotificationChannel()
        createInAppNotificationChannel()
    }

    /**
     * Unknown pushes are dropped; deeplink pushes ignore inApp and always use the general channel.
     */
    override suspend fun showNotification(msg: PushMessageBo, inApp: Boolean) {
        when (msg) {
            is PushMessageBo.LcMessage -> showLcMessageNotification(msg, inApp)
            is PushMessageBo.AssignTo -> showAssignToNotification(msg, inApp)
            is PushMessageBo.Deeplink -> showDeeplinkNotification(msg)
            is PushMessageBo.Unknown -> Unit
        }
    }

    private suspend fun showLcMessageNotification(msg: PushMessageBo.LcMessage, inApp: Boolean) {
        if (inApp) {
            showInAppLcMessageNotification(msg)
        } else {
            // Creating a channel with an existing id keeps that channel and can only update its
            // name.
            createPageNotificationChannel(msg.pageId, msg.pageName)
            inAppPageId = null

            lcMessagesByPage
                .getOrPut(msg.pageId) { mutableMapOf() }
                .getOrPut(msg.userId) { mutableListOf() }
                .add(msg)

            // All users of the page are reposted, not only the sender, because a second user
            // changes isOnlyUser and thus the title and grouping of every notification; the
            // summary follows with the new counts.
            updateUserNotifications(msg.pageId, msg.pageId.asNotificationChannelId(), inApp = false)
            updateSummaryNotification(msg.pageId, msg.pageId.asNotificationChannelId())
        }
    }

    private suspend fun showInAppLcMessageNotification(msg: PushMessageBo.LcMessage) {
        // On a page switch the old page's summary is cancelled and its users are reposted on that
        // page's channel with in-app content intents, while this page's messages go to the in-app
        // channel.
        if (inAppPageId != msg.pageId) {
            val prevInAppPageId = inAppPageId
            inAppPageId = msg.pageId

            if (prevInAppPageId != null) {
                cancelPageNotifications(prevInAppPageId)
                updateUserNotifications(prevInAppPageId, prevInAppPageId.asNotificationChannelId(), inApp = true)
            }
        }

        val messages = lcMessagesByPage
            .getOrPut(msg.pageId) { mutableMapOf() }
            .getOrPut(msg.userId) { mutableListOf() }
        messages += msg

        // isOnlyUser is forced to true, so the in-app notification carries the page title and
        // stays ungrouped even when the page has other users.
        updateUserNotification(IN_APP_CHANNEL_ID, msg.userId, messages, isOnlyUser = true, inApp = true)
    }

    private suspend fun showAssignToNotification(msg: PushMessageBo.AssignTo, inApp: Boolean) {
        if (inApp) {
            showInAppAssignToNotification(msg)
        } else {
            createPageNotificationChannel(msg.pageId, msg.pageName)
            inAppPageId = null
            // The tag keeps this apart from the untagged page summary that uses the same page
            // hash, and a newer assignment for the page replaces the older one.
            nmc.tryNotify(ASSIGN_TO_NOTIFICATION_TAG, msg.pageId.asNotificationId(), msg.toNotification(inApp = false))
        }
    }

    private suspend fun showInAppAssignToNotification(msg: PushMessageBo.AssignTo) {
        // Only the first in-app push for a page posts an assignment. Later ones for the same page
        // do nothing until inAppPageId moves to another page or is cleared. An earlier in-app chat
        // push for that page also counts.
        if (inAppPageId != msg.pageId) {
            val prevInAppPageId = inAppPageId
            inAppPageId = msg.pageId

            if (prevInAppPageId != null) {
                nmc.tryCancel(ASSIGN_TO_NOTIFICATION_TAG, prevInAppPageId.asNotificationId())
            }

            nmc.tryNotify(ASSIGN_TO_NOTIFICATION_TAG, msg.pageId.asNotificationId(), msg.toNotification(inApp = true))
        }
    }

    /**
     * A failed avatar load leaves no large icon; the notification auto-cancels after five minutes
     * and opens the assignment url.
     */
    private suspend fun PushMessageBo.AssignTo.toNotification(inApp: Boolean): Notification {
        val userAvatarIcon: Bitmap? = userAvatarUrl?.let {
            val message = "Exception occurred while loading user [$userId] avatar [$it]"
            loadIcon(it, message)
        }

        return NotificationCompat.Builder(context, if (inApp) IN_APP_CHANNEL_ID else pageId.asNotificationChannelId())
            .setSmallIcon(DesignR.drawable.ic_logo)
            .setLargeIcon(userAvatarIcon)
            .setAutoCancel(true)
            .setContentTitle(pageName + " * " + userName)
            .setContentText(message)
            .setTimeoutAfter(TimeUnit.MINUTES.toMillis(5))
            .setContentIntent(createDeeplinkContentIntent(url, analyticsType, inApp))
            .build()
    }

    /**
     * msg.id is also the notification id, so a deeplink push with the same id replaces the shown
     * one. The channel given to the builder is replaced by the general channel.
     */
    private fun showDeeplinkNotification(msg: PushMessageBo.Deeplink) {
        NotificationCompat.Builder(context, msg.id.toString())
            .setChannelId(GENERAL_CHANNEL_ID)
            .setContentTitle(msg.title)
            .setContentText(msg.message)
            .setSmallIcon(DesignR.drawable.ic_logo)
            .setAutoCancel(true)
            .setContentIntent(createDeeplinkContentIntent(msg.url, msg.analyticsType, inApp = false))
            .setCategory(NotificationCompat.CATEGORY_PROMO)
            .build()
            .let { nmc.tryNotify(id = msg.id, notification = it) }
    }

    /**
     * The tagged assignment notification and the page channel are left in place.
     */
    override fun handleDismissForPage(pageId: Page.Id) {
        val isRemoved = lcMessagesByPage.remove(pageId)

        isRemoved?.keys?.forEach {
            cancelUserNotification(it)
        }

        cancelPageNotifications(pageId)
    }

    /**
     * The emptied list stays, so the summary still counts this user. For example, with A at 3
     * messages and B at 1, dismissing B keeps size 2 and posts a summary for 3 messages.
     */
    override suspend fun handleDismissForUser(pageId: Page.Id, userId: User.Id) {
        lcMessagesByPage[pageId]?.get(userId)?.clear()

        cancelUserNotification(userId)
        updateSummaryNotification(pageId, pageId.asNotificationChannelId())
    }

    /**
     * cancelAll also removes assignment and deeplink notifications; inAppPageId and cached persons
     * are kept.
     */
    override fun handleDismissAll() {
        lcMessagesByPage.clear()
        userMessageNotificationBuilders.clear()

        nmc.tryCancelAll()
    }

    private suspend fun updateUserNotifications(pageId: Page.Id, notificationChannelId: String, inApp: Boolean) {
        val messagesByUser = lcMessagesByPage[pageId] ?: return

        if (messagesByUser.isEmpty()) {
            return
        }

        // remove empty message groups from dismissed notifications
        val iterator = messagesByUser.iterator()
        while (iterator.hasNext()) {
            val messages = iterator.next()
            if (messages.value.isEmpty()) {
                iterator.remove()
                cancelUserNotification(messages.key)
            }
        }

        // Counted after pruning. For example, with A holding messages and B emptied by a dismiss,
        // one entry remains, so A is posted ungrouped with the page title.
        val isOnlyUser = messagesByUser.size == 1

        messagesByUser.forEach { (userId, messages) ->
            updateUserNotification(notificationChannelId, userId, messages, isOnlyUser, inApp)
        }
    }

    private suspend fun updateUserNotification(
        notificationChannelId: String,
        userId: User.Id,
        messages: MutableList<PushMessageBo.LcMessage>,
        isOnlyUser: Boolean,
        inApp: Boolean,
    ) {
        // The newest message supplies name, labels, avatar and intent targets. Callers never pass
        // an empty list, since lists are pruned or were just appended to.
        val msg = messages.last()
        val userDescriptionBuilder = StringBuilder()
        userDescriptionBuilder.append(msg.userName)
        // For example, name Ann with labels [vip, new] gives "Ann · vip, new".
        msg.userLabels?.takeIf { it.isNotEmpty() }?.let {
            userDescriptionBuilder.append(it.joinToString(prefix = " · "))
        }
        val userDescription = userDescriptionBuilder.toString()

        val person = getPerson(userId, userDescription, msg.userAvatarUrl)
        // A fresh style holds the whole history. The title is set only for a lone user: the page
        // name for one message, otherwise the plural string with page name and count.
        val root = NotificationCompat.MessagingStyle(person)
            .setGroupConversation(true)
            .setConversationTitle(
                if (isOnlyUser) {
                    if (messages.size == 1) {
                        msg.pageName
                    } else {
                        context.quantityStr(
                            R.plurals.notification_new_messages_count,
                            messages.size,
                            msg.pageName, messages.size
                        )
                    }
                } else null
            )

        messages.forEach { root.addMessage(it.toStyledMessage(person)) }

        // A cached builder keeps its first channel, delete intent and when time; the setters below
        // refresh only the content intent, style, channel and grouping.
        val builder = userMessageNotificationBuilders.getOrPut(userId) {
            createUserNotificationBuilder(notificationChannelId, msg.pageId, msg.userId, msg.timestamp)
        }

        builder
            .setContentIntent(createContentIntent(msg.pageId, msg.userId, msg.channelId, msg.analyticsType, inApp))
            .setStyle(root)
            .setChannelId(notificationChannelId)
            .setGroup(if (isOnlyUser) null else msg.pageId.asNotificationChannelId())
            .setGroupSummary(isOnlyUser)
            .build()
            .let { nmc.tryNotify(id = userId.asNotificationId(), notification = it) }
    }

    private suspend fun getPerson(userId: User.Id, userName: String, userAvatarUrl: String?): Person {
        // The description and avatar given on the first call for a user are the ones kept.
        return persons[userId] ?: run {
            val icon = userAvatarUrl?.let { avatarUrl ->
                val message = "Exception occurred while loading user [$userId] avatar [$avatarUrl]"
                loadIcon(avatarUrl, message)?.let { icon ->
                    IconCompat.createWithBitmap(icon)
                }
            }

            Person.Builder()
                .setKey(userId.asStringId())
                .setName(userName)
                .setIcon(icon)
                .build()
                .also { persons[userId] = it }
        }
    }

    /**
     * A failed load becomes a logged warning and null, so callers fall back to no icon.
     */
    private suspend fun loadIcon(url: String, errorMessage: String): Bitmap? = coroutineScope {
        val deferred = async {
            try {
                context.loadBitmap(url, avatarRequestOptions(context))
            } catch (e: Exception) {
                Timber.w(e, errorMessage)
                null
            }
        }
        deferred.await()
    }

    /**
     * Dropping the builder makes the next update for this user start a new one with the current
     * channel, delete intent and time.
     */
    private fun cancelUserNotification(userId: User.Id) {
        userMessageNotificationBuilders.remove(userId)
        nmc.tryCancel(id = userId.asNotificationId())
    }

    /**
     * Cancels only the untagged page-hash id, which is the group summary; user and assignment
     * notifications stay.
     */
    private fun cancelPageNotifications(pageId: Page.Id) {
        nmc.tryCancel(id = pageId.asNotificationId())
    }

    private fun updateSummaryNotification(pageId: Page.Id, notificationChannelId: String) {
        val messagesByUser = lcMessagesByPage[pageId]
        if (messagesByUser.isNullOrEmpty()) {
            nmc.tryCancel(id = pageId.asNotificationId())
            return
        }

        // Also reached when one user remains, whose notification then acts as its own summary.
        if (messagesByUser.size <= 1) {
            // groups summary won't be shown in this case
            nmc.tryCancel(id = pageId.asNotificationId())
            return
        }

        // For example, A with 2 and B with 3 messages give 5 for the text and the badge number.
        val messageCount = messagesByUser.values.sumOf { it.size }
        val messageExample = messagesByUser.values.flatten().firstOrNull()
        // If every user's list was emptied by a dismiss, this returns without posting or
        // cancelling the summary.
        val pageName = messageExample?.pageName ?: return

        val summary = context.quantityStr(
            R.plurals.notification_new_messages_count,
            messageCount,
            pageName, messageCount
        )

        val summaryNotificationStyle = NotificationCompat.InboxStyle()
            .setSummaryText(summary)

        // The group key is the page id string, matching the group set on each user notification.
        val summaryNotification = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(DesignR.drawable.ic_logo)
            .setColor(context.color(DesignR.color.branded_blue_300))
            .setStyle(summaryNotificationStyle)
            .setNumber(messageCount)
            .setGroup(pageId.asStringId())
            .setGroupSummary(true)
            .build()

        nmc.tryNotify(id = pageId.asNotificationId(), notification = summaryNotification)
    }

    /**
     * The delete intent reports a swipe of this user's notification to PushMessageDismissReceiver.
     */
    private fun createUserNotificationBuilder(notificationChannelId: String, pageId: Page.Id, userId: User.Id, timestamp: Long): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(DesignR.drawable.ic_logo)
            .setAutoCancel(true)
            .setDeleteIntent(createDeleteIntent(pageId, userId))
            .setShowWhen(true)
            .setWhen(timestamp)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
    }

    /**
     * The channel id is the page id string, giving each page its own high-importance channel named
     * after the page.
     */
    private fun createPageNotificationChannel(pageId: Page.Id, pageName: String) {
        createNotificationChannel(pageId.asStringId(), pageName, NotificationManager.IMPORTANCE_HIGH) {
            it.setShowBadge(true)
        }
    }

    private fun createGeneralNotificationChannel() {
        val channelName = context.str(R.string.notification_channel_general_title)
        createNotificationChannel(GENERAL_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT) {
            it.setShowBadge(true)
        }
    }

    private fun createInAppNotificationChannel() {
        val channelName = context.str(R.string.notification_channel_in_app_title)
        createNotificationChannel(IN_APP_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH) {
            it.setShowBadge(true)
        }
    }

    private fun createNotificationChannel(id: String, name: String, importance: Int, config: (NotificationChannel) -> Unit) {
        NotificationChannel(id, name, importance)
            .apply { config.invoke(this) }
            .let { nmc.createNotificationChannel(it) }
    }

    private fun Page.Id.asNotificationChannelId(): String {
        return asStringId()
    }

    /**
     * Posting and cancelling must use the same hash for an id to match.
     */
    private fun Page.Id.asNotificationId(): Int {
        return hashCode()
    }

    private fun User.Id.asNotificationId(): Int {
        return hashCode()
    }

    companion object {
        private const val GENERAL_CHANNEL_ID: String = "general"
        private const val IN_APP_CHANNEL_ID: String = "in_app"
        private const val ASSIGN_TO_NOTIFICATION_TAG: String = "assign"
    }
}
