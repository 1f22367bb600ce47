/*
 * Posts and cancels Android notifications for pages: assignment alerts and chat messages grouped
 * by page and sender. Incoming messages are kept in memory per page and per sender. Each sender
 * gets one reused builder whose MessagingStyle lists that sender's queued messages, and a page
 * with two or more senders also gets a group summary. currentPageId records which page in-app
 * notifications belong to; when an in-app event arrives for another page, the earlier page's
 * notification is cancelled first. Page notifications use the page id's hash as notification id
 * and sender notifications use the user id's hash.
 */
package app.conversation5

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.y_2
import androidx.core.graphics.drawable.IconCompat

import app.action.AssignToAction
import app.action.LcMessageAction
import app.addresssearch.state.SuspendTaskRunner
import app.coroutine.cancel.CoroutineLauncher
import app.util6.AppHelpers
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.PushMessageDismissReceiver
import com.evrilin.ui.main.MainActivity
import logging.AppLogger
import notifications.notifySafely

internal class PageNotifier(context: Context) : BaseNotificationHelper(context) {
	/**
	 * Queued messages keyed by page, then by sender, in arrival order; refreshPageNotifications
	 * drops senders whose list is empty.
	 */
	private val inAppMessagesByPage = mutableMapOf<Page.Id, MutableMap<User.Id, MutableList<LcMessageAction>>>()
	/**
	 * Keyed by user only, not by page; an entry is removed only when refreshPageNotifications
	 * prunes that user.
	 */
	private val notificationsByUser = mutableMapOf<User.Id, NotificationCompat.Builder>()
	/**
	 * Person per user, built on first use, so a later change of labels or avatar is not picked up.
	 */
	private val avatarsByUser = mutableMapOf<User.Id, Person>()

	/**
	 * Page that in-app notifications currently show; null after any out-of-app post, so the next
	 * in-app event has nothing to cancel.
	 */
	private var currentPageId: Page.Id? = null

	/**
	 * Registers the two shared channels: "in_app" with high importance, "general" with default
	 * importance.
	 */
	init {
		NotificationChannel(
			"general",
			AppHelpers.getFormattedString(context, R.string.notification_channel_general_title),
			NotificationManagerCompat.IMPORTANCE_DEFAULT
		).apply {
			setShowBadge(true)
		}.let { ch -> notificationManager.createNotificationChannel(ch) }
		NotificationChannel(
			"in_app",
			AppHelpers.getFormattedString(context, R.string.notification_channel_in_app_title),
			NotificationManagerCompat.IMPORTANCE_HIGH
		).apply {
			setShowBadge(true)
		}.let { ch -> notificationManager.createNotificationChannel(ch) }
	}

	suspend fun showAssignedNotification(action: AssignToAction, inApp: Boolean) {
		if (inApp) {
			updateAssignedNotification(action)
		} else {
			// Out-of-app alerts get a channel per page, named after the page.
			NotificationChannel(
				action.pageId.asStringId(),
				action.pageName,
				NotificationManagerCompat.IMPORTANCE_HIGH
			).apply {
				setShowBadge(true)
			}.let { ch -> notificationManager.createNotificationChannel(ch) }

			currentPageId = null
			// The "assign" tag keeps this slot apart from the untagged page summary that uses the
			// same id.
			val notifyId = action.pageId.hashCode()
			val notification = buildAssignedNotification(action, false)
			notifySafely(notificationManager, "assign", notifyId, notification)
		}
	}

	suspend fun updateAssignedNotification(action: AssignToAction) {
		// Repeated actions for the same page post nothing; only a page change cancels the old
		// alert and posts the new one.
		if (currentPageId != action.pageId) {
			val prevPageId = currentPageId
			currentPageId = action.pageId

			if (prevPageId != null) {
				val prevNotifyId = prevPageId.hashCode()
				try {
					notificationManager.cancel("assign", prevNotifyId)
				} catch (e: Exception) {
					AppLogger.e(e, "Cancel notification with id = $prevNotifyId")
				}
			}

			val notifyId = action.pageId.hashCode()
			val notification = buildAssignedNotification(action, true)
			notifySafely(notificationManager, "assign", notifyId, notification)
		}
	}

	suspend fun queueInAppMessage(message: LcMessageAction) {
		if (currentPageId != message.pageId) {
			val pageIdToCancel = currentPageId
			currentPageId = message.pageId

			// Cancels the previous page's untagged notification and reposts that page's senders
			// before this message is queued.
			if (pageIdToCancel != null) {
				val pageIdStr = pageIdToCancel.asStringId()
				val prevNotifyId = pageIdToCancel.hashCode()
				try {
					notificationManager.cancel(null, prevNotifyId)
				} catch (e: Exception) {
					AppLogger.e(e, "Cancel notification with id = $prevNotifyId")
				}
				refreshPageNotifications(pageIdToCancel, pageIdStr, true)
			}
		}

		// singleMessage is true only for the sender's first queued message, which gives it a title
		// and makes it its own group summary.
		inAppMessagesByPage
			.getOrPut(message.pageId) { mutableMapOf() }
			.getOrPut(message.userId) { mutableListOf() }
			.apply {
				add(message)
				postUserNotification("in_app", message.userId, this, size == 1, true)
			}
	}

