/*
 * Forwards the argument names used by DownstreamMessageJsonReader to the constructors of the
 * imported downstream event types. Most often this renames accountId to pageId and subscriberId to
 * userId. In each function, named arguments such as pageId fit only the imported type's
 * constructor, so the inner call builds the event instead of calling the same-named function
 * again. Apart from ActionRequest, which converts its status, every argument is handed on
 * unchanged, nulls included.
 */
package com.evrilin.data.api.service.ws.dto.downstream

import app.pageevents.AccountStatusChanged
import app.pageevents.PageNotifyNewMessageChanged
import app.pageevents.PageOpenThreadCountChanged
import app.pageevents.SubscriberLabelsUpdated
import app.pageevents.ThreadUserRead
import feedback.AiFeedbackStatus
import pageevents.ActionRequest
import pageevents.ChannelStatus
import pageevents.ChatState
import pageevents.ComposableAction
import pageevents.EmailCreator
import pageevents.EmptyResult
import pageevents.FeedCommentParams
import pageevents.MetaConnectCallbacks

// DownstreamMessageJsonReader builds the DownstreamMessage.Data events with its own argument names (accountId for the
// page id, messageId/emoji for a reaction, ...); these hand them on to the events' constructors. They live in the
// reader's package because a function can't share package and parameter types with the type alias of the same name.

fun EmailCreator(messageId: String, emoji: String) = EmailCreator(mId = messageId, reactionEmoji = emoji)

/**
 * Same shape as EmailCreator: a message id and an emoji, renamed to mId and reactionEmoji.
 */
fun ComposableAction(messageId: String, emoji: String) = ComposableAction(mId = messageId, reactionEmoji = emoji)

/**
 * id is handed on as the labelId.
 */
fun EmptyResult(id: Long, accountId: String) = EmptyResult(labelId = id, pageId = accountId)

/**
 * This is the only function here that converts an argument: feedbackStatus receives status.bo
 * rather than the AiFeedbackStatus itself.
 */
fun ActionRequest(accountId: String, subscriberId: String, messageId: Long, status: AiFeedbackStatus) =
    ActionRequest(pageId = accountId, userId = subscriberId, feedbackMessageId = messageId, feedbackStatus = status.bo)

/**
 * creatorAdminId becomes managerId and assignedThreadsCount becomes openThreadCount.
 */
fun FeedCommentParams(accountId: String, creatorAdminId: Int, assignedThreadsCount: Int) =
    FeedCommentParams(pageId = accountId, managerId = creatorAdminId, openThreadCount = assignedThreadsCount)

fun ChannelStatus(accountId: String) = ChannelStatus(pageId = accountId)

fun MetaConnectCallbacks(accountId: String, subscriberTotal: Int) =
    MetaConnectCallbacks(pageId = accountId, subscribersTotal = subscriberTotal)

fun ChatState(accountId: String, subscribersLimitWarning: Int) =
    ChatState(pageId = accountId, subscribersTotal = subscribersLimitWarning)

/**
 * id and eventId keep their names; only accountId is renamed.
 */
fun ThreadUserRead(id: String, eventId: Long, accountId: String) = ThreadUserRead(id = id, eventId = eventId, pageId = accountId)

fun PageNotifyNewMessageChanged(accountId: String, mobilePushEnabled: Boolean) =
    PageNotifyNewMessageChanged(pageId = accountId, pushEnabled = mobilePushEnabled)

/**
 * newThreadsCount may be null and is passed on as null.
 */
fun PageOpenThreadCountChanged(accountId: String, openedThreadsCount: Int, newThreadsCount: Int?) =
    PageOpenThreadCountChanged(pageId = accountId, openThreadCount = openedThreadsCount, newThreadCount = newThreadsCount)

/**
 * The added and removed label ids are Long lists, handed on as given.
 */
fun SubscriberLabelsUpdated(accountId: String, subscriberId: String, addedIds: List<Long>, removedIds: List<Long>) =
    SubscriberLabelsUpdated(pageId = accountId, userId = subscriberId, addedLabelIds = addedIds, removedLabelIds = removedIds)

fun AccountStatusChanged(accountId: String, status: String) = AccountStatusChanged(pageId = accountId, status = status)
