/*
 * Turns message payloads read as app.messaging types into the domain Payload hierarchy carried by
 * the conversation and message entities. toPayload branches on the payload's base type, and
 * toInPayload, toOutPayload and toSystemPayload then map the concrete subtypes field by field into
 * InPayload, OutPayload or SystemPayload. Private helpers share the product, image, card, context
 * card and WhatsApp header conversions between branches. In each of the four public mappers, an
 * unlisted subtype falls through to an Unknown payload named either by the source's type string or
 * by its Java simple class name, so it still appears instead of failing.
 */
package com.evrilin.data.repository.page

import app.messaging.Attachment
import app.messaging.Base
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload

// MessageModelDto (the message readers' result) carries the app.messaging payloads; the conversation/message
// entities carry the domain Payload. These turn one into the other field by field.

/** The domain payload of a read message payload; a kind with no domain counterpart becomes UnknownPayload of its class name. */
fun Base.toPayload(): Payload = when (this) {
    is app.messaging.NamedEntity -> toInPayload()
    is app.messaging.ListBase -> toOutPayload()
    is app.messaging.BooleanBase -> toSystemPayload()
    is app.messaging.TextPayload -> UnknownPayload(type)
    else -> UnknownPayload(javaClass.simpleName)
}

/**
 * The message id and the sender are copied unchanged. The quoted payload goes through toPayload,
 * so a reply gets the same In/Out/System split and Unknown fallback as a top-level message.
 */
fun app.messaging.Reply.toReply(): Message.Reply = Message.Reply(mId = mId, payload = payload.toPayload(), sender = sender)

/**
 * In a Kotlin when the first matching branch wins. ImageMessage passes its fields by position, so
 * they must stay in InPayload.Image's order (mId, url, mimeType, width, height, stickerId),
 * because swapping two same-typed parameters would still compile. Audio and Video are built from
 * url alone, and Products is converted from its first product with the same helper as a single
 * Product. UnknownMessage keeps its type string. Any other subclass, for example one named Foo,
 * gives InPayload.Unknown("Foo").
 */
fun app.messaging.NamedEntity.toInPayload(): InPayload = when (this) {
    is app.messaging.TextMessage -> InPayload.Text(mId = mId, text = text)
    is app.messaging.ImageMessage -> InPayload.Image(mId, url, mimeType, width, height, stickerId)
    is app.messaging.LocationMessage -> InPayload.Location(mId = mId, lat = lat, lng = lng, title = title)
    is app.messaging.Audio -> InPayload.Audio(url)
    is app.messaging.VideoMessage -> InPayload.Video(url)
    is app.messaging.FileMessage -> InPayload.File(mId = mId, url = url, title = title)
    is app.messaging.StoryMention -> InPayload.StoryMention(mId = mId, link = link)
    is app.messaging.StoryReply -> InPayload.StoryReply(mId = mId, link = link)
    is app.messaging.PostShareMessage -> InPayload.PostShare(mId = mId, link = link)
    is app.messaging.Product -> toProduct()
    is app.messaging.Products -> InPayload.Products(first.toProduct())
    is app.messaging.Fallback -> InPayload.Fallback(url = url, title = title)
    is app.messaging.Sms -> InPayload.Sms(text)
    is app.messaging.UnknownMessage -> InPayload.Unknown(type)
    else -> InPayload.Unknown(javaClass.simpleName)
}

/**
 * Only title, subTitle and imageUrl carry over. The Product branch and the Products branch both
 * use this helper.
 */
private fun app.messaging.Product.toProduct() = InPayload.Product(title = title, subTitle = subTitle, imageUrl = imageUrl)

/**
 * For TextMessage2, the reaction emoji and keyboard entries are turned into strings with toString,
 * and a null list stays null instead of becoming empty. Gif, like Image, passes its fields by
 * position, so the order must match the OutPayload constructor. Cards and ContextCards resolve the
 * aspect ratio through CardImageAR.of on its id, and ContextCards keeps only its first context
 * card. The id fields are named messageId, mentionId or mId depending on the type, and all of them
 * land in mId. TypedItem keeps its type string.
 */
