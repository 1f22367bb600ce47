package com.evrilin.ui.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.timber.Timber
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.adapter.InAudioMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InFallbackMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InProductsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InVideoMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutMmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutOtnRequestMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutQuestionMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageLinkedItem
import com.evrilin.ui.conversation.base.presentation.adapter.UnknownMessageItem
import com.evrilin.ui.profile.base.domain.bo.SufBo

const val KEY_MESSAGE_MENU = "message_menu"

const val RESULT_SHORTCUTS_MENU = "shortcut_menu"

/**
 * Only the paid SMS feature has an info item. Every other channel state gives null.
 */
private fun ChannelState.toInfoType(): InfoItemType? = when (this) {
    is ChannelState.SmsPaidFeature -> InfoItemType.SMS_PAID_FEATURE
    else -> null
}

private fun SufBo.toSnackTextValue(): TextValue {
    // This when is exhaustive without an else, so a new SufBo subtype fails compilation here until
    // it gets a string.
    val resId = when (this) {
        is SufBo.Email -> R.string.profile_title_system_field_email
        is SufBo.Phone -> R.string.profile_title_system_field_phone
    }

    return resId.toTextValueResource()
}

/**
 * Leaves the state untouched unless the result was empty.
 */
private fun asIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (empty) UiState.Empty else this
}

/**
 * Applies regardless of the current state, so any loaded messages are discarded.
 */
private fun loading(): UiState.() -> UiState = {
    UiState.EmptyProgress
}

private fun error(e: Throwable): UiState.() -> UiState = {
    UiState.EmptyError(e)
}

/**
 * When the earlier page came back empty, this drops back to Data and keeps the current messages
 * and hasNext. Otherwise the progress state stays until data() replaces the list. Outside
 * EarlierPageProgress it only logs and leaves the state unchanged.
 */
private fun earlierAsIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (this is UiState.EarlierPageProgress) {
        if (empty) UiState.Data(messages, hasNext) else this
    } else {
        Timber.w("Unexpected state $this for next page data")
        this
    }
}

/**
 * A load can start only from Data or a previous error. Any other state, including a load already
 * running, is logged and kept, so repeated requests are ignored.
 */
private fun earlierLoadingMore(): UiState.() -> UiState = {
    when (this) {
        is UiState.Data -> UiState.EarlierPageProgress(messages, hasNext)
        is UiState.EarlierPageError -> UiState.EarlierPageProgress(messages, hasNext)
        else -> {
            Timber.w("Unexpected state $this for loading next page")
            this
        }
    }
}

/**
 * An error applies only while the matching page is in progress. A late error in any other state is
 * logged and dropped.
 */
private fun earlierLoadMoreError(e: Throwable): UiState.() -> UiState = {
    if (this is UiState.EarlierPageProgress) {
        UiState.EarlierPageError(messages, hasNext, e)
    } else {
        Timber.w("Unexpected state $this for next page error")
        this
    }
}

/**
 * Same rules as the earlier-page reducer, applied to LaterPageProgress.
 */
private fun laterAsIsOrEmpty(empty: Boolean): UiState.() -> UiState = {
    if (this is UiState.LaterPageProgress) {
        if (empty) UiState.Data(messages, hasNext) else this
    } else {
        Timber.w("Unexpected state $this for next page data")
        this
    }
}

private fun laterLoadingMore(): UiState.() -> UiState = {
    when (this) {
        is UiState.Data -> UiState.LaterPageProgress(messages, hasNext)
        is UiState.LaterPageError -> UiState.LaterPageProgress(messages, hasNext)
        else -> {
            Timber.w("Unexpected state $this for loading next page")
            this
        }
    }
}

private fun laterLoadMoreError(e: Throwable): UiState.() -> UiState = {
    if (this is UiState.LaterPageProgress) {
        UiState.LaterPageError(messages, hasNext, e)
    } else {
        Timber.w("Unexpected state $this for next page error")
        this
    }
}

/**
 * Builds the reducer for a fresh message list. From Idle or any Empty* state, an empty list gives
 * Empty. From Data or any paging state, the list always replaces the current one, even when empty.
 * Any other UiState subtype throws, so new subtypes must be added to one of the branches.
 */