	suspend fun addMessageNotification(message: LcMessageAction, inApp: Boolean) {
		if (inApp) {
			queueInAppMessage(message)
		} else {
			NotificationChannel(
				message.pageId.asStringId(),
				message.pageName,
				NotificationManagerCompat.IMPORTANCE_HIGH
			).apply {
				setShowBadge(true)
			}.let { ch -> notificationManager.createNotificationChannel(ch) }

			// A later in-app message will then not cancel this page's notifications.
			currentPageId = null
			inAppMessagesByPage
				.getOrPut(message.pageId) { mutableMapOf() }
				.getOrPut(message.userId) { mutableListOf() }
				.apply {
					add(message)
				}

			val pageIdStr = message.pageId.asStringId()
			// With inApp false the senders are reposted on the page's own channel; the summary
			// then groups them once two or more senders are queued.
			refreshPageNotifications(message.pageId, pageIdStr, inApp)
			updatePageSummary(message.pageId, message.pageId.asStringId())
		}
	}

	/**
	 * Without an avatarUrl the Person has no icon.
	 */
	private suspend fun getMessagingUser(userId: User.Id, userName: String, avatarUrl: String?): Person =
		avatarsByUser.getOrPut(userId) {
			val avatarIcon = avatarUrl
				?.let { CoroutineLauncher.runScoped(SuspendTaskRunner(this@PageNotifier, it, "Exception occurred while loading user [$userId] avatar [$avatarUrl]")) }
				?.let { IconCompat.createWithBitmap(it) }
			Person.Builder()
				.setName(userName)
				.setIcon(avatarIcon)
				.setUri(null)
				.setKey(userId.asStringId())
				.setBot(false)
				.setImportant(false)
				.build()
		}

	/**
	 * Loads the avatar before building; the alert times out after 300 000 ms, five minutes, and
	 * its tap intent comes from createPendingIntent.
	 */
	suspend fun buildAssignedNotification(action: AssignToAction, inApp: Boolean): Notification {
		val avatarBitmap = action.userAvatarUrl
			?.let { CoroutineLauncher.runScoped(SuspendTaskRunner(this@PageNotifier, it, "Exception occurred while loading user [${action.userId}] avatar [${action.userAvatarUrl}]")) }
		return NotificationCompat.Builder(context, if (inApp) "in_app" else action.pageId.asStringId()).apply {
			setSmallIcon(R.drawable.ic_logo)
			setLargeIcon(avatarBitmap)
			setAutoCancel(true)
			setContentTitle("${action.pageName} * ${action.userName}")
			setContentText(action.message)
			setTimeoutAfter(300_000L)
			setContentIntent(createPendingIntent(action.target, action.analyticsType, inApp))
		}.build()
	}

	/**
	 * Cancels the summary when the page has fewer than two senders; otherwise posts it with the
	 * total message count.
	 */
	private fun updatePageSummary(
		pageId: Page.Id,
		pageIdStr: String,
	) {
		val userMessages = inAppMessagesByPage[pageId]

		when {
			userMessages.isNullOrEmpty() -> {
				val notifyId = pageId.hashCode()
				try {
					notificationManager.cancel(null, notifyId)
				} catch (e: Exception) {
					AppLogger.e(e, "Cancel notification with id = $notifyId")
				}
			}
			userMessages.size <= 1 -> {
				val notifyId = pageId.hashCode()
				try {
					notificationManager.cancel(null, notifyId)
				} catch (e: Exception) {
					AppLogger.e(e, "Cancel notification with id = $notifyId")
				}
			}
			else -> {
				// Example: senders with 3 and 1 queued messages give messageCount 4, used for both
				// the plural title and the badge number.
				val messageCount = userMessages.values.sumOf { it.size }
				val firstMessage = userMessages.values.flatten().firstOrNull()
				val pageName = firstMessage?.pageName
				// Without a page name no summary is posted, and any earlier one stays up.
				if (pageName != null) {
					val title = AppHelpers.getQuantityFormattedString(
						context,
						R.plurals.notification_new_messages_count,
						messageCount,
						pageName,
						messageCount,
					)
					val summary = y_2().apply { c(title) }
					val notification = NotificationCompat.Builder(context, pageIdStr).apply {
						setSmallIcon(R.drawable.ic_logo)
						setColor(context.getColor(R.color.branded_blue_300))
						setStyle(summary)
						setNumber(messageCount)
						setGroup(pageId.asStringId())
						setGroupSummary(true)
					}.build()

					// Same untagged id pageId.hashCode() that queueInAppMessage and the two cancel
					// branches above clear.
					notifySafely(notificationManager, null, pageId.hashCode(), notification)
				}
			}
		}
	}
  