fun app.messaging.ListBase.toOutPayload(): OutPayload = when (this) {
    is app.messaging.TextMessage2 -> OutPayload.Text(
        reactionsEmoji = reactionsEmoji?.map { it.toString() }, mId = messageId, text = text,
        keyboard = keyboard?.map { it.toString() },
    )
    is app.messaging.Image -> toImage()
    is app.messaging.Gif -> OutPayload.Gif(reactionsEmoji, mId, bigUrl, smallUrl, originalUrl, gif, width, height, keyboard)
    is app.messaging.File -> OutPayload.File(reactionsEmoji = reactionsEmoji, mId = mId, url = url, mimeType = mimeType, title = title)
    is app.messaging.AudioUrl -> OutPayload.Audio(url)
    is app.messaging.CardMessage -> toCard()
    is app.messaging.CardsMessage -> OutPayload.Cards(cards.map { it.toCard() }, CardImageAR.of(imageAspectRatio.id))
    is app.messaging.ContextCardMessage -> toContextCard()
    is app.messaging.ContextCardsMessage -> OutPayload.ContextCards(first.toContextCard(), CardImageAR.of(imageAspectRatio.id))
    is app.messaging.Location -> OutPayload.Location(mId = mId, latitude = latitude, longitude = longitude, name = name, address = address)
    is app.messaging.MmsMessage -> OutPayload.Mms(url = url, text = text, mediaType = mediaType)
    is app.messaging.OtnRequest -> OutPayload.OtnRequest(reasonId = reasonId, text = text)
    is app.messaging.PostShare -> OutPayload.PostShare(mId = mId, link = link)
    is app.messaging.Question -> OutPayload.Question(text)
    is app.messaging.SmsAction -> OutPayload.Sms(text)
    is app.messaging.StoryMention2 -> OutPayload.StoryMention(mId = mentionId, link = link)
    is app.messaging.StoryReply2 -> OutPayload.StoryReply(mId = messageId, link = link)
    is app.messaging.WhatsappList -> OutPayload.WhatsappList(mId = mId, header = header?.toHeader(), body = body, footer = footer, button = button)
    is app.messaging.WhatsappTemplate -> OutPayload.WhatsappTemplate(
        mId = mId, name = name, nameHuman = nameHuman, header = header?.toHeader(), body = body, footer = footer,
        language = language, keyboard = keyboard,
    )
    is app.messaging.TypedItem -> OutPayload.Unknown(type)
    else -> OutPayload.Unknown(javaClass.simpleName)
}

/**
 * The Image branch uses this, and so do cards and context cards for their optional image. The
 * arguments go in by position, in OutPayload.Image's order.
 */
private fun app.messaging.Image.toImage() = OutPayload.Image(reactionsEmoji, mId, bigUrl, smallUrl, originalUrl, width, height, keyboard)

/**
 * A missing image stays null instead of becoming an empty Image, and the keyboard is passed
 * through as it is.
 */
private fun app.messaging.CardMessage.toCard() = OutPayload.Card(title = title, subTitle = subTitle, image = image?.toImage(), keyboard = keyboard)

/**
 * Works like toCard without a keyboard. It is used for a single ContextCardMessage and for the
 * first card of ContextCardsMessage.
 */
private fun app.messaging.ContextCardMessage.toContextCard() = OutPayload.ContextCard(title = title, subTitle = subTitle, image = image?.toImage())

/**
 * Attachment kinds other than Text, Image3, Video and Document map to null. The WhatsApp list or
 * template then simply has no header, not an Unknown one.
 */
private fun Attachment.toHeader(): OutPayload.WhatsappHeader? = when (this) {
    is app.messaging.Text -> OutPayload.WhatsappHeader.Text(text)
    is app.messaging.Image3 -> OutPayload.WhatsappHeader.Image(url)
    is app.messaging.Video -> OutPayload.WhatsappHeader.Video(url)
    is app.messaging.Document -> OutPayload.WhatsappHeader.Document(url = url, name = name)
    else -> null
}

/**
 * Events with no data, such as a thread opened or closed or a guest chat started or ended, map to
 * objects. The rest copy their fields, sometimes under new names: CufSet and CufUnset turn
 * oldValue/newValue into old/new, UserSubscribed turns channels into chns, and the sequence and
 * smart-delay events pass tsMs through unchanged. The two AI-labelling events take
 * feedbackStatus?.bo, so a missing status becomes null. UnknownEvent keeps its type string, and
 * any other subclass becomes Unknown named by its simple class name.
 */
