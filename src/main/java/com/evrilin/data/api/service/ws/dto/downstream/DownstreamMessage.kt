/*
 * Defines a closed set of incoming message types, split into Control messages that each carry only
 * a uid string and Data events that carry conversation, message, label or account payloads.
 * Because every class is sealed, a when expression over DownstreamMessage, Control or Data can
 * cover every case without an else branch. There are two Unknown fallbacks: one inside Data
 * holding an event string, and one at the top level holding a value string.
 */
package com.evrilin.data.api.service.ws.dto.downstream

import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.ui.livechat.common.data.ConversationLabelUpdateDto
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo

sealed class DownstreamMessage {

    /**
     * The Control cases differ only by type, so two instances of the same case are equal exactly
     * when their uid strings match.
     */
    sealed class Control : DownstreamMessage() {

        data class Ping(val uid: String) : Control()

        data class Pong(val uid: String) : Control()

        data class Connect(val uid: String) : Control()

        data class Subscribe(val uid: String) : Control()

        data class Unsubscribe(val uid: String) : Control()
    }

    sealed class Data : DownstreamMessage() {

        data class ThreadRead(val conversation: ConversationDto) : Data()

        data class ThreadUserRead(
            val id: String,
            val eventId: Long,
            val pageId: String,
        ) : Data()

        data class ThreadUpdated(val conversation: ConversationDto) : Data()

        data class ThreadMessaged(val conversation: ConversationDto) : Data()

        /**
         * newThreadCount is nullable while openThreadCount is not, so consumers must handle a
         * missing new-thread count.
         */
        data class PageOpenThreadCountChanged(
            val pageId: String,
            val openThreadCount: Int,
            val newThreadCount: Int?,
        ) : Data()

        data class AdminAssignedThreadsCount(
            val pageId: String,
            val managerId: Int,
            val openThreadCount: Int,
        ) : Data()

        data class PageNotifyNewMessageChanged(
            val pageId: String,
            val pushEnabled: Boolean,
        ) : Data()

        /**
         * Label changes come as two separate lists of Long ids, and the type allows either list to
         * be empty.
         */
        data class SubscriberLabelsUpdated(
            val pageId: String,
            val userId: String,
            val addedLabelIds: List<Long>,
            val removedLabelIds: List<Long>,
        ) : Data()

        /**
         * FlowPublished is a singleton object with no payload, so every reference to it is the
         * same instance.
         */
        object FlowPublished : Data()

        /** "subscription_updated": carries nothing the app reads. */
        object SubscriptionUpdated : Data()

        data class SubscriberAiLabelFeedbackUpdated(
            val pageId: String,
            val userId: String,
            val feedbackMessageId: Long,
            val feedbackStatus: ConversationLabelAiFeedbackStatusBo,
        ) : Data()

        data class LabelCreated(val label: ConversationLabelUpdateDto) : Data()

        data class LabelUpdated(val label: ConversationLabelUpdateDto) : Data()

        data class LabelDeleted(
            val labelId: Long,
            val pageId: String,
        ) : Data()

        data class LiveChatMsg(val message: MessageDto) : Data()

        data class AccountStatusChanged(
            val pageId: String,
            val status: String,
        ) : Data()

        data class InstagramMessageReacted(
            val mId: String,
            val reactionEmoji: String,
        ) : Data()

        data class InstagramMessageUnreacted(
            val mId: String,
            val reactionEmoji: String,
        ) : Data()

        data class AccountSubscriberLimitWarning(val pageId: String, val subscribersTotal: Int) : Data()

        data class AccountProStatusBlocked(val pageId: String, val subscribersTotal: Int) : Data()

        data class AccountProStatusUnblocked(val pageId: String) : Data()

        data class LabelAssignmentFinished(val labelId: Long) : Data()

        /**
         * This is a Data subtype, so a handler that matches only Data cases still receives it.
         */
        data class Unknown(val event: String) : Data()
    }

    /**
     * This sits directly under DownstreamMessage, outside both Control and Data, so code that
     * branches only on those two subtypes will not see it.
     */
    data class Unknown(val value: String) : DownstreamMessage()
}
