/*
 * Turns each downstream WebSocket JSON frame into a DataViewModel event through Moshi, which calls
 * parse with the frame's reader plus delegate adapters for messages, conversations and label
 * updates. parse first reads the top-level uid and method from peeked copies of the reader, then
 * consumes the real frame once: subscribe, unsubscribe and connect become events carrying the uid,
 * and message descends into body.data. parseData peeks the event name inside that data object and
 * passes the still-unread object to a per-event reader, which consumes it and builds a typed
 * event. Many of these readers throw through requireNotNull when a required field is absent; the
 * model-based ones return null instead. Unknown methods give null, and unknown events are logged
 * and wrapped in UnrecognizedEvent.
 */
package com.evrilin.data.api.service.ws.dto.downstream

import app.pageevents.AccountStatusChanged
import pageevents.ChannelStatus
import pageevents.ChatState
import pageevents.ComposableAction
import pageevents.ConnectEvent
import pageevents.DataViewModel
import pageevents.EmailCreator
import pageevents.EmptyResult
import pageevents.FbGuestChatChannelIdCreator
import pageevents.FeedCommentParams
import pageevents.ButtonItemComponent
import pageevents.ConnectInstagramMultiAccountViewModelFactory
import pageevents.MessageEvent
import pageevents.MetaConnectCallbacks
import app.pageevents.PageNotifyNewMessageChanged
import app.pageevents.PageOpenThreadCountChanged
import app.pageevents.ScreenEvent
import pageevents.SubscribeEvent
import app.pageevents.SubscriberLabelsUpdated
import pageevents.SystemChannelIdCreator
import app.pageevents.ThreadEvent
import app.pageevents.ThreadMessaged
import app.pageevents.ThreadRead
import app.pageevents.ThreadUpdated
import app.pageevents.ThreadUserRead
import pageevents.ActionRequest
import pageevents.UnrecognizedEvent
import pageevents.UnsubscribeEvent
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.ui.livechat.common.data.ConversationLabelUpdateDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import feedback.AiFeedbackStatus
import json.JsonHelpers
import logging.LogForest

/**
 * Holds no fields: every Options value and accumulator is local to a call, so one instance can
 * serve any number of parses at once.
 */
object DownstreamMessageJsonReader {