fun app.messaging.BooleanBase.toSystemPayload(): SystemPayload = when (this) {
    is app.messaging.ThreadOpened -> SystemPayload.ThreadOpened
    is app.messaging.ThreadClosed -> SystemPayload.ThreadClosed
    is app.messaging.FacebookGuestChatStarted -> SystemPayload.FacebookGuestChatStarted
    is app.messaging.FacebookGuestChatEnded -> SystemPayload.FacebookGuestChatEnded
    is app.messaging.ThreadAssigned -> SystemPayload.ThreadAssigned(toUserName)
    is app.messaging.ThreadReassigned -> SystemPayload.ThreadReassigned(fromUserName, toUserName)
    is app.messaging.ThreadUnassigned -> SystemPayload.ThreadUnassigned(fromUserName)
    is app.messaging.SubscriberLabelsUpdated -> SystemPayload.SubscriberLabelsUpdated(userName, added, removed)
    is app.messaging.SubscriberLabelledByAi -> SystemPayload.SubscriberLabelledByAi(labelId, labelName, feedbackStatus?.bo)
    is app.messaging.SubscriberRemoveLabelledByAi -> SystemPayload.SubscriberRemoveLabelledByAi(
        labelId, labelName, userId, userName, feedbackMessageId, feedbackStatus?.bo,
    )
    is app.messaging.SubscriberLabelAddedByCondition -> SystemPayload.SubscriberLabelAddedByCondition(name)
    is app.messaging.SubscriberLabelRemovedByCondition -> SystemPayload.SubscriberLabelRemovedByCondition(name)
    is app.messaging.RuleTriggered -> SystemPayload.RuleTriggered(name)
    is app.messaging.UserSubscribed -> SystemPayload.UserSubscribed(chns = channels, flow = flow)
    is app.messaging.UserUnsubscribed -> SystemPayload.UserUnsubscribed(actor = actor, flow = flow, channelId = channelId)
    is app.messaging.FlowSend -> SystemPayload.FlowSend(name = name, clientId = clientId)
    is app.messaging.VisitorLinked -> SystemPayload.VisitorLinked(subscriberId)
    is app.messaging.TagAdded -> SystemPayload.TagAdded(name)
    is app.messaging.TagRemoved -> SystemPayload.TagRemoved(name)
    is app.messaging.WidgetAdded -> SystemPayload.WidgetAdded(title)
    is app.messaging.CustomEventTriggered -> SystemPayload.CustomEventTriggered(title)
    is app.messaging.CufSet -> SystemPayload.CufSet(caption = caption, old = oldValue, new = newValue, type = type)
    is app.messaging.CufUnset -> SystemPayload.CufUnset(caption = caption, old = oldValue, new = newValue)
    is app.messaging.PhoneChanged -> SystemPayload.SufPhoneChanged(caption = caption, old = old, new = new)
    is app.messaging.EmailChanged -> SystemPayload.SufEmailChanged(caption = caption, old = old, new = new)
    is app.messaging.ClickUrl -> SystemPayload.ClickUrl(caption = caption, url = url)
    is app.messaging.SequenceRemoved -> SystemPayload.SeqRemoved(name)
    is app.messaging.SequenceRescheduled -> SystemPayload.SeqMsgRescheduled(name, tsMs)
    is app.messaging.SequenceScheduled -> SystemPayload.SeqMsgScheduled(name, tsMs)
    is app.messaging.SmartDelayScheduled -> SystemPayload.SmartDelayScheduled(flow, tsMs)
    is app.messaging.SequenceAdded -> SystemPayload.SeqAdded(name)
    is app.messaging.ClickBuy -> SystemPayload.ClickBuy(caption)
    is app.messaging.ClickAction -> SystemPayload.ClickAction(caption)
    is app.messaging.NotifyAdminLc -> SystemPayload.NotifyAdminLc(message)
    is app.messaging.OutSms -> SystemPayload.OutSms(description)
    is app.messaging.CommentTrigger -> SystemPayload.CgtTriggerComment(comment = comment, url = url)
    is app.messaging.SchedMsgNotSent -> SystemPayload.ScheduledMessageNotSent(errorText)
    is app.messaging.UnknownEvent -> SystemPayload.Unknown(type)
    else -> SystemPayload.Unknown(javaClass.simpleName)
}
