package com.evrilin.push

import app.action.PushAction
import app.action.PushActionMapper
import com.braze.push.BrazeFirebaseMessagingService
import com.bumptech.glide.e_2
import com.evrilin.di.appScopedInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evrilin.data.api.dto.PushMessageDto
import com.mobile.analytics.generated.Push
import com.mobile.analytics.generated.PushTypeParam
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.conversation3.ConversationSyncRepository
import di.SessionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogForest.forest
import app.conversation5.PushMessageEvent
import app.conversation5.PushNotificationConfig
import app.conversation5.PushNotificationHandler
import app.conversation5.PushSource
import app.inbox.SessionPrefs
import tracking.AnalyticsTracker

class PushMessageService : FirebaseMessagingService() {

    lateinit var dispatcher: PushNotificationHandler

    lateinit var moshi: Moshi

    lateinit var appScope: CoroutineScope

    lateinit var prefs: SessionPrefs

    lateinit var analytics: AnalyticsTracker

    lateinit var notificationRouter: PushNotificationConfig

    private var inboxUpdater: PushSource? = null

    private val dtoAdapter: JsonAdapter<PushMessageDto> by lazy {
        moshi.adapter(PushMessageDto::class.java)
    }

    override fun onCreate() {
        // Assigned before super.onCreate() so they are ready before any message callback uses
        // them.
        appScopedInjector.inject(this)

        // Inbox updates need a session; when signed out there is no updater, and conversation
        // pushes are only dispatched.
        inboxUpdater = if (prefs.store.getBoolean("signed_in", false)) {
            val application = e_2.i(this)
            // the session component is created once and cached on the application
            val sessionComponent = synchronized(SessionComponent::class.java) {
                application.getComponent(SessionComponent::class.java)
                    ?: e_2.m(application).sessionComponentBuilder().build().also {
                        application.putComponent(SessionComponent::class.java, it)
                    }
            }
            PushSource((sessionComponent as SessionComponent).syncRepositoryProvider.get() as ConversationSyncRepository)
        } else {
            null
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages that Braze handles go no further.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            forest.info("Braze successfully handled the message")
            return
        }

        val data: Map<String, String> = message.data
        forest.info("Received new push message data: $data")

        var push: PushAction? = null
        // The payload is JSON under key "k". A missing, empty or unparseable payload, or one that
        // parses or maps to null, ends at the null check below.
        val json = data["k"]
        if (json.isNullOrEmpty()) {
            forest.warn("Message content is empty or missing")
        } else {
            // Parse errors are logged and swallowed so one bad push cannot crash the service.
            push = runCatching {
                dtoAdapter.fromJson(json)?.let(PushActionMapper::fromDto)
            }.onFailure {
                forest.error(it, "Failed to parse the push message JSON")
            }.getOrNull()
        }
        if (push == null) return
        forest.info("Push message parsed successfully: $push")

        analytics.track(Push.ReceivedEvent(PushTypeParam(push.getAnalyticsType())))

        e_2.A(dispatcher.events, PushMessageEvent(push))

        if (push is PushAction.LcMessageAction) {
            // Only conversation messages refresh the inbox, launched in the app scope so the
            // update outlives this callback.
            inboxUpdater?.let { appScope.launch { it.updateInbox(push) } }
        }
    }

    override fun onNewToken(token: String) {
        forest.info("New push token received")
        // Registration runs asynchronously in the app scope instead of blocking this callback.
        appScope.launch { registerFcmToken(token) }
    }

}
