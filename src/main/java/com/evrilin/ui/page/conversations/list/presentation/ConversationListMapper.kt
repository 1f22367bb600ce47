/*
 * Turns a domain Conversation into one SubscriberVs row for the conversation list, with avatar,
 * title, a preview of the last message, a date and an optional status icon. The last message's
 * payload kind (in, out, system or unknown) picks both the preview style and the icon. A separate
 * chain of private extension functions handles each payload kind, and each branch yields either
 * the message's own text or a placeholder string resource. The object keeps no state. The only
 * input outside the Conversation is the system clock, which decides whether automation is shown as
 * paused.
 */
package com.evrilin.ui.page.conversations.list.presentation

import androidx.annotation.ColorRes
import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.domain.entity.asTitleTextValue
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsTextValue
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat2.presentation.ex.toUnsupportedMessageTitle
import com.evrilin.ui.page.conversations.list.presentation.vs.subscriber.SubscriberVs

object ConversationListMapper {

    /**
     * Public entry point: each conversation becomes exactly one list item, typed as the generic
     * ItemVs.
     */
    fun mapItem(conversation: Conversation): ItemVs {
        return conversation.toSubscriberVs()
    }

    private fun Conversation.toSubscriberVs(): SubscriberVs {
        // With no last message, the date falls back to the conversation's own timestamp.
        val dateMillis = lastMessage?.timestamp ?: timestamp
        // Paused only while the clock is before automationPausedUntilMs; e.g. an until-value of
        // now + 60000 gives true and a pause icon, while any value already in the past gives false
        // and no secondary icon.
        val isPaused = System.currentTimeMillis() < automationPausedUntilMs
        return SubscriberVs(
            id = id.userId.asStringId(),
            data = this,
            avatar = user.avatarUrl.toImageValue(),
            secondaryIcon = if (isPaused) R.drawable.ic_pause.toImageValue() else null,
            title = user.asTitleTextValue(),
            secondaryText = lastMessage.toSubscriberSecondaryText(),
            datetime = dateMillis.toText(),
            statusIndicator = lastMessage?.toStatusIndicator(),
        )
    }

    /**
     * Only a converted year after 2000 produces date text; 2000 or earlier hides the date by
     * returning null. toDateTime runs twice, once for the check and once for formatting.
     */
    private fun Long.toText(): TextValue? = if (toDateTime().year > 2000) {
        toDateTime().formatAsTextValue()
    } else {
        null
    }

    private fun LastMessage?.toSubscriberSecondaryText(): TextValue? {
        val defaultStyle = TextStyle(R.style.TextAppearance_EvriLinTheme_Body2)
        // A missing last message shows the unknown-message string in the normal body style.
        if (this == null) return com.evrilin.R.string.unknown_message.toTextValueResource(style = defaultStyle)
        // An incoming message with status SENT is styled bold, any other incoming status is not,
        // and out and system messages always use the default style. UnknownPayload returns early
        // with the unknown-message string, so asText is never reached for it from here.
        val style = when (payload) {
            is InPayload -> if (deliveryStatus == Message.DeliveryStatus.SENT) {
                // Bold last message to indicate that it is unread
                TextStyle(R.style.TextAppearance_EvriLinTheme_Subtitle2)
            } else {
                defaultStyle
            }

            is OutPayload, is SystemPayload -> defaultStyle
            is UnknownPayload -> return com.evrilin.R.string.unknown_message.toTextValueResource(style = defaultStyle)
        }
        // The result is null only for an OutPayload.OtnRequest whose text is null; every other
        // branch yields a value.
        return payload.asText(style)
    }

    /**
     * Each payload kind has its own icon rule, and unknown payloads never get an icon.
     */
    private fun LastMessage.toStatusIndicator(): ImageValue? = when (payload) {
        is InPayload -> toInStatusIndicator()
        is OutPayload -> toOutStatusIndicator()
        is SystemPayload -> toSystemIndicator()
        is UnknownPayload -> null
    }

    /**
     * Only SENT incoming messages get the blue unread dot; any other status is logged as a warning
     * and shows no icon.
     */
    private fun LastMessage.toInStatusIndicator(): ImageValue? = if (deliveryStatus == Message.DeliveryStatus.SENT) {
        R.drawable.ic_dot.toImageValue(tint = R.color.evrilin_blue)
    } else {
        Timber.w("Wrong delivery status [$deliveryStatus] received for IN message")
        null
    }

    /**
     * Delivery ticks, tinted green, appear only on the Facebook and FbGuestChat channels; outgoing
     * messages on other channels show no icon.
     */
    private fun LastMessage.toOutStatusIndicator(): ImageValue? = when (channelId) {
        ChannelId.Facebook, ChannelId.FbGuestChat -> deliveryStatus.toOutIndicator(R.color.evrilin_green)
        else -> null
    }

    /**
     * SENT gives a single tick, READ a double tick, and any other status no icon; tint defaults to
     * null, meaning no tint is passed.
     */
    private fun Message.DeliveryStatus.toOutIndicator(@ColorRes tint: Int? = null): ImageValue? = when (this) {
        Message.DeliveryStatus.SENT -> R.drawable.ic_tick.toImageValue(tint = tint)
        Message.DeliveryStatus.READ -> R.drawable.ic_duble_tick.toImageValue(tint = tint)
        else -> null
    }

