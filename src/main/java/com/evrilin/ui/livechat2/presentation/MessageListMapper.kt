/*
 * Turns chat domain messages into the list of view states a chat screen renders, and publishes
 * that list as LiveData. Callers push the full message list, the bot time zone and paging chunks
 * into the conflated channels. The init block combines the messages with the info-badge context
 * and the time zone, maps each message through the payload dispatcher, inserts date separators and
 * writes the result into the shared content value. Earlier and later chunks do not re-map
 * anything; they transform the list already published, and they are ignored until that list is
 * Data. Audio playback state lives in a mutable field that the audio mappers read while mapping,
 * so a change there shows up only when map next builds the list.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.map
import com.evrilin.common.presentation.vs.mapToVs
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.isBot
import com.evrilin.domain.sameDay
import com.evrilin.domain.toDateTime
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.ex.formatAsTimeOfTheDay
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat2.domain.ex.asText
import com.evrilin.ui.livechat2.presentation.ex.toUnsupportedMessageTitle
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.audio.`in`.InAudioMessageVs
import com.evrilin.ui.livechat2.presentation.items.audio.out.OutAudioMessageVs
import com.evrilin.ui.livechat2.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat2.presentation.items.cards.card.CardMessageVs
import com.evrilin.ui.livechat2.presentation.items.cards.card.OutCardMessageVs
import com.evrilin.ui.livechat2.presentation.items.cards.cards.OutCardsMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs
import com.evrilin.ui.livechat2.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat2.presentation.items.date.DateItemVs
import com.evrilin.ui.livechat2.presentation.items.file.`in`.InFileMessageVs
import com.evrilin.ui.livechat2.presentation.items.file.out.OutFileMessageVs
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessageVs
import com.evrilin.ui.livechat2.presentation.items.image.`in`.InImageMessageVs
import com.evrilin.ui.livechat2.presentation.items.image.out.OutImageMessageVs
import com.evrilin.ui.livechat2.presentation.items.notes.NoteItemVs
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorVs
import com.evrilin.ui.livechat2.presentation.items.stories.`in`.InDalleDorVs
import com.evrilin.ui.livechat2.presentation.items.stories.out.OutDalleDorVs
import com.evrilin.ui.livechat2.presentation.items.system.SystemItemVs
import com.evrilin.ui.livechat2.presentation.items.template.OutTemplateMessageVs
import com.evrilin.ui.livechat2.presentation.items.text.`in`.InTextItemVs
import com.evrilin.ui.livechat2.presentation.items.text.out.OutTextItemVs
import com.evrilin.ui.livechat2.presentation.items.video.VideoMessagePayload
import com.evrilin.ui.livechat2.presentation.items.video.`in`.InVideoMessageVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlin.ReplaceWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * params supplies the bot background color and the delivery-status display flag, and
 * featureToggles decides the first load state of every file item. scope owns each collector
 * started in init, so cancelling it stops all further updates to content.
 */