private fun data(messages: List<Message>, hasLater: Boolean, btz: BotTimeZone): UiState.() -> UiState = {
    val pending = this is UiState.LaterPageProgress
        || this is UiState.LaterPageError
        || this is UiState.EarlierPageProgress
        || this is UiState.EarlierPageError

    when {
        this is UiState.Idle || this is UiState.Empty || this is UiState.EmptyProgress || this is UiState.EmptyError -> {
            if (messages.isEmpty()) {
                UiState.Empty
            } else {
                UiState.Data(messages.map { it.mapToUiItem(btz) }, hasLater)
            }
        }
        // Paged and loaded states are replaced by the freshly mapped list
        pending || this is UiState.Data -> {
            UiState.Data(messages.map { it.mapToUiItem(btz) }, hasLater)
        }
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * General and Empty are matched by equality, and Data by type. Empty yields null, and any other
 * result throws.
 */
fun SmsPricingResult.toUiState(): MessagePricingState? {
    return when {
        this == SmsPricingResult.General -> MessagePricingState.Idle
        this == SmsPricingResult.Empty -> null
        this is SmsPricingResult.Data -> MessagePricingState.Data(price)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Shortcuts other than Phone and Email have no SufBo and give null.
 */
fun Shortcut.toSufBo(): SufBo? {
    return when (this) {
        is Shortcut.Phone -> SufBo.Phone(phone)
        is Shortcut.Email -> SufBo.Email(email)
        else -> null
    }
}

private fun Message.mapToUiItem(botTimeZone: BotTimeZone): MessageItem {
    // Copied into a local so the when below can smart-cast it. Kotlin cannot smart-cast a property
    // read declared in another module or with a custom getter.
    val payload: Payload = payload
    val id = id.asStringId()
    val sent = timestamp
    val status = deliveryStatus

    // Branches are tried in order. VisitorLinked stays above the general SystemPayload branch so
    // it gets the linked item.
    return when (payload) {
        is SystemPayload.VisitorLinked -> SystemMessageLinkedItem(id, payload, sent)
        is SystemPayload -> SystemMessageItem(id, payload, botTimeZone, sent)
        is InPayload.Text -> InTextMessageItem(id, payload, sent)
        is InPayload.Sms -> InSmsMessageItem(id, payload, sent)
        is InPayload.Image -> InImageMessageItem(id, payload, sent)
        is InPayload.Audio -> InAudioMessageItem(id, payload, sent)
        is InPayload.Video -> InVideoMessageItem(id, payload, sent)
        is InPayload.Fallback -> InFallbackMessageItem(id, payload, sent)
        is InPayload.Product -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.Products -> InProductsMessageItem(id, payload)
        is InPayload.StoryReply -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.StoryMention -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.PostShare -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is InPayload.File -> InUnknownMessageItem(id, InPayload.Unknown("file"), sent)
        is InPayload.Location -> InUnknownMessageItem(id, InPayload.Unknown("location"), sent)
        is InPayload.Unknown -> InUnknownMessageItem(id, payload, sent)
        is OutPayload.Text -> if (type == Message.Type.NOTE) {
            OutTextNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutTextMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Image -> if (type == Message.Type.NOTE) {
            OutImageNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutImageMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Gif -> if (type == Message.Type.NOTE) {
            OutGifNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutGifMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.File -> if (type == Message.Type.NOTE) {
            OutFileNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutFileMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Sms -> OutSmsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Mms -> OutMmsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Card -> OutCardMessageItem(id, payload, status, sender, sent)
        is OutPayload.Cards -> OutCardsMessageItem(id, payload, status, sender, sent)
        is OutPayload.Question -> OutQuestionMessageItem(id, payload, status, sender, sent)
        is OutPayload.OtnRequest -> OutOtnRequestMessageItem(id, payload, status, sender, sent)
        is OutPayload.ContextCard -> OutContextCardMessageItem(id, payload, status, sender, sent)
        is OutPayload.ContextCards -> OutContextCardsMessageItem(id, payload, status, sender, sent)
        is OutPayload.WhatsappTemplate -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("Template:name=${payload.name},body=${payload.body}"), status, sender, sent)
        is OutPayload.WhatsappList -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("List message:body=${payload.body}"), status, sender, sent)
        is OutPayload.StoryReply -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.StoryMention -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.PostShare -> UnknownMessageItem(id, UnknownPayload("..."), sent)
        is OutPayload.Audio -> OutTextMessageItem(id, OutPayload.Text(text = "AUDIO"), status, sender, sent)
        is OutPayload.Unknown -> if (type == Message.Type.NOTE) {
            OutUnknownNoteMessageItem(id, payload, status, sender, sent)
        } else {
            OutUnknownMessageItem(id, payload, status, sender, sent)
        }
        is OutPayload.Location -> OutUnknownNoteMessageItem(id, OutPayload.Unknown("Location:lat=${payload.latitude},lng=${payload.longitude},name=${payload.name},address=${payload.address}"), status, sender, sent)
        is UnknownPayload -> UnknownMessageItem(id, payload, sent)
    }
}