    /**
     * Only NotifyAdminLc system messages get a bell icon, tinted with the warn color.
     */
    private fun LastMessage.toSystemIndicator(): ImageValue? = if (payload is SystemPayload.NotifyAdminLc) {
        R.drawable.ic_bell_filled.toImageValue(tint = R.color.warn)
    } else {
        null
    }

    /**
     * Each branch smart-casts this, so the inner asText call resolves to the more specific
     * extension for that payload family rather than calling itself.
     */
    private fun Payload.asText(style: TextStyle): TextValue? = when (this) {
        is OutPayload -> asText(style)
        is InPayload -> asText(style)
        is SystemPayload -> asText(style)
        is UnknownPayload -> com.evrilin.R.string.unknown_message.toTextValueResource(style = style)
    }

    /**
     * Text-bearing types show their own text, while media and rich types show a fixed placeholder;
     * MMS reuses the image placeholder, and both Card and ContextCard reuse the ellipsis
     * placeholder.
     */
    private fun OutPayload.asText(style: TextStyle): TextValue? = when (this) {
        is OutPayload.Text -> text.toTextValueChars(style)
        is OutPayload.Sms -> text.toTextValueChars(style)
        is OutPayload.Mms -> com.evrilin.R.string.conversation_last_msg_image.toTextValueResource(style = style)
        is OutPayload.Image -> com.evrilin.R.string.conversation_last_msg_image.toTextValueResource(style = style)
        is OutPayload.Gif -> com.evrilin.R.string.conversation_last_msg_gif.toTextValueResource(style = style)
        is OutPayload.File -> com.evrilin.R.string.conversation_last_msg_file.toTextValueResource(style = style)
        is OutPayload.Card -> com.evrilin.R.string.conversation_last_msg_ellipsis.toTextValueResource(style = style)
        is OutPayload.Cards -> com.evrilin.R.string.conversation_last_msg_cards.toTextValueResource(style = style)
        is OutPayload.Question -> text.toTextValueChars(style)
        is OutPayload.OtnRequest -> text?.toTextValueChars(style)
        is OutPayload.ContextCard -> com.evrilin.R.string.conversation_last_msg_ellipsis.toTextValueResource(style = style)
        is OutPayload.ContextCards -> com.evrilin.R.string.conversation_last_msg_context_cards.toTextValueResource(style = style)
        is OutPayload.WhatsappTemplate -> com.evrilin.R.string.conversation_last_msg_template.toTextValueResource(
            formatArgs = arrayOf(body.toTextValueChars()),
            style = style,
        )

        is OutPayload.WhatsappList -> body.toTextValueChars(style)
        is OutPayload.StoryReply -> com.evrilin.R.string.conversation_last_msg_story_reply.toTextValueResource(style = style)
        is OutPayload.StoryMention -> com.evrilin.R.string.conversation_last_msg_story_mention.toTextValueResource(style = style)
        is OutPayload.PostShare -> com.evrilin.R.string.conversation_last_msg_post_share.toTextValueResource(style = style)
        is OutPayload.Audio -> com.evrilin.R.string.conversation_last_msg_audio.toTextValueResource(style = style)
        is OutPayload.Location -> com.evrilin.R.string.conversation_last_msg_location.toTextValueResource(style = style)
        is OutPayload.Unknown -> type.toUnsupportedMessageTitle(style)
    }

    /**
     * Mirrors the outgoing mapping, but every branch yields a value, so the result is non-null.
     */
    private fun InPayload.asText(style: TextStyle): TextValue = when (this) {
        is InPayload.Text -> text.toTextValueChars(style)
        is InPayload.Sms -> text.toTextValueChars(style)
        is InPayload.Image -> com.evrilin.R.string.conversation_last_msg_image.toTextValueResource(style = style)
        is InPayload.Audio -> com.evrilin.R.string.conversation_last_msg_audio.toTextValueResource(style = style)
        is InPayload.Video -> com.evrilin.R.string.conversation_last_msg_video.toTextValueResource(style = style)
        is InPayload.Fallback -> title.toTextValueChars(style)
        is InPayload.Product -> com.evrilin.R.string.conversation_last_msg_ellipsis.toTextValueResource(style = style)
        is InPayload.Products -> com.evrilin.R.string.conversation_last_msg_ellipsis.toTextValueResource(style = style)
        is InPayload.StoryReply -> com.evrilin.R.string.conversation_last_msg_story_reply.toTextValueResource(style = style)
        is InPayload.StoryMention -> com.evrilin.R.string.conversation_last_msg_story_mention.toTextValueResource(style = style)
        is InPayload.PostShare -> com.evrilin.R.string.conversation_last_msg_post_share.toTextValueResource(style = style)
        is InPayload.File -> com.evrilin.R.string.conversation_last_msg_file.toTextValueResource(style = style)
        is InPayload.Location -> com.evrilin.R.string.conversation_last_msg_location.toTextValueResource(style = style)
        is InPayload.Unknown -> type.toUnsupportedMessageTitle(style)
    }

    /**
     * Only NotifyAdminLc has its own string; every other system payload shows the ellipsis
     * placeholder.
     */
    private fun SystemPayload.asText(style: TextStyle): TextValue = when (this) {
        is SystemPayload.NotifyAdminLc -> com.evrilin.R.string.conversation_last_msg_notify_admin.toTextValueResource(style = style)
        else -> com.evrilin.R.string.conversation_last_msg_ellipsis.toTextValueResource(style = style)
    }
}
