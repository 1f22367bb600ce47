/*
 * Runs push-message display and notification dismissals one at a time, in send order, by queueing
 * each request as an Op on an unbounded channel that is consumed on the notification dispatcher.
 * The public methods only enqueue work and return. Two volatile flags are read when each message
 * is handled: one tracks the foreground state from the checker, and the other records whether
 * in-app notifications are muted. Together they decide whether a notification is shown and whether
 * it is flagged as in-app. All notification work goes through a lazily built
 * NotificationHelperApi24.
 */
package com.evrilin.push

import android.content.Context
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.NotificationDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.domain.PushMessageBo
import com.evrilin.timber.Timber
import com.evrilin.ui.settings.notification.presentation.CheckAppNotifications
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AppScope
class PushMessageDispatcher @Inject constructor(
    private val context: Context,
    private val prefs: UserPrefs,
    fgChecker: ForegroundChecker,
    appScope: CoroutineScope,
    @NotificationDispatcher dispatcher: CoroutineDispatcher
) : PushMessageDismisser, CheckAppNotifications, InAppNotificationsMuter {

    /**
     * With unlimited capacity, trySendBlocking never waits for space, so callers on any thread
     * return right away.
     */
    private val opChannel = Channel<Op>(Channel.UNLIMITED)
    private val notifHelper by lazy { NotificationHelperApi24(context) }
    /**
     * The foreground collector writes this flag and the dispatcher thread reads it, so volatile is
     * needed to see the latest value. It stays false until the checker first emits.
     */
    @Volatile
    private var isAppForeground = false
    /**
     * Written on the caller's thread and read on the dispatcher thread inside
     * showNotificationIfNeeded.
     */
    @Volatile
    private var areInAppNotificationsMuted = false

    init {
        fgChecker.state()
            .onEach { isAppForeground = it }
            .launchIn(appScope)

        // All operations are handled sequentially on the notification dispatcher
        opChannel.consumeAsFlow()
            .onEach { handleOp(it) }
            .flowOn(dispatcher)
            .launchIn(appScope)
    }


    /**
     * Only enqueues the message; it is handled after every op sent before it.
     */
    fun dispatch(pushMessage: PushMessageBo) {
        opChannel.trySendBlocking(Op.Msg(pushMessage))
    }

    override fun dismissForUser(pageId: Page.Id, userId: User.Id) {
        opChannel.trySendBlocking(Op.DismissForUser(pageId, userId))
    }

    override fun dismissForPage(pageId: Page.Id) {
        opChannel.trySendBlocking(Op.DismissForPage(pageId))
    }

    override fun dismissAll() {
        opChannel.trySendBlocking(Op.DismissAll)
    }

    private suspend fun handleOp(op: Op) {
        when (op) {
            is Op.Msg -> handlePushMessage(op.pushMessage)
            is Op.DismissForUser -> handleDismissForUser(op.pageId, op.userId)
            is Op.DismissForPage -> handleDismissForPage(op.pageId)
            Op.DismissAll -> handleDismissAll()
        }
    }

    private fun handleDismissAll() {
        notifHelper.handleDismissAll()
    }

    private suspend fun handleDismissForUser(pageId: Page.Id, userId: User.Id) {
        notifHelper.handleDismissForUser(pageId, userId)
    }

    private fun handleDismissForPage(pageId: Page.Id) {
        notifHelper.handleDismissForPage(pageId)
    }

    /**
     * LcMessage and AssignTo skip the notification only when the app is in the foreground and both
     * the last active page and user match the message. For example, foreground on the same page
     * with a different user still shows it. Deeplink is always shown, never in-app. Unknown is
     * only logged.
     */
    private suspend fun handlePushMessage(msg: PushMessageBo) {
        when (msg) {
            is PushMessageBo.LcMessage -> showNotificationIfNeeded(
                msg,
                showPredicate = {
                    !isAppForeground || prefs.lastActivePageId != it.pageId || prefs.lastActiveUserId != it.userId
                },
                inAppPredicate = {
                    prefs.lastActivePageId == it.pageId
                }
            )
            is PushMessageBo.Deeplink -> showNotificationIfNeeded(msg)
            is PushMessageBo.AssignTo -> showNotificationIfNeeded(
                msg,
                showPredicate = {
                    !isAppForeground || prefs.lastActivePageId != it.pageId || prefs.lastActiveUserId != it.userId
                },
                inAppPredicate = {
                    prefs.lastActivePageId == it.pageId
                }
            )
            is PushMessageBo.Unknown -> Timber.w("Unknown push message received", "msg" to "$msg")
        }
    }

    /**
     * The defaults show every message and never flag it as in-app. The predicates read prefs when
     * the message is handled, not when it was dispatched.
     */
    private suspend fun <M : PushMessageBo> showNotificationIfNeeded(
        message: M,
        showPredicate: (M) -> Boolean = { true },
        inAppPredicate: (M) -> Boolean = { false }
    ) {
        if (showPredicate(message)) {
            // The in-app flag needs three things: the app is in the foreground, in-app
            // notifications are not muted, and inAppPredicate passes.
            notifHelper.showNotification(
                message,
                isAppForeground && !areInAppNotificationsMuted && inAppPredicate(message)
            )
        }
    }

    override fun areNotificationsEnabled(): Boolean {
        return notifHelper.areNotifEnabled()
    }

    /**
     * This changes only the in-app flag of messages handled after the write. Whether a
     * notification is shown is not affected.
     */
    override fun shouldMuteInAppNotifications(mute: Boolean) {
        areInAppNotificationsMuted = mute
    }
}