internal class MessageListMapper(
    scope: CoroutineScope,
    private val params: MessageListStylingParams,
    val messagesInfoBadgeContext: MessagesInfoBadgeContext,
    private val featureToggles: FeatureToggles,
) {

    /**
     * Read-only view of the mapped list. An empty message list arrives here as Error carrying the
     * empty view state; otherwise it arrives as Data holding message items and date items.
     */
    val content: LiveData<ContentVs<List<ItemVs>>>
        get() = _content
    private val _content = MutableLiveData<ContentVs<List<ItemVs>>>()

    /**
     * Keeps only the newest earlier-chunk result. Each value is applied to the current list
     * through EarlierMessagesItemsTransform, and a value that arrives before content is Data is
     * dropped rather than queued.
     */
    val earlierMessagesLoad = ConflatedBroadcastChannel<ContentBo<MessagesChunkBo>>()

    /**
     * Same as earlierMessagesLoad but for later chunks, applied through
     * LaterMessagesItemsTransform.
     */
    val laterMessagesLoad = ConflatedBroadcastChannel<ContentBo<MessagesChunkBo>>()

    /**
     * Latest full message list. It is one of three inputs to combine, so nothing is published
     * until the badge context and the bot time zone have also emitted at least once.
     */
    val messagesLoad = ConflatedBroadcastChannel<List<Message>>()

    /**
     * Latest bot time zone, passed to system payloads so their text is rendered in it; every new
     * value re-maps the whole list.
     */
    val botTimeZoneLoad = ConflatedBroadcastChannel<BotTimeZone>()

    /**
     * Set from outside to mark which audio item is active and its status. It is read only inside
     * the audio mappers, so after changing it the list must be rebuilt by a new input emission;
     * invalidate alone re-sends items that still carry the old status.
     */
    var currentAudioMessageIdWithStatus: AudioIdWithStatus? = null

    /**
     * Every collector here assigns MutableLiveData.value, whose setter must run on the main
     * thread, so scope has to dispatch on it.
     */
    init {
        // combine waits until each source has emitted once, then re-runs the lambda whenever any
        // of them emits. A badge or time zone change therefore rebuilds the entire list from the
        // last message list.
        combine(
            messagesLoad.asFlow().map { ContentBo.Data(it) },
            messagesInfoBadgeContext.flow,
            botTimeZoneLoad.asFlow(),
        ) { messages, badgeContext, botTimeZone ->
            if (messages.value.isEmpty()) {
                // An empty list is shown as an error state with the shared empty view instead of
                // empty Data, which also makes both paging handlers ignore chunks until messages
                // exist.
                ContentVs.Error(EMPTY_ERROR_VS)
            } else {
                // The lambda receives the badge context and time zone of this same emission, so
                // all items in one list agree on them.
                messages.mapToVs { map(it, badgeContext, botTimeZone) }
            }
        }
            .onEach { _content.value = it }
            .launchIn(scope)

        // The paging collectors run independently of combine. A list they transform is replaced
        // wholesale by the next combined emission.
        earlierMessagesLoad.asFlow()
            .onEach { onEarlierMessagesData(it) }
            .launchIn(scope)

        laterMessagesLoad.asFlow()
            .onEach { onLaterMessagesData(it) }
            .launchIn(scope)
    }

    /**
     * Re-assigns the current value so LiveData delivers it to observers again without calling map.
     */
    fun invalidate() {
        _content.value = _content.value
    }
    /**
     * Picks the scheduled-messages banner by count: zero gives null, one gives that message's
     * scheduled time, and, for example, three give Many(3).
     */
    fun toScheduledMessagesInfoVs(messages: List<ScheduledMessageBo>) = when (messages.size) {
        0 -> null
        1 -> ScheduledMessagesInfoVs.One(ts = messages[0].scheduledTs)
        else -> ScheduledMessagesInfoVs.Many(messages.size)
    }

    /**
     * Builds items in the given order: each message's view state, then a date separator whenever
     * the following message falls on another day. Example: messages on days A, A, B yield A item,
     * A item, date A, B item, date B.
     */
    internal fun map(
        messages: List<Message>,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
    ): List<ItemVs> {
        val result = mutableListOf<ItemVs>()
        messages.forEachIndexed { index, message ->
            val prevMessage = messages.getOrNull(index - 1)
            val nextMessage = messages.getOrNull(index + 1)

            val messageVs = toVs(message, infoBadgeContext, botTimeZone, prevMessage?.mId == message.mId)
            // toVs returns null for an empty card list or a text message of another type. That
            // message is skipped, but its date separator is still added below.
            messageVs?.let { result.add(it) }

            // A missing next message compares against timestamp 0, so the last message closes with
            // its own date unless it falls on that same day.
            if (!sameDay(nextMessage?.timestamp ?: 0L, message.timestamp)) {
                // Formatted with Locale.US, so separator text does not follow the device language.
                val date = message.timestamp.toDateTime().format(DATE_FORMAT, Locale.US)
                val dateItem = DateItemVs(
                    text = date.toTextValueChars()
                )
                result.add(dateItem)
            }
        }
        return result
    }

    /**
     * Applies an earlier-chunk transform to the published list. When content is still unset or an
     * error, the chunk is dropped.
     */
    private fun onEarlierMessagesData(data: ContentBo<MessagesChunkBo>) {
        val oldMessages = _content.value
        if (oldMessages !is ContentVs.Data) return
        _content.value = _content.value?.map(EarlierMessagesItemsTransform(data))
    }

    /**
     * Mirrors onEarlierMessagesData for chunks loaded after the current list.
     */
    private fun onLaterMessagesData(data: ContentBo<MessagesChunkBo>) {
        val oldMessages = _content.value
        if (oldMessages !is ContentVs.Data) return
        _content.value = _content.value?.map(LaterMessagesItemsTransform(data))
    }

    /**
     * Dispatches on payload type. Branches are ordered so each specific In and Out subtype matches
     * before the generic OutPayload and InPayload fallbacks, which render an unsupported-message
     * bubble. prevMessageWithSameMId affects only the story and post items, where it hides the
     * meta.
     */
    private fun toVs(
        message: Message,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
        prevMessageWithSameMId: Boolean = false,
    ): ItemVs? {
        // type matters only for outgoing text, where it chooses between a bubble and a note, and
        // for outgoing files, where it sets the note flag.
        val type = message.type
        val payload = message.payload
        return when {
            // Incoming text is the only branch that maps a quoted reply.
            payload is InPayload.Text -> InTextItemVs(
                id = getViewStateId(message),
                text = payload.text.toTextValueChars(),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                reply = message.reply?.toVs(),
            )
            payload is InPayload.Image -> InImageMessageVs(
                id = getViewStateId(message),
                imageMessage = ImageMessageVs(
                    imageUrl = payload.url,
                    imageWidth = payload.width.toInt(),
                    imageHeight = payload.height.toInt(),
                    meta = getMeta(message),
                ),
                reactions = getReactionsString(message),
            )
            // Story reply, story mention and post share use one layout and differ only in the
            // source tag and the title string. Their reactions go through the deprecated TextValue
            // form.
            payload is InPayload.StoryReply -> InDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.STORY_REPLY),
                title = R.string.message_in_story_reply.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                ),
                reactions = getReactions(message),
            )
            payload is InPayload.StoryMention -> InDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.STORY_MENTION),
                title = R.string.message_in_story_mention.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                ),
                reactions = getReactions(message),
            )
            payload is InPayload.PostShare -> InDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.POST_SHARE),
                title = R.string.message_in_post_share.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                ),
                reactions = getReactions(message),
            )
            // Product payloads are logged as a warning and shown as an unsupported message titled
            // with the product type.
            payload is InPayload.Product -> {
                Timber.w("Product message in LiveChat v2 Android")
                toUnsupportedMessage(message, R.string.msg_type_product.toTextValueResource())
            }
            payload is InPayload.Products -> {
                Timber.w("Products message in LiveChat v2 Android")
                toUnsupportedMessage(message, R.string.msg_type_products.toTextValueResource())
            }
            // Incoming SMS reuses the incoming text bubble.
            payload is InPayload.Sms -> toVs(payload, getReactionsString(message), getMeta(message), getViewStateId(message))
            payload is InPayload.Audio -> toVs(
                audio = payload,
                reactions = getReactions(message),
                meta = getMeta(message),
                viewStateId = getViewStateId(message)
            )
            payload is InPayload.Video -> payload.toVs(getReactions(message), getMeta(message), getViewStateId(message))
            payload is InPayload.File -> toVs(payload, getViewStateId(message), getReactionsString(message), getMeta(message))
            // Unknown payloads pass their raw type string, when present, into the unsupported
            // title.
            payload is InPayload.Unknown -> toUnsupportedMessage(
                message = message,
                type = payload.type?.toTextValueChars()
            )
            // The info icon needs a clientId that the badge context marks; a message without a
            // clientId never shows it.
            payload is OutPayload.Text -> toVs(
                text = payload,
                viewStateId = getViewStateId(message),
                messageType = type,
                reactions = getReactionsString(message),
                meta = getMeta(message),
                avatar = getMessageAvatar(message),
                isBotMessage = message.sender.isBot,
                hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true
            )
            payload is OutPayload.Image -> {
                val imageData = ImageMessageVs(
                    imageUrl = payload.url,
                    imageWidth = payload.width.toInt(),
                    imageHeight = payload.height.toInt(),
                    meta = getMeta(message),
                    loadingState = when {
                        // A pending outgoing image shows a loader over the image. getMeta also
                        // drops the time and tick for this state.
                        message.deliveryStatus == Message.DeliveryStatus.SENDING -> ContentLoaderState.Loading
                        else -> null
                    }
                )
                OutImageMessageVs(
                    id = getViewStateId(message),
                    imageMessage = imageData,
                    reactions = getReactionsString(message),
                    avatar = getMessageAvatar(message),
                    isBotMessage = message.sender.isBot,
                )
            }
            // WhatsApp template and list items take the server id even when a clientId exists,
            // unlike most other items, and carry mId separately.
            payload is OutPayload.WhatsappTemplate -> toVs(
                template = payload,
                viewStateId = message.id.asStringId(),
                mId = message.mId,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.WhatsappList -> toVs(
                list = payload,
                viewStateId = message.id.asStringId(),
                mId = message.mId,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.StoryReply -> OutDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.STORY_REPLY),
                iconRight = getAvatar(message),
                title = R.string.message_out_story_reply.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                ),
                reactions = getReactions(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.StoryMention -> OutDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.STORY_MENTION),
                iconRight = getAvatar(message),
                title = R.string.message_out_story_mention.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                ),
                reactions = getReactions(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.PostShare -> OutDalleDorVs(
                id = getViewStateId(message),
                payload = DalleDorPayloadAction(payload.link, DalleDorSource.POST_SHARE),
                iconRight = getAvatar(message),
                title = R.string.message_out_post_share.toTextValueResource(),
                message = DalleDorVs(
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = getMeta(message, prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                ),
                reactions = getReactions(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.Card -> toVs(
                card = payload,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                viewStateId = getViewStateId(message),
            )
            // An empty card list returns null from toVs itself, so no item is made. One card is
            // drawn as a single-card bubble. Two or more become a carousel whose cards carry no
            // meta, avatar or reactions.
            payload is OutPayload.Cards -> {
                if (payload.cards.isEmpty()) {
                    return null
                } else if (payload.cards.size == 1) {
                    toVs(
                        card = payload.cards.first(),
                        avatar = getMessageAvatar(message),
                        reactions = getReactionsString(message),
                        meta = getMeta(message),
                        viewStateId = getViewStateId(message),
                    )
                } else {
                    // The carousel keeps the whole message as its payload and applies the
                    // payload-level image aspect ratio to every card.
                    OutCardsMessageVs(
                        id = getViewStateId(message),
                        payload = message,
                        cards = payload.cards
                            .map { toObraVio(it, payload.imageAspectRatio) }
                            .asImmutable()
                    )
                }
            }
            payload is OutPayload.ContextCard -> toVs(
                card = payload,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                viewStateId = getViewStateId(message),
            )
            payload is OutPayload.ContextCards -> {
                // Only the first context card is rendered; the rest of ContextCards is not shown.
                val card = payload.first
                toVs(
                    card = card,
                    avatar = getMessageAvatar(message),
                    reactions = getReactionsString(message),
                    meta = getMeta(message),
                    viewStateId = getViewStateId(message),
                )
            }
            payload is OutPayload.Question -> toVs(
                question = payload,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                viewStateId = getViewStateId(message),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.Sms -> toVs(
                sms = payload,
                avatar = getMessageAvatar(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                viewStateId = getViewStateId(message),
                isBotMessage = message.sender.isBot,
                hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true
            )
            // Outgoing audio takes its right icon from the deprecated getAvatar form.
            payload is OutPayload.Audio -> toVs(
                audio = payload,
                reactions = getReactions(message),
                meta = getMeta(message),
                iconRight = getAvatar(message),
                viewStateId = getViewStateId(message),
                isBotMessage = message.sender.isBot,
            )
            // Note files keep the note flag. A SENDING file gets the uploading state and is marked
            // not observable.
            payload is OutPayload.File -> payload.toVs(
                viewStateId = getViewStateId(message),
                reactions = getReactionsString(message),
                meta = getMeta(message),
                isBotMessage = message.sender.isBot,
                // local message sending has different UI
                isSending = message.deliveryStatus == Message.DeliveryStatus.SENDING,
                avatar = getMessageAvatar(message),
                isNote = type == Message.Type.NOTE,
                clientId = message.clientId
            )
            payload is OutPayload.Unknown -> toUnsupportedMessage(
                message = message,
                type = payload.type?.toTextValueChars()
            )
            // System entries get no meta or avatar. Delivery status drives only the error marker
            // and the loader, and the bot time zone shapes their text.
            payload is SystemPayload -> {
                SystemItemVs(
                    id = getViewStateId(message),
                    payload = payload,
                    text = payload.asText(botTimeZone),
                    showError = message.deliveryStatus == Message.DeliveryStatus.ERROR,
                    showLoader = message.deliveryStatus == Message.DeliveryStatus.SENDING,
                )
            }
            // Any other outgoing or incoming subtype falls through to a generic unsupported bubble
            // with no type text.
            payload is OutPayload -> toUnsupportedMessage(message, null)
            payload is InPayload -> toUnsupportedMessage(message, null)
            else -> null
        }
    }

    /**
     * Outgoing text becomes a regular bubble for OUT messages and a note item for NOTE messages.
     * Any other type returns null, which drops the message from the list.
     */
    private fun toVs(
        text: OutPayload.Text,
        viewStateId: String,
        messageType: Message.Type,
        reactions: String?,
        meta: MessageMetaVs?,
        avatar: MessageAvatarVs?,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean,
    ): ItemVs? {
        return when (messageType) {
            Message.Type.OUT -> OutTextItemVs(
                id = viewStateId,
                payload = text,
                reactions = reactions,
                meta = meta,
                isBotMessage = isBotMessage,
                avatar = avatar,
                text = text.text.toTextValueChars(),
                keyboard = text.keyboard?.asImmutable(),
                hasInfoIcon = hasInfoIcon
            )
            // Notes take the raw string and get no reactions, keyboard or bot flag.
            Message.Type.NOTE -> NoteItemVs(
                id = viewStateId,
                payload = text,
                avatar = avatar,
                meta = meta,
                text = text.text,
            )
            else -> null
        }
    }

    private fun toVs(
        sms: InPayload.Sms,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
    ) =
        InTextItemVs(
            id = viewStateId,
            text = sms.text.toTextValueChars(),
            reactions = reactions,
            meta = meta,
        )

    /**
     * With lcFilesEnabled on, an incoming file starts Idle with only its url. With it off, the
     * file is treated as already loaded, with an empty local uri.
     */
    private fun toVs(
        file: InPayload.File,
        viewStateId: String,
        reactions: String? = null,
        meta: MessageMetaVs? = null
    ): InFileMessageVs {

        // FileVs reuses the view-state id, so the file state and its message item share one key.
        val fileState = FileVs(
            id = viewStateId,
            name = file.title,
            extension = file.title.getFileExtension(),
            loadState = if (featureToggles.lcFilesEnabled.value) {
                FileLoadState.Idle(url = file.url)
            } else {
                FileLoadState.Loaded(url = file.url, localUri = "")
            },
        )
        return InFileMessageVs(
            id = viewStateId,
            payload = file,
            meta = meta,
            reactions = reactions,
            fileState = fileState
        )
    }

    private fun toVs(
        sms: OutPayload.Sms,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean,
    ) = OutTextItemVs(
        id = viewStateId,
        payload = sms,
        reactions = reactions,
        meta = meta,
        isBotMessage = isBotMessage,
        avatar = avatar,
        text = sms.text.toTextValueChars(),
        hasInfoIcon = hasInfoIcon,
    )

    /**
     * Builds the older card view state with optional text styling and the bot background color
     * from params. The third ImageSizeDto value is always 0.
     */
    @Deprecated("Use toObraVio")
    private fun toCardMessageVs(
        card: OutPayload.Card,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null,
        textStyle: TextStyle?,
    ): CardMessageVs {
        return CardMessageVs(
            title = card.title?.toTextValueChars(textStyle),
            subTitle = card.subTitle?.toTextValueChars(textStyle),
            image = card.image?.url?.toImageValue(),
            imageSize = card.image?.run { ImageSizeDto(width.toInt(), height.toInt(), 0) },
            keyboard = card.keyboard,
            meta = meta,
            aspectRatio = imageAspectRatio,
            backgroundColor = params.messageBotBgColor
        )
    }

    /**
     * Builds the card content used by single cards and by carousels. The image, when present,
     * carries its size in whole pixels and the optional aspect ratio.
     */
    private fun toObraVio(
        card: OutPayload.Card,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null,
    ) =
        ObraVio(
            title = card.title,
            subTitle = card.subTitle,
            keyboard = card.keyboard?.asImmutable(),
            meta = meta,
            image = card.image?.run {
                ObraVio.CardImageVs(
                    url = url,
                    size = ImageSizeDto(width.toInt(), height.toInt(), 0),
                    aspectRatio = imageAspectRatio
                )
            },
        )

    /**
     * Wraps one outgoing card in a bubble. The call sites in toVs pass no aspect ratio, so single
     * cards get null.
     */
    private fun toVs(
        card: OutPayload.Card,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null
    ) =
        OutCardMessageVs(
            id = viewStateId,
            payload = card,
            reactions = reactions,
            avatar = avatar,
            obraVio = toObraVio(card, imageAspectRatio, meta),
        )

    /**
     * Context cards map like regular cards but have no keyboard.
     */
    private fun toObraVio(
        card: OutPayload.ContextCard,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null,
    ) =
        ObraVio(
            title = card.title,
            subTitle = card.subTitle,
            meta = meta,
            image = card.image?.run {
                ObraVio.CardImageVs(
                    url = url,
                    size = ImageSizeDto(width.toInt(), height.toInt(), 0),
                    aspectRatio = imageAspectRatio
                )
            },
        )

    private fun toVs(
        card: OutPayload.ContextCard,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null
    ) =
        OutCardMessageVs(
            id = viewStateId,
            payload = card,
            reactions = reactions,
            avatar = avatar,
            obraVio = toObraVio(card, imageAspectRatio, meta),
        )

    /**
     * A question is shown as a plain outgoing text bubble without the info icon.
     */
    private fun toVs(
        question: OutPayload.Question,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean,
    ) =
        OutTextItemVs(
            id = viewStateId,
            payload = question,
            reactions = reactions,
            meta = meta,
            isBotMessage = isBotMessage,
            avatar = avatar,
            text = question.text.toTextValueChars(),
        )

    /**
     * Each template button becomes a Button. A template without a keyboard gets a null button
     * list.
     */
    private fun toVs(
        template: OutPayload.WhatsappTemplate,
        viewStateId: String,
        mId: String?,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
    ) = OutTemplateMessageVs(
        id = viewStateId,
        payload = template,
        mId = mId,
        reactions = reactions,
        avatar = avatar,
        meta = meta,
        header = template.header?.toVs(),
        body = template.body,
        footer = template.footer,
        keyboard = template.keyboard?.map { OutTemplateMessageVs.Button(it) }?.asImmutable(),
        isBotMessage = isBotMessage,
    )

    /**
     * A list message has at most one button, shown with a chevron icon; no button gives a null
     * list.
     */
    private fun toVs(
        list: OutPayload.WhatsappList,
        viewStateId: String,
        mId: String?,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
    ) = OutTemplateMessageVs(
        id = viewStateId,
        payload = list,
        mId = mId,
        reactions = reactions,
        avatar = avatar,
        meta = meta,
        header = list.header?.toVs(),
        body = list.body,
        footer = list.footer,
        keyboard = list.button?.let {
            immutableListOf(
                OutTemplateMessageVs.Button(it, R.drawable.li2_ic_chevron_right)
            )
        },
        isBotMessage = isBotMessage,
    )

    /**
     * Maps each header kind one to one onto the view-state header.
     */
    private fun OutPayload.WhatsappHeader.toVs(): OutTemplateMessageVs.Header = when (this) {
        is OutPayload.WhatsappHeader.Text -> {
            OutTemplateMessageVs.Header.Text(text = text)
        }
        is OutPayload.WhatsappHeader.Image -> {
            OutTemplateMessageVs.Header.Image(url = url)
        }
        is OutPayload.WhatsappHeader.Video -> {
            OutTemplateMessageVs.Header.Video(url = url)
        }
        is OutPayload.WhatsappHeader.Document -> {
            // Document headers follow the same lcFilesEnabled rule as incoming files and use an
            // empty id. A missing name becomes an empty name and a null extension.
            OutTemplateMessageVs.Header.Document(
                file = FileVs(
                    id = "",
                    name = this.name.orEmpty(),
                    extension = this.name?.getFileExtension(),
                    loadState = if (featureToggles.lcFilesEnabled.value) {
                        FileLoadState.Idle(url = this.url)
                    } else {
                        FileLoadState.Loaded(url = this.url, localUri = "")
                    },
                )
            )
        }
    }

    /**
     * The active audio keeps its stored status and every other incoming audio shows PLAY. mediaId
     * is compared with the view-state id, so whoever sets the field must use the id getViewStateId
     * produces (the clientId when present).
     */
    private fun toVs(audio: InPayload.Audio, reactions: TextValue?, meta: MessageMetaVs?, viewStateId: String): ItemVs {
        val status = currentAudioMessageIdWithStatus?.status ?: AudioStatus.PLAY
        return InAudioMessageVs(
            id = viewStateId,
            payload = AudioPlaybackPayloadAction(
                url = audio.url,
                messageId = viewStateId,
            ),
            // only the currently selected audio keeps its playback status
            status = if (currentAudioMessageIdWithStatus?.mediaId != viewStateId) AudioStatus.PLAY else status,
            reactions = reactions,
            meta = meta,
        )
    }

    /**
     * Same status rule as incoming audio, plus the bot flag and a right icon.
     */
    private fun toVs(
        audio: OutPayload.Audio,
        reactions: TextValue?,
        meta: MessageMetaVs?,
        iconRight: LoadableContentVs<ImageValue>?,
        viewStateId: String,
        isBotMessage: Boolean,
    ): ItemVs {
        val status = currentAudioMessageIdWithStatus?.status ?: AudioStatus.PLAY
        return OutAudioMessageVs(
            id = viewStateId,
            payload = AudioPlaybackPayloadAction(
                url = audio.url,
                messageId = viewStateId,
            ),
            status = if (currentAudioMessageIdWithStatus?.mediaId != viewStateId) AudioStatus.PLAY else status,
            reactions = reactions,
            meta = meta,
            iconRight = iconRight,
            isBotMessage = isBotMessage,
        )
    }

    /**
     * Video items carry only the url. The third and fourth constructor arguments are passed as
     * null.
     */
    private fun InPayload.Video.toVs(
        reactions: TextValue?,
        meta: MessageMetaVs?,
        id: String,
    ) = InVideoMessageVs(
        id,
        VideoMessagePayload(url = url),
        null,
        null,
        meta,
        reactions,
    )

    /**
     * Load state has a fixed priority: toggle off gives Loaded, otherwise SENDING gives Uploading,
     * otherwise Idle. The FileVs id is the clientId, or empty without one, not the view-state id.
     */
    private fun OutPayload.File.toVs(
        viewStateId: String,
        clientId: String?,
        isNote: Boolean,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
        isSending: Boolean
    ): OutFileMessageVs {
        val fileInfo = FileVs(
            id = clientId.orEmpty(),
            name = title,
            extension = title.getFileExtension(),
            loadState = when {
                !featureToggles.lcFilesEnabled.value ->
                    FileLoadState.Loaded(url = url, localUri = "")
                isSending -> FileLoadState.Uploading(url = url)
                else -> FileLoadState.Idle(url = url)
            }
        )
        return OutFileMessageVs(
            id = viewStateId,
            payload = this,
            reactions = reactions,
            meta = meta,
            isBotMessage = isBotMessage,
            isNote = isNote,
            isObservable = !isSending,
            fileState = fileInfo,
            avatar = avatar,
        )
    }

    /**
     * Uses the clientId when present and otherwise the server id as a string. The result is the
     * item's key in the list.
     */
    private fun getViewStateId(message: Message) = message.clientId ?: message.id.asStringId()


    /**
     * Returns the time of day plus a status icon. It returns null when the message repeats the
     * previous mId, carries a system payload, or is an outgoing image still sending.
     */
    private fun getMeta(message: Message, prevMessageWithSameMId: Boolean = false): MessageMetaVs? {
        val hasStatusIcon = !prevMessageWithSameMId &&
            message.payload !is SystemPayload &&
            (message.payload is OutPayload.Image && message.deliveryStatus == Message.DeliveryStatus.SENDING).not()
        return when {
            hasStatusIcon -> MessageMetaVs(
                text = message.timestamp.toDateTime().formatAsTimeOfTheDay(),
                statusIcon = getStatusIcon(message)
            )
            else -> null
        }
    }

    /**
     * Checks run in order. Bot senders, non-outgoing payloads, notes, and OUT messages when status
     * display is off get no icon before the status is looked at. Example: an outgoing human
     * message with status READ and the flag on gets the double tick, and any status other than
     * SENT or READ gets none.
     */
    private fun getStatusIcon(message: Message): Int? {
        val drawableRes = when {
            message.sender.isBot -> null
            message.payload !is OutPayload -> null
            message.type == Message.Type.NOTE -> null
            message.type == Message.Type.OUT && !params.showOutgoingMessageDeliveryStatus -> null
            message.deliveryStatus == Message.DeliveryStatus.SENT -> com.evrilin.design.R.drawable.ic_tick
            message.deliveryStatus == Message.DeliveryStatus.READ -> com.evrilin.design.R.drawable.ic_duble_tick
            else -> null
        }
        return drawableRes
    }

    /**
     * SENDING wins over ERROR and the bot check, so a bot message that is sending shows a loader.
     * Outgoing human messages fall back to the sender's avatar url, or null when there is none. No
     * caller passes loadingEnabled.
     */
    @Deprecated("Use getMessageAvatar", ReplaceWith("getMessageAvatar"))
    private fun getAvatar(message: Message, loadingEnabled: Boolean = true): LoadableContentVs<ImageValue>? {
        return when {
            message.deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled ->
                LoadableContentVs.Loading(R.color.li2_app_accent.toColorValueResource())
            message.deliveryStatus == Message.DeliveryStatus.ERROR ->
                LoadableContentVs.Content(com.evrilin.design.R.drawable.ic_attention_red.toImageValue())
            message.sender.isBot -> LoadableContentVs.Content(com.evrilin.design.R.drawable.ic_bot_round.toImageValue())
            message.payload is OutPayload -> {
                message.sender?.avatarUrl?.toImageValue()?.let { LoadableContentVs.Content(it) }
            }
            else -> null
        }
    }

    /**
     * Same priority as getAvatar, returning MessageAvatarVs. A message that is not sending, has no
     * error, is not from a bot and does not carry an outgoing payload gets no avatar.
     */
    private fun getMessageAvatar(message: Message, loadingEnabled: Boolean = true): MessageAvatarVs? {
        return when {
            message.deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled ->
                MessageAvatarVs.Loading
            message.deliveryStatus == Message.DeliveryStatus.ERROR -> MessageAvatarVs.Error
            message.sender.isBot -> MessageAvatarVs.Bot
            message.payload is OutPayload -> {
                message.sender?.avatarUrl?.let { MessageAvatarVs.Avatar(it) }
            }
            else -> null
        }
    }

    /**
     * TextValue form of the reactions string, for item types that take TextValue.
     */
    @Deprecated("Use getReactionsString()")
    private fun getReactions(message: Message): TextValue? = getReactionsString(message)?.toTextValueChars()

    /**
     * Joins the emoji with single spaces, so two reactions a and b give "a b". A null or empty
     * emoji list gives null rather than an empty string.
     */
    private fun getReactionsString(message: Message): String? {
        return message.reactionsEmoji
            ?.joinToString(separator = " ")
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Outgoing payloads get an outgoing text bubble with the whole message as payload, and
     * incoming ones get an incoming bubble. The title is built from the optional type text. System
     * and other payloads give null.
     */
    private fun toUnsupportedMessage(
        message: Message,
        type: TextValue? = null
    ): ItemVs? = when (message.payload) {
        is OutPayload -> OutTextItemVs(
            id = getViewStateId(message),
            payload = message,
            text = type.toUnsupportedMessageTitle(),
            meta = getMeta(message),
            avatar = getMessageAvatar(message),
            reactions = getReactionsString(message),
            isBotMessage = message.sender.isBot,
        )
        is InPayload -> InTextItemVs(
            id = getViewStateId(message),
            text = type.toUnsupportedMessageTitle(),
            meta = getMeta(message),
            reactions = getReactionsString(message),
        )
        else -> null
    }

    /**
     * The reply preview takes the replied message's mId and sender name; a missing body becomes an
     * empty string.
     */
    private fun Message.Reply.toVs() = MessageReplyVs(
        id = this.mId,
        sender = this.sender.name,
        header = this.payload.asReplyHeader(),
        body = this.payload.asReplyBody().orEmpty(),
    )

    /**
     * Only WhatsApp template and list replies have a header, and only when that header is text.
     */
    private fun Payload.asReplyHeader() = when (this) {
        is OutPayload.WhatsappTemplate -> {
            (header as? OutPayload.WhatsappHeader.Text)?.text
        }
        is OutPayload.WhatsappList -> {
            (header as? OutPayload.WhatsappHeader.Text)?.text
        }
        else -> null
    }

    private fun Payload.asReplyBody() = when (this) {
        is OutPayload.WhatsappTemplate -> body
        is OutPayload.WhatsappList -> body
        else -> null
    }

    /**
     * Takes the part after the last dot and uppercases it with Locale.ROOT, so casing does not
     * depend on the device locale. Example: "report.pdf" gives "PDF". The result is null when the
     * suffix equals the whole name, as for an empty name.
     */
    private fun String.getFileExtension() = this.substringAfterLast(".", "").takeIf { this != it }
        ?.toUpperCase(Locale.ROOT)

    companion object {
        private const val DATE_FORMAT = "D MMM YYYY"
        // Built on first access and then shared by all instances.
        private val EMPTY_ERROR_VS: EmptyVs by fastLazy { EmptyErrorVsProvider() }

        // Each id is generated once when the companion initializes, so it stays fixed for the life
        // of the process.
        internal val EARLIER_PROGRESS_ITEM_ID = randomId()
        internal val LATER_PROGRESS_ITEM_ID = randomId()

        const val EARLIER_PAGE_PAYLOAD = "earlier"
        const val LATER_PAGE_PAYLOAD = "later"
    }
}
