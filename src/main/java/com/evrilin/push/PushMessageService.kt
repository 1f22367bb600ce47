/*
 * Firebase messaging service that lets Braze handle its own pushes first. Otherwise it parses the
 * JSON string under data key "k" into a PushMessageDto, converts it to a PushMessageBo, records an
 * analytics event and passes it to the dispatcher. Missing content or any parse failure is logged
 * and the message dropped. New tokens are saved in a coroutine on the app scope, and onCreate
 * injects the lateinit dependencies before calling super.
 */
package com.evrilin.push

import com.evrilin.push.domain.PushMessageBo
import com.evrilin.push.domain.toPushMessageBo
import com.braze.push.BrazeFirebaseMessagingService
import com.evrilin.di.appScopedInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evrilin.data.api.dto.PushMessageDto
import com.mobile.analytics.Analytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.evrilin.data.prefs.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogForest.forest

class PushMessageService : FirebaseMessagingService() {

    lateinit var dispatcher: PushMessageDispatcher

    lateinit var moshi: Moshi

    lateinit var appScope: CoroutineScope

    lateinit var prefs: UserPrefs

    lateinit var analytics: Analytics

    lateinit var savePushTokenUC: SavePushTokenUC

    /**
     * Lazy, so the adapter is built only after injection has set moshi.
     */
    private val dtoAdapter: JsonAdapter<PushMessageDto> by lazy {
        moshi.adapter(PushMessageDto::class.java)
    }

    override fun onCreate() {
        appScopedInjector.inject(this)

        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            forest.info("Braze successfully handled the message")
            return
        }

        val data: Map<String, String> = message.data
        forest.info("Received new push message data: $data")

        var push: PushMessageBo? = null
        val json = data["k"]
        if (json.isNullOrEmpty()) {
            forest.warn("Message content is empty or missing")
        } else {
            // Errors from malformed JSON and from conversion both end up as a logged null.
            push = runCatching {
                dtoAdapter.fromJson(json)?.toPushMessageBo()
            }.onFailure {
                forest.error(it, "Failed to parse the push message JSON")
            }.getOrNull()
        }
        if (push == null) return
        forest.info("Push message parsed successfully: $push")

        analytics.trackPushReceived(push.analyticsType)

        dispatcher.dispatch(push)
    }

    override fun onNewToken(token: String) {
        forest.info("New push token received")
        // The save runs as a coroutine on appScope rather than inside this callback.
        appScope.launch { savePushTokenUC(token) }
    }

}
