/*
 * Turns message payloads into preview text for the conversation list, using either the message's
 * own characters or a localized string resource. Three when-expressions cover outgoing, incoming
 * and system payloads. The outgoing and incoming ones name every subtype, so the language requires
 * a new subtype to be handled here. The system one falls back to an ellipsis label. Media and
 * structured messages collapse to fixed labels, and both unknown variants share one helper that
 * includes their type name when present.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.SystemPayload

/**
 * Mms reuses the image label, and Card and ContextCard both show the ellipsis label. An OtnRequest
 * with null text yields null through the safe call.
 */
fun OutPayload.asText(): TextValue2? {
    // A WhatsappTemplate passes its body as a format argument of the template label, while a
    // WhatsappList shows its body directly.
    return when (this) {
        is OutPayload.Text -> text.toTextValueChars()
        is OutPayload.Sms -> text.toTextValueChars()
        is OutPayload.Mms -> R.string.conversation_last_msg_image.toTextValueResource()
        is OutPayload.Image -> R.string.conversation_last_msg_image.toTextValueResource()
        is OutPayload.Gif -> R.string.conversation_last_msg_gif.toTextValueResource()
        is OutPayload.File -> R.string.conversation_last_msg_file.toTextValueResource()
        is OutPayload.Card -> R.string.conversation_last_msg_ellipsis.toTextValueResource()
        is OutPayload.Cards -> R.string.conversation_last_msg_cards.toTextValueResource()
        is OutPayload.Question -> text.toTextValueChars()
        is OutPayload.OtnRequest -> text?.toTextValueChars()
        is OutPayload.ContextCard -> R.string.conversation_last_msg_ellipsis.toTextValueResource()
        is OutPayload.ContextCards -> R.string.conversation_last_msg_context_cards.toTextValueResource()
        is OutPayload.WhatsappTemplate -> R.string.conversation_last_msg_template.toTextValueResource(
            body.toTextValueChars()
        )

        is OutPayload.WhatsappList -> body.toTextValueChars()
        is OutPayload.StoryReply -> R.string.conversation_last_msg_story_reply.toTextValueResource()
        is OutPayload.StoryMention -> R.string.conversation_last_msg_story_mention.toTextValueResource()
        is OutPayload.PostShare -> R.string.conversation_last_msg_post_share.toTextValueResource()
        is OutPayload.Audio -> R.string.conversation_last_msg_audio.toTextValueResource()
        is OutPayload.Location -> R.string.conversation_last_msg_location.toTextValueResource()
        is OutPayload.Unknown -> unsupportedMessageTitle(type)
    }
}

fun InPayload.asText(): TextValue2? {
    // Text and Sms show their own text and Fallback shows its title. Product and Products show
    // only the ellipsis label.
    return when (this) {
        is InPayload.Text -> text.toTextValueChars()
        is InPayload.Sms -> text.toTextValueChars()
        is InPayload.Image -> R.string.conversation_last_msg_image.toTextValueResource()
        is InPayload.Audio -> R.string.conversation_last_msg_audio.toTextValueResource()
        is InPayload.Video -> R.string.conversation_last_msg_video.toTextValueResource()
        is InPayload.Fallback -> title.toTextValueChars()
        is InPayload.Product -> R.string.conversation_last_msg_ellipsis.toTextValueResource()
        is InPayload.Products -> R.string.conversation_last_msg_ellipsis.toTextValueResource()
        is InPayload.StoryReply -> R.string.conversation_last_msg_story_reply.toTextValueResource()
        is InPayload.StoryMention -> R.string.conversation_last_msg_story_mention.toTextValueResource()
        is InPayload.PostShare -> R.string.conversation_last_msg_post_share.toTextValueResource()
        is InPayload.File -> R.string.conversation_last_msg_file.toTextValueResource()
        is InPayload.Location -> R.string.conversation_last_msg_location.toTextValueResource()
        is InPayload.Unknown -> unsupportedMessageTitle(type)
    }
}

fun SystemPayload.asText(): TextValue2? {
    // Only NotifyAdminLc gets its own label; every other system payload shows the ellipsis.
    return when (this) {
        is SystemPayload.NotifyAdminLc -> R.string.conversation_last_msg_notify_admin.toTextValueResource()
        else -> R.string.conversation_last_msg_ellipsis.toTextValueResource()
    }
}

/**
 * A non-null type is embedded as the argument of message_unsupported, so type "poll" is formatted
 * into that string. A null type picks the variant without a placeholder.
 */
private fun unsupportedMessageTitle(type: String?): TextValue2 {
    return type?.let { R.string.message_unsupported.toTextValueResource(it) }
        ?: R.string.message_unsupported_no_placeholder.toTextValueResource()
}