    /**
     * Moshi hands over a reader positioned at a frame object, and the extra JsonAdapter parameters
     * are resolved as delegate adapters. Both peeks scan the whole object, so key order does not
     * matter: {"method":"connect","uid":"u7"} and {"uid":"u7","method":"connect"} both give
     * ConnectEvent("u7").
     */
    @FromJson
    fun parse(
        reader: JsonReader,
        messageAdapter: JsonAdapter<MessageDto>,
        conversationAdapter: JsonAdapter<ConversationDto>,
        labelAdapter: JsonAdapter<ConversationLabelUpdateDto>,
    ): DataViewModel? {
        // Stays null unless a message frame actually contains body.data, so a message frame
        // without body or data yields null rather than an error.
        var message: DataViewModel? = null
        // Only the subscribe, unsubscribe and connect branches need uid; checkNotNull throws
        // IllegalStateException there when the key is missing or null.
        var uid: String? = null

        // Peek ahead for the uid and method without consuming the reader.
        val requestOption = JsonReader.Options.of("uid")
        // peekJson gives an independent reader over the same input, so this scan leaves reader at
        // the start of the frame and the full read below still sees every field.
        reader.peekJson().run {
            beginObject()
            while (hasNext()) {
                // On a name not in the options, selectName returns -1 without consuming it, so the
                // else branch gets the reader still positioned at that name.
                when (selectName(requestOption)) {
                    0 -> {
                        uid = JsonHelpers.nextNullableString(this)
                    }

                    else -> JsonHelpers.skipField(this)
                }
            }
            endObject()
        }

        val methodOption = JsonReader.Options.of("method")
        // Unlike uid, method is read with nextString, which in Moshi throws JsonDataException on a
        // JSON null. A frame without the key leaves method null, so it falls to the final else.
        val method: String? = reader.peekJson().run {
            beginObject()
            var method: String? = null
            while (hasNext()) {
                when (selectName(methodOption)) {
                    0 -> method = nextString()
                    else -> JsonHelpers.skipField(this)
                }
            }
            endObject()
            method
        }

        when (method) {
            "subscribe" -> {
                // The peeks did not advance reader, so the frame object must still be consumed
                // here, or Moshi would see an unfinished value.
                JsonHelpers.skipObject(reader)
                return SubscribeEvent(checkNotNull(uid))
            }

            "unsubscribe" -> {
                JsonHelpers.skipObject(reader)
                return UnsubscribeEvent(checkNotNull(uid))
            }

            "connect" -> {
                JsonHelpers.skipObject(reader)
                return ConnectEvent(checkNotNull(uid))
            }

            "message" -> {
                // Only body is opened and only its data member is decoded; sibling keys at both
                // levels are handed to JsonHelpers.skipField.
                val bodyOption = JsonReader.Options.of("body")
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(bodyOption)) {
                        0 -> {
                            val dataOption = JsonReader.Options.of("data")
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.selectName(dataOption)) {
                                    0 -> {
                                        // reader is positioned at the data value, an object. If
                                        // data appears more than once, the last result replaces
                                        // earlier ones. A null from parseData becomes parse's
                                        // return value.
                                        message = reader.parseData(
                                            messageAdapter,
                                            conversationAdapter,
                                            labelAdapter
                                        )
                                    }

                                    else -> JsonHelpers.skipField(reader)
                                }
                            }
                            reader.endObject()
                        }

                        else -> JsonHelpers.skipField(reader)
                    }
                }
                // Closing the frame only after the loop lets fields such as method and uid appear
                // before or after body.
                reader.endObject()
            }

            else -> JsonHelpers.skipObject(reader)
        }
        return message
    }

    @ToJson
    fun toJson(message: DataViewModel): String {
        return "ws_message"
    }

    /**
     * Shape: {"event":"lc_sent","model":{...}}. The event key and the payload are siblings in one
     * object, so the event is peeked first and the chosen reader then consumes that whole object,
     * event key included.
     */
    private fun JsonReader.parseData(
        messageAdapter: JsonAdapter<MessageDto>,
        conversationAdapter: JsonAdapter<ConversationDto>,
        labelAdapter: JsonAdapter<ConversationLabelUpdateDto>
    ): ThreadEvent? {
        val eventOption = JsonReader.Options.of("event")
        // Peeking makes the lookup independent of key order; the event may even follow model.
        // nextNullableString is used, so a JSON null event reaches the else branch.
        val event: String? = peekJson().run {
            beginObject()
            var event: String? = null
            while (hasNext()) {
                when (selectName(eventOption)) {
                    0 -> event = JsonHelpers.nextNullableString(this)
                    else -> JsonHelpers.skipField(this)
                }
            }
            endObject()
            event
        }

        // Example: event "thread_read" with a model object gives ThreadRead(conversation);
        // "flow_published" gives ScreenEvent whatever else is in the object.
        return when (event) {
            "lc_sent", "lc_received" -> parseMessage(messageAdapter)
            "lc_echo" -> parseLcEcho(messageAdapter)
            "lc_ig_message_reacted" -> parseInstagramMessageReacted()
            "lc_ig_message_unreacted" -> parseInstagramMessageUnreacted()
            "thread_updated" -> parseThreadUpdated(conversationAdapter)
            "thread_read" -> parseThreadRead(conversationAdapter)
            "thread_messaged" -> parseThreadMessaged(conversationAdapter)
            "label_created" -> parseLabelCreated(labelAdapter)
            "label_updated" -> parseLabelUpdated(labelAdapter)
            "label_assignment_finished" -> parseLabelAssignmentFinished()
            "label_deleted" -> parseLabelDeleted()
            "flow_published" -> parseFlowPublished()
            "subscriber_labels_updated" -> parseSubscriberLabelsUpdated()
            "subscriber_ai_labels_feedback_updated" -> parseSubscriberAiLabelFeedbackUpdated()
            "mobile_toggle_push" -> parsePageNotifyNewMessageChanged()
            "thread_user_read" -> parseThreadUserRead()
            "admin_assigned_threads_count" -> parseAdminAssignedThreadsCount()
            "account_updated" -> parseAccountUpdated()
            "account_pro_status_unblocked" -> parseAccountProStatusUnblocked()
            "account_pro_status_blocked" -> parseAccountProStatusBlocked()
            "account_status_updated" -> parseAccountStatusChanged()
            "account_subscriber_limit_warning" -> parseAccountSubscriberLimitWarning()
            "subscription_updated" -> parseSubscriptionUpdated()
            else -> {
                // readJsonValue consumes the unread data object, which keeps the caller's body
                // loop aligned, and its Map or List form is logged for inspection.
                LogForest.logger.log(
                    "WebSocket DataMessage: unknown event [$event]",
                    "object" to readJsonValue().toString()
                )
                // A missing or null event name is reported as the literal "...".
                UnrecognizedEvent(event ?: "...")
            }
        }
    }

    /**
     * Handles lc_sent and lc_received. The event key is skipped here like any other non-model
     * field. Without a model key, or when the adapter returns null, the result is null.
     */
    private fun JsonReader.parseMessage(adapter: JsonAdapter<MessageDto>): MessageEvent? {
        var message: MessageDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> message = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return message?.let { MessageEvent(it) }
    }

    /**
     * Reads the model field of an lc_echo object into a MessageEvent, or null when model is
     * absent.
     */
    private fun JsonReader.parseLcEcho(adapter: JsonAdapter<MessageDto>): ThreadEvent? {
        var message: MessageDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> message = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return message?.let { MessageEvent(it) }
    }

    /**
     * Names are compared with nextName and plain string matching, and unknown keys are dropped
     * with skipValue. Both keys are required, otherwise IllegalArgumentException. Example
     * {"message_id":"m1","emoji":"x"} gives EmailCreator("m1","x"). Moshi's nextString also
     * accepts a numeric message_id and returns its text.
     */
    private fun JsonReader.parseInstagramMessageReacted(): EmailCreator {
        var messageId: String? = null
        var emoji: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "message_id" -> messageId = nextString()
                "emoji" -> emoji = nextString()
                else -> skipValue()
            }
        }
        endObject()
        return EmailCreator(
            messageId = requireNotNull(messageId),
            emoji = requireNotNull(emoji),
        )
    }

    /**
     * Same fields and rules as the reacted case, but builds ComposableAction.
     */
    private fun JsonReader.parseInstagramMessageUnreacted(): ComposableAction {
        var messageId: String? = null
        var emoji: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "message_id" -> messageId = nextString()
                "emoji" -> emoji = nextString()
                else -> skipValue()
            }
        }
        endObject()
        return ComposableAction(
            messageId = requireNotNull(messageId),
            emoji = requireNotNull(emoji),
        )
    }

    /**
     * Decodes model with the conversation adapter. A missing model yields null, which parse
     * returns as the whole result.
     */
    private fun JsonReader.parseThreadUpdated(adapter: JsonAdapter<ConversationDto>): ThreadUpdated? {
        var conversation: ConversationDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> conversation = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return conversation?.let { ThreadUpdated(it) }
    }

    /**
     * Same model handling as thread_updated, producing ThreadRead.
     */
    private fun JsonReader.parseThreadRead(adapter: JsonAdapter<ConversationDto>): ThreadRead? {
        var conversation: ConversationDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> conversation = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return conversation?.let { ThreadRead(it) }
    }

    /**
     * Same model handling as thread_updated, producing ThreadMessaged.
     */
    private fun JsonReader.parseThreadMessaged(adapter: JsonAdapter<ConversationDto>): ThreadMessaged? {
        var conversation: ConversationDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> conversation = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return conversation?.let { ThreadMessaged(it) }
    }

    /**
     * Decodes model with the label-update adapter; absent model gives null.
     */
    private fun JsonReader.parseLabelCreated(adapter: JsonAdapter<ConversationLabelUpdateDto>): ButtonItemComponent? {
        var label: ConversationLabelUpdateDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> label = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return label?.let { ButtonItemComponent(it) }
    }

    /**
     * Same as label_created but wraps the label in SystemChannelIdCreator.
     */
    private fun JsonReader.parseLabelUpdated(adapter: JsonAdapter<ConversationLabelUpdateDto>): SystemChannelIdCreator? {
        var label: ConversationLabelUpdateDto? = null
        val modelOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(modelOption)) {
                0 -> label = adapter.fromJson(this)
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return label?.let { SystemChannelIdCreator(it) }
    }

    /**
     * Moshi's nextLong accepts both 17 and "17", so either form of label_id gives labelId 17. A
     * missing label_id throws.
     */
    private fun JsonReader.parseLabelAssignmentFinished(): FbGuestChatChannelIdCreator {
        var labelId: Long? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "label_id" -> labelId = nextLong()
                else -> skipValue()
            }
        }
        endObject()
        return FbGuestChatChannelIdCreator(labelId = requireNotNull(labelId))
    }

    /**
     * account_id is read as a number and passed on as decimal text: {"id":5,"account_id":42} gives
     * EmptyResult(id=5, accountId="42").
     */
    private fun JsonReader.parseLabelDeleted(): EmptyResult {
        var id: Long? = null
        var accountId: Long? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "id" -> id = nextLong()
                "account_id" -> accountId = nextLong()
                else -> skipValue()
            }
        }
        endObject()
        return EmptyResult(
            id = requireNotNull(id),
            accountId = requireNotNull(accountId).toString(),
        )
    }

    /**
     * skipValue discards the whole data object, event key included; the object carries no fields
     * this event needs.
     */
    private fun JsonReader.parseFlowPublished(): ScreenEvent {
        skipValue()
        return ScreenEvent
    }

    /**
     * account_id is numeric on the wire and becomes text, for example 42 gives "42". Label ids are
     * numbers or numeric strings, and all four keys are required.
     */
    private fun JsonReader.parseSubscriberLabelsUpdated(): SubscriberLabelsUpdated {
        var threadUserId: String? = null
        var accountId: String? = null
        var addedIds: ArrayList<Long>? = null
        var removedIds: ArrayList<Long>? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "account_id" -> accountId = nextLong().toString()
                "subscriber_id" -> threadUserId = nextString()
                "added_label_ids" -> {
                    // The list is created only when the key appears, so [] gives an empty list
                    // while a missing key fails requireNotNull. Example ["5",9] gives [5,9],
                    // because nextString returns numbers as text before toLong. A non-numeric
                    // entry throws NumberFormatException.
                    addedIds = arrayListOf()
                    beginArray()
                    while (hasNext()) {
                        addedIds.add(nextString().toLong())
                    }
                    endArray()
                }

                "removed_label_ids" -> {
                    // Built the same way as addedIds, with the same empty-versus-missing rule.
                    removedIds = arrayListOf()
                    beginArray()
                    while (hasNext()) {
                        removedIds.add(nextString().toLong())
                    }
                    endArray()
                }

                else -> skipValue()
            }
        }
        endObject()
        return SubscriberLabelsUpdated(
            accountId = requireNotNull(accountId),
            subscriberId = requireNotNull(threadUserId),
            addedIds = requireNotNull(addedIds),
            removedIds = requireNotNull(removedIds),
        )
    }

    /**
     * Reads account, subscriber, message id and feedback status into an ActionRequest. All four
     * are required, and account_id is numeric on the wire, returned as text.
     */
    private fun JsonReader.parseSubscriberAiLabelFeedbackUpdated(): ActionRequest {
        var accountId: String? = null
        var subscriberId: String? = null
        var messageId: Long? = null
        var status: AiFeedbackStatus? = null
        beginObject()
        while (hasNext()) {
            while (hasNext()) {
                // feedback_status "good", "bad", "bad_reverted" and "unknown" map to their enum
                // values, and any other string also maps to UNKNOWN, so "neutral" gives UNKNOWN
                // rather than an error.
                when (nextName()) {
                    "account_id" -> accountId = nextLong().toString()
                    "subscriber_id" -> subscriberId = nextString()
                    "feedback_message_id" -> messageId = nextLong()
                    "feedback_status" -> status = when (nextString()) {
                        "good" -> AiFeedbackStatus.GOOD
                        "bad" -> AiFeedbackStatus.BAD
                        "bad_reverted" -> AiFeedbackStatus.BAD_REVERTED
                        "unknown" -> AiFeedbackStatus.UNKNOWN
                        else -> AiFeedbackStatus.UNKNOWN
                    }

                    else -> skipValue()
                }
            }
        }
        endObject()
        return ActionRequest(
            accountId = requireNotNull(accountId),
            subscriberId = requireNotNull(subscriberId),
            messageId = requireNotNull(messageId),
            status = requireNotNull(status),
        )
    }

    /**
     * Discards the payload and returns the singleton object.
     */
    private fun JsonReader.parseSubscriptionUpdated(): ConnectInstagramMultiAccountViewModelFactory {
        skipValue()
        return ConnectInstagramMultiAccountViewModelFactory
    }

    private fun JsonReader.parsePageNotifyNewMessageChanged(): PageNotifyNewMessageChanged {
        var pageNotifyAccountId: String? = null
        var pageNotifyMobilePushEnabled: Boolean? = null

        // Each field name maps to a reader that stores its value.
        val objectJsonReaderThunkMap = mapOf<String, () -> Unit>(
            "account_id" to { pageNotifyAccountId = nextString() },
            "mobile_push_enabled" to { pageNotifyMobilePushEnabled = nextBoolean() },
        )
        beginObject()
        while (hasNext()) {
            // The map is passed with the reader. Invoking one of its lambdas reads the current
            // value from this same reader and assigns the matching local var.
            JsonHelpers.dispatchField(this, objectJsonReaderThunkMap)
        }
        endObject()

        // Both values are required. mobile_push_enabled must be a JSON boolean, since nextBoolean
        // throws on anything else.
        return PageNotifyNewMessageChanged(
            accountId = requireNotNull(pageNotifyAccountId),
            mobilePushEnabled = requireNotNull(pageNotifyMobilePushEnabled),
        )
    }

    /**
     * Uses the same map-of-lambdas pattern for id (string), event_id (long) and account_id
     * (string). All three are required.
     */
    private fun JsonReader.parseThreadUserRead(): ThreadUserRead {
        var threadUserEventId: Long? = null
        var threadUserId: String? = null
        var accountId: String? = null

        val objectJsonReaderThunkMap = mapOf<String, () -> Unit>(
            "id" to { threadUserId = nextString() },
            "event_id" to { threadUserEventId = nextLong() },
            "account_id" to { accountId = nextString() },
        )
        beginObject()
        while (hasNext()) {
            JsonHelpers.dispatchField(this, objectJsonReaderThunkMap)
        }
        endObject()

        return ThreadUserRead(
            id = requireNotNull(threadUserId),
            eventId = requireNotNull(threadUserEventId),
            accountId = requireNotNull(accountId)
        )
    }

    /**
     * The fields sit inside model, and other top-level keys are skipped. Example
     * {"model":{"account_id":"a","user_id":3,"assigned_threads_count":12}} gives
     * FeedCommentParams("a", creatorAdminId=3, 12). All three values are required.
     */
    private fun JsonReader.parseAdminAssignedThreadsCount(): FeedCommentParams {
        var userId: Int? = null
        var accountId: String? = null
        var assignedThreadsCount: Int? = null
        val rootOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(rootOption)) {
                0 -> {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "account_id" -> accountId = nextString()
                            "user_id" -> userId = nextInt()
                            "assigned_threads_count" -> assignedThreadsCount = nextInt()
                            else -> skipValue()
                        }
                    }
                    endObject()
                }

                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        return FeedCommentParams(
            accountId = requireNotNull(accountId),
            creatorAdminId = requireNotNull(userId),
            assignedThreadsCount = requireNotNull(assignedThreadsCount),
        )
    }

    /**
     * Reads model.page_id and model.threads_statuses. Example
     * {"model":{"page_id":"p","threads_statuses":{"opened":3,"new":null}}} gives accountId "p",
     * opened 3 and new null.
     */
    private fun JsonReader.parseAccountUpdated(): PageOpenThreadCountChanged {
        var pageId: String? = null
        var openedThreadsCount: Number? = null
        var newThreadsCount: Int? = null
        val rootOption = JsonReader.Options.of("model")
        beginObject()
        while (hasNext()) {
            when (selectName(rootOption)) {
                0 -> {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "page_id" -> pageId = nextString()
                            "threads_statuses" -> {
                                beginObject()
                                while (hasNext()) {
                                    when (nextName()) {
                                        "opened" -> openedThreadsCount = nextInt()
                                        "new" -> {
                                            // nextInt throws on a null token, so null is checked
                                            // first. nextNull consumes it and leaves
                                            // newThreadsCount null, a value the result accepts.
                                            newThreadsCount = if (peek() != JsonReader.Token.NULL) nextInt()
                                            else nextNull<Int>()
                                        }
                                        else -> skipValue()
                                    }
                                }
                                endObject()
                            }
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
                else -> JsonHelpers.skipField(this)
            }
        }
        endObject()
        // page_id and opened are required. new may be missing or null.
        return PageOpenThreadCountChanged(
            accountId = requireNotNull(pageId),
            openedThreadsCount = requireNotNull(openedThreadsCount).toInt(),
            newThreadsCount = newThreadsCount,
        )
    }

    /**
     * Only account_id is read and required; everything else is skipped.
     */
    private fun JsonReader.parseAccountProStatusUnblocked(): ChannelStatus {
        var accountId: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "account_id" -> accountId = nextString()
                else -> skipValue()
            }
        }
        endObject()
        return ChannelStatus(
            accountId = requireNotNull(accountId),
        )
    }

    /**
     * subscribersLimitWarning starts at 0, so a payload without model yields subscriberTotal 0.
     */
    private fun JsonReader.parseAccountProStatusBlocked(): MetaConnectCallbacks {
        var accountId: String? = null
        var subscribersLimitWarning: Int? = 0
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "account_id" -> accountId = nextString()
                "model" -> {
                    val modelOption = JsonReader.Options.of("subscribers_total")
                    var subscribersTotal: Int? = null
                    beginObject()
                    while (hasNext()) {
                        when (selectName(modelOption)) {
                            0 -> subscribersTotal = nextInt()
                            else -> JsonHelpers.skipField(this)
                        }
                    }
                    endObject()
                    // This assignment replaces the 0 default. If model lacks subscribers_total,
                    // the value becomes null and requireNotNull below throws.
                    // {"account_id":"a","model":{"subscribers_total":900}} gives 900.
                    subscribersLimitWarning = subscribersTotal
                }

                else -> skipValue()
            }
        }
        endObject()
        return MetaConnectCallbacks(
            accountId = requireNotNull(accountId),
            subscriberTotal = requireNotNull(subscribersLimitWarning),
        )
    }

    /**
     * Same shape and defaults as the blocked case, but builds ChatState. No model keeps 0, and a
     * model without subscribers_total throws.
     */
    private fun JsonReader.parseAccountSubscriberLimitWarning(): ChatState {
        var accountId: String? = null
        var subscribersLimitWarning: Int? = 0
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "account_id" -> accountId = nextString()
                "model" -> {
                    val rootOption = JsonReader.Options.of("subscribers_total")
                    var subscribersTotal: Int? = null
                    beginObject()
                    while (hasNext()) {
                        when (selectName(rootOption)) {
                            0 -> subscribersTotal = nextInt()
                            else -> JsonHelpers.skipField(this)
                        }
                    }
                    endObject()
                    // subscribers_total missing inside model sets null here, which fails the
                    // requireNotNull check below.
                    subscribersLimitWarning = subscribersTotal
                }

                else -> skipValue()
            }
        }
        endObject()
        return ChatState(
            accountId = requireNotNull(accountId),
            subscribersLimitWarning = requireNotNull(subscribersLimitWarning),
        )
    }

    /**
     * status comes only from model.status; a top-level status key is dropped by skipValue. Example
     * {"account_id":"a","model":{"status":"active"}} gives AccountStatusChanged("a","active").
     */
    private fun JsonReader.parseAccountStatusChanged(): AccountStatusChanged {
        var accountId: String? = null
        var status: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "account_id" -> accountId = nextString()
                "model" -> {
                    val statusOption = JsonReader.Options.of("status")
                    var modelStatus: String? = null
                    beginObject()
                    while (hasNext()) {
                        when (selectName(statusOption)) {
                            0 -> modelStatus = nextString()
                            else -> JsonHelpers.skipField(this)
                        }
                    }
                    endObject()
                    // A model without status leaves null here, and requireNotNull then throws.
                    status = modelStatus
                }

                else -> skipValue()
            }
        }
        endObject()
        return AccountStatusChanged(
            accountId = requireNotNull(accountId),
            status = requireNotNull(status),
        )
    }

}