	/**
	 * messages must be non-empty, since first() throws otherwise. Updates the sender's reused
	 * builder with a new style, tap intent, channel and grouping, then posts it under
	 * userId.hashCode().
	 */
	private suspend fun postUserNotification(
		channelId: String,
		userId: User.Id,
		messages: List<LcMessageAction>,
		singleMessage: Boolean,
		inApp: Boolean,
	) {
		val lastMessage = messages.first()

		// Example: name N with labels [x, y] gives "N · x · y"; null or empty labels give just N.
		val userLabel = buildString {
			append(lastMessage.userName)
			lastMessage.userLabels?.takeIf { it.isNotEmpty() }?.also {
				append(" \u00B7 ")
				append(it.joinToString(" \u00B7 "))
			}
		}.let {
			getMessagingUser(userId, it, lastMessage.userAvatarUrl)
		}

		val messagingStyle = NotificationCompat.MessagingStyle(userLabel).apply {
			setGroupConversation(true)
			// Title only when singleMessage: the page name for one message, otherwise the plural
			// count string with the page name and count.
			setConversationTitle(
				if (singleMessage) {
					if (messages.size == 1) {
						lastMessage.pageName
					} else {
						AppHelpers.getQuantityFormattedString(
							context,
							R.plurals.notification_new_messages_count,
							messages.size,
							lastMessage.pageName,
							messages.size,
						)
					}
				} else {
					null
				}
			)
			// Every message is attributed to the same sender Person.
			messages.forEach {
				addMessage(NotificationCompat.MessagingStyle.Message(
					it.message,
					it.timestamp,
					userLabel
				))
			}
		}

		// One builder per user is reused so the conversation keeps its delete intent and timestamp.
		val notification = notificationsByUser.getOrPut(userId) {
			val pageId = lastMessage.pageId
			val userId = lastMessage.userId
			val timestamp = lastMessage.timestamp
			NotificationCompat.Builder(context, channelId).apply {
				setSmallIcon(R.drawable.ic_logo)
				setAutoCancel(true)

				// Request code userId.hashCode() gives each user a separate broadcast;
				// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
				setDeleteIntent(
					PendingIntent.getBroadcast(
						context,
						userId.hashCode(),
						Intent(context, PushMessageDismissReceiver::class.java).apply {
							putExtra("pageId", pageId)
							putExtra("userId", userId)
						},
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
							PendingIntent.FLAG_UPDATE_CURRENT
						} else {
							PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
						}
					)
				)

				setShowWhen(true)
				setWhen(timestamp)
				setCategory("msg")
			}
		}

		// NEW_TASK with CLEAR_TASK opens MainActivity in a fresh task; the deep link carries the
		// page, user and channel ids.
		val openChatIntent = Intent(context, MainActivity::class.java).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			putExtra("pageId", lastMessage.pageId)
			data = Uri.parse("evrilin://live_chat").buildUpon()
				.appendQueryParameter("acc_id", lastMessage.pageId.asStringId())
				.appendQueryParameter("sub_id", lastMessage.userId.asStringId())
				.appendQueryParameter("channel", lastMessage.channelId.name)
				.build()
			putExtra("push_analytics_type", lastMessage.analyticsType4)
			putExtra("from_in_app_push", inApp)
		}

		notification.apply {
		  setContentIntent(
		    PendingIntent.getActivity(
		      context,
		      lastMessage.userId.hashCode(),
		      openChatIntent,
		      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
		        PendingIntent.FLAG_UPDATE_CURRENT
		      } else {
		        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		      }
		    )
		  )
		  setStyle(messagingStyle)
		  // Set on every post because the reused builder was created with whatever channel the
		  // first call passed.
		  setChannelId(channelId)
		  // A lone conversation acts as its own summary; otherwise it joins the page group whose
		  // summary updatePageSummary posts.
		  setGroup(if (singleMessage) null else lastMessage.pageId.asStringId())
		  setGroupSummary(singleMessage)
		}
		notification.build()
		  .let { notifySafely(notificationManager, null, userId.hashCode(), it) }
	}

	private suspend fun refreshPageNotifications(
		pageId: Page.Id,
		pageIdStr: String,
		inApp: Boolean,
	) {
		val userMessages = inAppMessagesByPage[pageId]
		// A page with no queued senders leaves its notifications untouched.
		if (userMessages.isNullOrEmpty()) {
			return
		}
		// Drop users without pending messages and cancel their notifications.
		val iterator = userMessages.entries.iterator()
		while (iterator.hasNext()) {
			val (userId, messages) = iterator.next()
			if (messages.isNullOrEmpty()) {
				iterator.remove()
				notificationsByUser.remove(userId)
				val notifyId = userId.hashCode()
				try {
					notificationManager.cancel(null, notifyId)
				} catch (e: Exception) {
					AppLogger.e(e, "Cancel notification with id = $notifyId")
				}
			}
		}
		// Here singleMessage means the page has one sender, unlike in queueInAppMessage, where it
		// means the sender's first message.
		val singleMessage = userMessages.size == 1
		// Each remaining sender is reposted with pageIdStr as its channel.
		userMessages.forEach { (userId, messages) ->
			postUserNotification(pageIdStr, userId, messages, singleMessage, inApp)
		}
	}
}
