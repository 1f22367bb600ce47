/*
 * Turns the domain message history of a chat into a flat list of view-state items for the
 * conversation screen. It adds date separators and swaps paging progress or retry items at either
 * end of the list as chunks of older or newer messages load. map walks the messages once and sends
 * each through the toVs dispatcher, which picks a builder by payload subtype; the builders share
 * the meta, avatar, reaction and file-extension helpers. The constructor values decide file load
 * states and delivery ticks, and no other state is kept between calls. Top-level functions below
 * turn suggestions into chips, cap the snippet and flow groups with a "more" or "create" chip, and
 * summarize scheduled messages.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.PagingItemVs
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.map
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource as toTextValueResourceV1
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
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.startWith
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat3.conversation.presentation.ex.asText
import com.evrilin.ui.livechat3.conversation.presentation.ex.toUnsupportedMessageTitle
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`.InAudioMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.out.OutAudioMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.card.OutCardMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.cards.OutCardsMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat3.conversation.presentation.items.date.DateItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`.InFileMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.out.OutFileMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`.InImageMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.out.OutImageMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.LocationVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`.InLocationMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.out.OutLocationMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.notes.NoteItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`.InDalleDorVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.out.OutDalleDorVs
import com.evrilin.ui.livechat3.conversation.presentation.items.system.SystemMessageItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.template.OutTemplateMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`.InTextItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`.InVideoMessageVs
import java.util.Locale
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Suggest
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3.Item
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3.Separator
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * Holds no mutable state, only two settings read on every mapping: featureToggles.lcFilesEnabled
 * picks the load state given to files and document headers, and showOutgoingMessageDeliveryStatus
 * decides whether messages of type OUT get a sent or read tick.
 */
class MessageListMapper3(
    private val featureToggles: FeatureToggles,
    private val showOutgoingMessageDeliveryStatus: Boolean
) {

    /**
     * Builds the whole item list in one pass, keeping the order of messages. Each message yields
     * at most one item, because toVs can return null and such messages are dropped. A date item
     * may follow it. Playback state is passed through so that only the audio message it points at
     * shows a non-default status.
     */
    fun map(
        messages: List<Message>,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
        playbackState: AudioPlaybackState?,
    ): List<ItemVs2> {
        val itemList = mutableListOf<ItemVs2>()

        // Neighbours are read by index rather than with windowed, so the first and last messages
        // still get an item. Their missing neighbour is simply null.
        messages.forEachIndexed { index, message ->
            val prevMessage = if (index == 0) null else messages[index - 1]
            // For the last message nextMessage is null and the check below compares against 0L, so
            // a date item ends the list unless the message's own timestamp falls on the same day
            // as 0L.
            val nextMessage = if (index == messages.lastIndex) null else messages[index + 1]

            // prevMessageWithSameMId compares with the previous list entry. For the first message
            // the left side is null, so it is true only when message.mId is null too. Only the
            // story and post-share builders pass it on to getMeta, where it hides the time row.
            toVs(
                message = message,
                infoBadgeContext = infoBadgeContext,
                botTimeZone = botTimeZone,
                prevMessageWithSameMId = prevMessage?.mId == message.mId,
                playbackState = playbackState
            )?.let {
                itemList += it
            }

            // Date separator after the last message of a day
            if (!sameDay(nextMessage?.timestamp ?: 0L, message.timestamp)) {
                // Locale.US fixes the language of the formatted date, so the separator text does
                // not change with the device locale.
                val dateVs = DateItemVs(
                    text = message.timestamp.toDateTime().format(DATE_FORMAT, Locale.US).toTextValueChars()
                )
                itemList += dateVs
            }
        }
        return itemList
    }

    /**
     * Rebuilds the trailing paging marker after a request for earlier messages; those markers use
     * direction NEXT and sit at the end of the list. Content that is not Data (loading or error
     * screens) comes back unchanged, since there is no list to attach a marker to.
     */
    fun onEarlierMessagesData(
        _content: ContentVs2<List<ItemVs2>>,
        data: ContentBo<MessagesChunkBo>
    ): ContentVs2<List<ItemVs2>> {
        // The early return also keeps the map call below from running on states that carry no
        // list.
        if (_content !is ContentVs2.Data) return _content
        return _content.map { items ->
            val list = items.toMutableList().filterNot {
                // Any old NEXT marker, whether progress or retry, is removed first, so repeated
                // calls never stack markers. Markers in the PREVIOUS direction are kept.
                it is PagingItemVs && it.direction == PagingDirection.NEXT
            }
            when (data) {
                // While loading, a progress item is appended. An Error appends a retry action
                // labelled with the try-again string instead.
                ContentBo.Loading -> list.endWith(PagingProgressItemVs(direction = PagingDirection.NEXT))

                is ContentBo.Error -> list.endWith(
                    PagingActionVs2(
                        direction = PagingDirection.NEXT,
                        action = R.string.btn_try_again.toTextValueResource()
                    )
                )

                is ContentBo.Data -> if (data.value.messageCount == 0) {
                    // An empty chunk means there is nothing older to fetch, so the list goes back
                    // without any NEXT marker.
                    list
                } else {
                    // A chunk that has messages returns the items exactly as they came in, without
                    // the filtering above. Any NEXT marker already there stays in place.
                    items
                }
            }
        }
    }


    /**
     * Mirrors onEarlierMessagesData for newer messages: the markers use direction PREVIOUS and are
     * put at the start of the list with startWith rather than appended.
     */
    fun onLaterMessagesData(
        _content: ContentVs2<List<ItemVs2>>,
        data: ContentBo<MessagesChunkBo>
    ): ContentVs2<List<ItemVs2>> {
        if (_content !is ContentVs2.Data) return _content
        return _content.map { items ->
            val list = items.toMutableList().filterNot {
                it is PagingItemVs && it.direction == PagingDirection.PREVIOUS
            }
            when (data) {
                // Loading puts a progress item first. Error puts a retry action first. An empty
                // chunk removes the PREVIOUS marker. A non-empty chunk returns the items
                // unchanged.
                ContentBo.Loading -> list.startWith(PagingProgressItemVs(direction = PagingDirection.PREVIOUS))

                is ContentBo.Error -> list.startWith(
                    PagingActionVs2(
                        direction = PagingDirection.PREVIOUS,
                        action = R.string.btn_try_again.toTextValueResource()
                    )
                )

                is ContentBo.Data -> if (data.value.messageCount == 0) {
                    list
                } else {
                    items
                }
            }
        }
    }

    /**
     * Picks a view state by testing the payload against each known subtype in turn. It returns
     * null for message shapes that should not show, such as an empty card list, an outgoing text
     * of a type other than OUT or NOTE, or a payload that is neither incoming, outgoing nor
     * system.
     */
    private fun toVs(
        message: Message,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
        prevMessageWithSameMId: Boolean = false,
        playbackState: AudioPlaybackState?,
    ): ItemVs2? {
        val payload = message.payload

        // A when with is-checks takes the first match, so the order matters. The catch-all
        // OutPayload and InPayload branches come after every specific subtype, so they only get
        // payloads that no earlier branch handled.
        return when {
            // Only incoming text carries a reply preview. It is built by Message.Reply.toVs, and
            // no other branch reads message.reply.
            payload is InPayload.Text -> InTextItemVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                text = payload.text.toTextValueChars(),
                reply = message.reply?.toVs()
            )
            payload is InPayload.Image -> InImageMessageVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                imageMessage = ImageMessageVs(
                    imageUrl = payload.url,
                    imageWidth = payload.width.toInt(),
                    imageHeight = payload.height.toInt(),
                    meta = message.getMeta(),
                )
            )
            // The three incoming Instagram-style previews (story reply, story mention, post share)
            // differ only in their title string and DalleDorSource. They are the only incoming
            // kinds that hide the time row when the previous message has the same mId.
            payload is InPayload.StoryReply -> InDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                title = R.string.message_in_story_reply.toTextValueResource(),
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    source = DalleDorSource.STORY_REPLY,
                    messageType = MessageType.IN,
                )
            )
            payload is InPayload.StoryMention -> InDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                title = R.string.message_in_story_mention.toTextValueResource(),
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    source = DalleDorSource.STORY_MENTION,
                    messageType = MessageType.IN,
                )
            )
            payload is InPayload.PostShare -> InDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                title = R.string.message_in_post_share.toTextValueResource(),
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    source = DalleDorSource.POST_SHARE,
                    messageType = MessageType.IN,
                )
            )
            // Product messages are shown as an unsupported-message bubble with a type label, and a
            // warning is logged each time one is mapped.
            payload is InPayload.Product -> toUnsupportedMessage(
                message = message,
                type = R.string.msg_type_product.toTextValueResource()
            ).also { Timber.w("Product message in LiveChat v3 Android") }
            payload is InPayload.Products -> toUnsupportedMessage(
                message = message,
                type = R.string.msg_type_products.toTextValueResource()
            ).also { Timber.w("Products message in LiveChat v3 Android") }
            // Incoming SMS is rendered as a plain incoming text bubble, without a reply preview.
            payload is InPayload.Sms -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )
            // Audio gets the playback state so that this bubble can show the status of the track
            // that is playing.
            payload is InPayload.Audio -> payload.toVs(
                playbackState = playbackState,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )
            payload is InPayload.Video -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )
            payload is InPayload.File -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                viewStateId = message.viewStateId,
                reactions = message.reactionsString,
                meta = message.getMeta(),
            )
            payload is InPayload.Location -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                viewStateId = message.viewStateId,
                reactions = message.reactionsString,
                meta = message.getMeta(),
            )
            // The raw type string of the unknown payload, if there is one, becomes the label. A
            // null type still gives a bubble, because toUnsupportedMessage accepts a null label.
            payload is InPayload.Unknown -> toUnsupportedMessage(message, payload.type?.toTextValueChars())
            // The info icon needs a clientId. With no clientId the chain gives null, and the ==
            // true comparison turns that into false.
            payload is OutPayload.Text -> toVs(
                payload = payload,
                viewStateId = message.viewStateId,
                messageId = message.id.extract(),
                messageType = message.type,
                reactions = message.reactionsString,
                meta = message.getMeta(),
                avatar = message.getMessageAvatar(),
                isBotMessage = message.sender.isBot,
                hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true
            )
            // While an outgoing image is still sending it gets a loading overlay, and getMeta
            // hides its time row for that same state.
            payload is OutPayload.Image -> OutImageMessageVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                isBotMessage = message.sender.isBot,
                reactions = message.reactionsString,
                avatar = message.getMessageAvatar(),
                imageMessage = ImageMessageVs(
                    imageUrl = payload.url,
                    imageWidth = payload.width.toInt(),
                    imageHeight = payload.height.toInt(),
                    meta = message.getMeta(),
                    loadingState = if (message.deliveryStatus == Message.DeliveryStatus.SENDING) {
                        ContentLoaderState.Loading
                    } else {
                        null
                    }
                )
            )
            // WhatsApp templates and lists both map to OutTemplateMessageVs and differ only in how
            // the keyboard buttons are built.
            payload is OutPayload.WhatsappTemplate -> toVs(
                payload = payload,
                viewStateId = message.viewStateId,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                isBotMessage = message.sender.isBot
            )
            payload is OutPayload.WhatsappList -> toVs(
                payload = payload,
                viewStateId = message.viewStateId,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                isBotMessage = message.sender.isBot
            )

            // The outgoing previews also pass isBot into DalleDorVs, and they take their title
            // from the out-direction strings.
            payload is OutPayload.StoryReply -> OutDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                isBotMessage = message.sender.isBot,
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                    source = DalleDorSource.STORY_REPLY,
                    messageType = MessageType.OUT,
                ),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                title = R.string.message_out_story_reply.toTextValueResource()
            )
            payload is OutPayload.StoryMention -> OutDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                isBotMessage = message.sender.isBot,
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                    source = DalleDorSource.STORY_MENTION,
                    messageType = MessageType.OUT,
                ),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                title = R.string.message_out_story_mention.toTextValueResource()
            )
            payload is OutPayload.PostShare -> OutDalleDorVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                isBotMessage = message.sender.isBot,
                message = DalleDorVs(
                    url = payload.link,
                    title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                    subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                    meta = message.getMeta(prevMessageWithSameMId),
                    isBot = message.sender.isBot,
                    source = DalleDorSource.POST_SHARE,
                    messageType = MessageType.OUT,
                ),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                title = R.string.message_out_post_share.toTextValueResource()
            )
            // A single card keeps its avatar, reactions and meta. The card's toObraVio gets no
            // aspect ratio here, so it uses its default of null.
            payload is OutPayload.Card -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )
            // A Cards payload with no cards returns null, so map drops the message entirely.
            payload is OutPayload.Cards -> if (payload.cards.isEmpty()) {
                null
            } else if (payload.cards.size == 1) {
                // Exactly one card is shown like a single Card message, and imageAspectRatio is
                // set to null on purpose, so the payload ratio is not applied.
                toVs(
                    payload = payload.cards.first(),
                    messageId = message.id.extract(),
                    avatar = message.getMessageAvatar(),
                    reactions = message.reactionsString,
                    meta = message.getMeta(),
                    viewStateId = message.viewStateId,
                    imageAspectRatio = null,
                )
            } else {
                // Two or more cards become a carousel. Each card receives the payload's shared
                // imageAspectRatio, but the carousel gets no avatar, reactions or meta.
                OutCardsMessageVs(
                    id = message.viewStateId,
                    messageId = message.id.extract(),
                    cards = payload.cards.map { it.toObraVio(message.id.extract(), payload.imageAspectRatio) }
                        .asImmutable(),
                )
            }
            payload is OutPayload.ContextCard -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )
            // Only the payload's first context card is rendered. Any other cards it holds are not
            // mapped.
            payload is OutPayload.ContextCards -> toVs(
                payload = payload.first,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
            )

            payload is OutPayload.Question -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
                isBotMessage = message.sender.isBot,
            )
            // Outgoing SMS reuses the outgoing text bubble and, like OutPayload.Text, shows the
            // info icon only when the badge context has this clientId.
            payload is OutPayload.Sms -> toVs(
                payload = payload,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId,
                isBotMessage = message.sender.isBot,
                hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true,
            )
            payload is OutPayload.Audio -> payload.toVs(
                playbackState = playbackState,
                messageId = message.id.extract(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                avatar = message.getMessageAvatar(),
                viewStateId = message.viewStateId,
                isBotMessage = message.sender.isBot,
            )
            // The file branch needs clientId, whether the message is a note, and whether it is
            // still sending, because those choose the file id, the note styling and the upload
            // state.
            payload is OutPayload.File -> payload.toVs(
                viewStateId = message.viewStateId,
                messageId = message.id.extract(),
                clientId = message.clientId,
                isNote = message.type == Message.Type.NOTE,
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                isBotMessage = message.sender.isBot,
                isSending = message.deliveryStatus == Message.DeliveryStatus.SENDING,
            )
            payload is OutPayload.Location -> payload.toVs(
                viewStateId = message.viewStateId,
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                isBotMessage = message.sender.isBot,
            )
            payload is OutPayload.Unknown -> toUnsupportedMessage(message, payload.type?.toTextValueChars())
            // System messages show text built with the bot's time zone. Their avatar slot shows
            // only an error or loading state, and getMeta hides their time row.
            payload is SystemPayload -> SystemMessageItemVs(
                id = message.viewStateId,
                messageId = message.id.extract(),
                text = payload.asText(botTimeZone),
                avatar = when (message.deliveryStatus) {
                    // ERROR is checked before SENDING only as separate branches of the when, and
                    // each maps to its own marker. Any other status leaves the slot empty.
                    Message.DeliveryStatus.ERROR -> MessageAvatarVs.Error
                    Message.DeliveryStatus.SENDING -> MessageAvatarVs.Loading
                    else -> null
                }
            )
            // Outgoing and incoming subtypes not listed above become a generic unsupported bubble
            // with no type label.
            payload is OutPayload -> toUnsupportedMessage(message)
            payload is InPayload -> toUnsupportedMessage(message)
            else -> null
        }

    }

    /**
     * An outgoing text becomes a normal bubble for type OUT or a note for type NOTE. Any other
     * message type returns null and is dropped by map.
     */
    private fun toVs(
        payload: OutPayload.Text,
        viewStateId: String,
        messageId: Long,
        messageType: Message.Type,
        reactions: String?,
        meta: MessageMetaVs?,
        avatar: MessageAvatarVs?,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean,
    ) = when (messageType) {
        // The keyboard list, when present, is wrapped with asImmutable before it goes into the
        // view state.
        Message.Type.OUT -> OutTextItemVs(
            id = viewStateId,
            reactions = reactions,
            meta = meta,
            messageId = messageId,
            isBotMessage = isBotMessage,
            avatar = avatar,
            text = payload.text.toTextValueChars(),
            keyboard = payload.keyboard?.asImmutable(),
            hasInfoIcon = hasInfoIcon,
        )
        // Notes take the raw String text rather than a TextValue2, and they drop reactions, bot
        // flag and info icon.
        Message.Type.NOTE -> NoteItemVs(
            id = viewStateId,
            avatar = avatar,
            meta = meta,
            messageId = messageId,
            text = payload.text,
        )
        else -> null
    }

    /**
     * Builds the same incoming text item as InPayload.Text but leaves out the reply preview.
     */
    private fun toVs(
        payload: InPayload.Sms,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
    ) = InTextItemVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        meta = meta,
        text = payload.text.toTextValueChars(),
    )

    /**
     * Incoming video keeps only its url, so no size or preview data is passed.
     */
    private fun toVs(
        payload: InPayload.Video,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
    ) = InVideoMessageVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        meta = meta,
        url = payload.url,
    )

    /**
     * The file's id in FileVs is the message's viewStateId, and its extension comes from the file
     * title.
     */
    private fun toVs(
        payload: InPayload.File,
        messageId: Long,
        viewStateId: String,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
    ) = InFileMessageVs(
        id = viewStateId,
        messageId = messageId,
        fileState = FileVs(
            id = viewStateId,
            name = payload.title,
            extension = payload.title.getFileExtension(),
            loadState = when {
                // With the files feature on, the file starts idle, holding its url.
                featureToggles.lcFilesEnabled.value -> {
                    FileLoadState.Idle(payload.url)
                }
                else -> {
                    // With the feature off, the file is marked loaded right away, using its url
                    // and an empty second argument.
                    FileLoadState.Loaded(payload.url, "")
                }
            },
        ),
        reactions = reactions,
        meta = meta,
    )

    /**
     * Incoming locations have no address, so subtitle is always null and the payload title alone
     * labels the pin.
     */
    private fun toVs(
        payload: InPayload.Location,
        messageId: Long,
        viewStateId: String,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
    ) = InLocationMessageVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        meta = meta,
        location = payload.run {
            LocationVs(
                id = viewStateId,
                latitude = lat,
                longitude = lng,
                title = title,
                subtitle = null,
            )
        }
    )

    /**
     * Outgoing SMS maps to OutTextItemVs with the info icon flag. It gets no keyboard, because the
     * payload provides none.
     */
    private fun toVs(
        payload: OutPayload.Sms,
        messageId: Long,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean,
    ) = OutTextItemVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        avatar = avatar,
        text = payload.text.toTextValueChars(),
        meta = meta,
        isBotMessage = isBotMessage,
        hasInfoIcon = hasInfoIcon,
    )

    /**
     * Converts a card into the shared card body. Image width and height are narrowed to Int and
     * packed into ImageSizeDto with 0L as the third value. A card without an image gets a null
     * image.
     */
    private fun OutPayload.Card.toObraVio(
        messageId: Long,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null,
    ) = ObraVio(
        messageId = messageId,
        title = title,
        subTitle = subTitle,
        keyboard = keyboard?.asImmutable(),
        image = image?.let { imageUrl ->
            ObraVio.CardImageVs(
                url = imageUrl.url,
                size = ImageSizeDto(imageUrl.width.toInt(), imageUrl.height.toInt(), 0L),
                aspectRatio = imageAspectRatio
            )
        },
        meta = meta,
    )


    /**
     * Wraps one card body in a single-card bubble. The meta goes inside the card body, not onto
     * the bubble.
     */
    private fun toVs(
        payload: OutPayload.Card,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null,
    ) = OutCardMessageVs(
        id = viewStateId,
        messageId = messageId,
        avatar = avatar,
        reactions = reactions,
        obraVio = payload.toObraVio(messageId, imageAspectRatio = imageAspectRatio, meta = meta)
    )

    /**
     * Same conversion as OutPayload.Card.toObraVio, except that context cards carry no keyboard,
     * so none is set.
     */
    private fun OutPayload.ContextCard.toObraVio(
        messageId: Long,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null,
    ) = ObraVio(
        messageId = messageId,
        title = title,
        subTitle = subTitle,
        image = image?.let {
            ObraVio.CardImageVs(
                url = it.url,
                size = ImageSizeDto(it.width.toInt(), it.height.toInt(), 0L),
                aspectRatio = imageAspectRatio
            )
        },
        meta = meta,
    )

    /**
     * Builds the same single-card bubble as for OutPayload.Card, from a context card.
     */
    private fun toVs(
        payload: OutPayload.ContextCard,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null
    ) = OutCardMessageVs(
        id = viewStateId,
        messageId = messageId,
        avatar = avatar,
        reactions = reactions,
        obraVio = payload.toObraVio(messageId, imageAspectRatio, meta)
    )

    /**
     * Questions are rendered as plain outgoing text, without keyboard or info icon.
     */
    private fun toVs(
        payload: OutPayload.Question,
        messageId: Long,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean,
    ) = OutTextItemVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        avatar = avatar,
        text = payload.text.toTextValueChars(),
        meta = meta,
        isBotMessage = isBotMessage,
    )

    /**
     * Each template keyboard entry becomes a text-only button. A null keyboard stays null, so the
     * bubble has no button row.
     */
    private fun toVs(
        payload: OutPayload.WhatsappTemplate,
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
    ) = OutTemplateMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        avatar = avatar,
        reactions = reactions,
        meta = meta,
        header = payload.header?.toVs(),
        body = payload.body,
        footer = payload.footer,
        keyboard = payload.keyboard?.map { OutTemplateMessageVs.Button(text = it) }?.asImmutable()
    )

    /**
     * A WhatsApp list has at most one button, its label, shown with the list icon. With no button
     * the keyboard is null.
     */
    private fun toVs(
        payload: OutPayload.WhatsappList,
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
    ) = OutTemplateMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        avatar = avatar,
        reactions = reactions,
        meta = meta,
        header = payload.header?.toVs(),
        body = payload.body,
        footer = payload.footer,
        keyboard = payload.button?.let { button ->
            immutableListOf(
                OutTemplateMessageVs.Button(
                    text = button,
                    icon = R.drawable.ic_wa_list
                )
            )
        }
    )

    /**
     * Maps each WhatsApp header kind one to one. Only document headers need extra work: a FileVs
     * with an empty id and name fallbacks, and a load state chosen by the same toggle as incoming
     * files.
     */
    private fun OutPayload.WhatsappHeader.toVs(): OutTemplateMessageVs.Header = when (this) {
        is OutPayload.WhatsappHeader.Text -> OutTemplateMessageVs.Header.Text(text)
        is OutPayload.WhatsappHeader.Image -> OutTemplateMessageVs.Header.Image(url)
        is OutPayload.WhatsappHeader.Video -> OutTemplateMessageVs.Header.Video(url)
        is OutPayload.WhatsappHeader.Document -> OutTemplateMessageVs.Header.Document(file = FileVs(
            id = "",
            name = name ?: "",
            extension = name?.getFileExtension(),
            loadState = when {
                featureToggles.lcFilesEnabled.value -> {
                    FileLoadState.Idle(url)
                }
                else -> {
                    FileLoadState.Loaded(url, "")
                }
            },
        ))
    }

    /**
     * The viewStateId does two jobs: it is the media id sent with the play action and the key
     * compared against the playback state. So the status returned for that id lands on the bubble
     * that started it.
     */
    private fun OutPayload.Audio.toVs(
        playbackState: AudioPlaybackState?,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        avatar: MessageAvatarVs?,
        viewStateId: String,
        isBotMessage: Boolean,
    ): ItemVs2 {
        return OutAudioMessageVs(
            id = viewStateId,
            messageId = messageId,
            isBotMessage = isBotMessage,
            avatar = avatar,
            reactions = reactions,
            meta = meta,
            payload = AudioPlaybackPayloadAction(
                url = url,
                messageId = viewStateId,
            ),
            status = when {
                // A non-null viewStateId can only equal a mediaId that exists, so playbackState is
                // non-null in this branch. Every other bubble shows PLAY.
                playbackState?.mediaId == viewStateId -> playbackState.status
                else -> AudioStatus.PLAY
            }
        )
    }

    /**
     * Incoming audio follows the same matching as outgoing audio, but has no avatar or bot flag.
     */
    private fun InPayload.Audio.toVs(
        playbackState: AudioPlaybackState?,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
    ): ItemVs2 {
        return InAudioMessageVs(
            id = viewStateId,
            messageId = messageId,
            reactions = reactions,
            meta = meta,
            payload = AudioPlaybackPayloadAction(
                url = url,
                messageId = viewStateId,
            ),
            status = when {
                playbackState?.mediaId == viewStateId -> {
                    // The Elvis fallback to PLAY only runs if playbackState is null, which the
                    // mediaId match above already rules out.
                    playbackState?.status ?: AudioStatus.PLAY
                }
                else -> AudioStatus.PLAY
            }
        )
    }

    /**
     * Outgoing files carry note and sending flags. isObservable is false while sending, and the
     * file id is the message clientId or an empty string when it has none.
     */
    private fun OutPayload.File.toVs(
        viewStateId: String,
        messageId: Long,
        clientId: String?,
        isNote: Boolean,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
        isSending: Boolean,
    ) = OutFileMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        reactions = reactions,
        meta = meta,
        avatar = avatar,
        fileState = FileVs(
            id = clientId ?: "",
            name = title,
            extension = title.getFileExtension(),
            loadState = when {
                // The toggle is checked first: with files disabled the file counts as loaded even
                // while it is still sending.
                !featureToggles.lcFilesEnabled.value -> {
                    FileLoadState.Loaded(url, "")
                }
                // With files enabled, a sending message shows an upload in progress using the file
                // url.
                isSending -> {
                    FileLoadState.Uploading(url)
                }
                else -> {
                    // A delivered outgoing file with the feature on starts idle, like an incoming
                    // one.
                    FileLoadState.Idle(url)
                }
            },
        ),
        isNote = isNote,
        isObservable = !isSending,
    )

    /**
     * Outgoing locations fill both title and subtitle, from the payload's name and address.
     */
    private fun OutPayload.Location.toVs(
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean,
    ) = OutLocationMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        reactions = reactions,
        meta = meta,
        avatar = avatar,
        location = LocationVs(
            id = viewStateId,
            title = name,
            subtitle = address,
            latitude = latitude,
            longitude = longitude,
        ),
    )

    /**
     * A reply preview shows a header and body only for WhatsApp template and list payloads. Every
     * other payload gives no header and an empty body, through orEmpty.
     */
    private fun Message.Reply.toVs() = MessageReplyVs(
        id = mId,
        sender = sender.name,
        header = payload.asReplyHeader(),
        body = payload.asReplyBody().orEmpty()
    )

    /**
     * Only a Text header gives a reply header. Image, video and document headers fail the safe
     * cast and give null.
     */
    private fun Payload.asReplyHeader(): String? {
        val text = when {
            this is OutPayload.WhatsappTemplate -> {
                header as? OutPayload.WhatsappHeader.Text
            }
            this is OutPayload.WhatsappList -> {
                header as? OutPayload.WhatsappHeader.Text
            }
            else -> null
        }
        return text?.text
    }

    /**
     * Reply body text exists only for the two WhatsApp payload kinds. The caller turns null into
     * an empty string.
     */
    private fun Payload.asReplyBody(): String? = when (this) {
        is OutPayload.WhatsappTemplate -> body
        is OutPayload.WhatsappList -> body
        else -> null
    }

    /**
     * The time row is built only when visible. It holds the time of day of the message timestamp
     * and an optional delivery tick.
     */
    private fun Message.getMeta(prevMessageWithSameMId: Boolean = false): MessageMetaVs? {
        // Hidden in three cases: the previous message has the same mId (only for the previews that
        // pass the flag), the message is a system message, or it is an outgoing image that is
        // still sending. For example, a sending outgoing image gets null here, and the image shows
        // a loader instead.
        val shouldMetaBeVisible = !prevMessageWithSameMId &&
                payload !is SystemPayload &&
                (payload !is OutPayload.Image || deliveryStatus != Message.DeliveryStatus.SENDING)

        return if (shouldMetaBeVisible) {
            MessageMetaVs(
                text = timestamp.toDateTime().formatAsTimeOfTheDay(),
                statusIcon = getStatusIcon()
            )
        } else {
            null
        }
    }

    /**
     * Delivery ticks apply only to outgoing payloads sent by a person, never to notes. Messages of
     * type OUT also need the constructor flag; other non-note types skip that flag check.
     */
    private fun Message.getStatusIcon(): Int? {
        // Example: an agent's OUT text that is READ gets the double tick only if
        // showOutgoingMessageDeliveryStatus is true. With the flag false it gets null, and so does
        // the same message sent by a bot.
        val shouldShowIcon = !sender.isBot &&
                payload is OutPayload &&
                type != Message.Type.NOTE &&
                (type != Message.Type.OUT || showOutgoingMessageDeliveryStatus)

        if (!shouldShowIcon) return null

        // Only SENT and READ have icons. Sending, error and any other status show no tick.
        return when (deliveryStatus) {
            Message.DeliveryStatus.SENT -> com.evrilin.design.R.drawable.ic_tick
            Message.DeliveryStatus.READ -> com.evrilin.design.R.drawable.ic_duble_tick
            else -> null
        }
    }

    @Deprecated("Use getMessageAvatar", ReplaceWith("getMessageAvatar"))
    private fun Message.getAvatar(loadingEnabled: Boolean = true): LoadableContentVs<ImageValue>? {
        return when {
            deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled -> {
                LoadableContentVs.Loading(R.color.white.toColorValueResource())
            }
            deliveryStatus == Message.DeliveryStatus.ERROR -> {
                LoadableContentVs.Content(com.evrilin.design.R.drawable.ic_attention_red.toImageValue())
            }
            sender.isBot -> {
                LoadableContentVs.Content(com.evrilin.design.R.drawable.ic_bot_round.toImageValue())
            }
            payload is OutPayload -> {
                sender?.avatarUrl?.let { avatarUrl ->
                    avatarUrl.toImageValue()?.let { imageValue ->
                        LoadableContentVs.Content(imageValue)
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Precedence runs: sending (when loadingEnabled) shows a loader, then error, then the bot
     * avatar, then the sender's photo for outgoing payloads. Incoming messages and senders without
     * an avatarUrl get no avatar.
     */
    private fun Message.getMessageAvatar(loadingEnabled: Boolean = true): MessageAvatarVs? {
        return when {
            // Every caller in this class uses the default loadingEnabled = true, so a sending
            // message always gets the loader here.
            deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled -> {
                MessageAvatarVs.Loading
            }
            deliveryStatus == Message.DeliveryStatus.ERROR -> {
                MessageAvatarVs.Error
            }
            sender.isBot -> {
                MessageAvatarVs.Bot
            }
            // Only outgoing payloads get a photo, and only when the sender has an avatarUrl.
            payload is OutPayload -> {
                sender?.avatarUrl?.let { avatarUrl ->
                    MessageAvatarVs.Avatar(avatarUrl)
                }
            }
            else -> null
        }
    }

    /**
     * Joins the reaction emojis with single spaces, so two reactions a and b become "a b". Both a
     * null list and an empty join give null, so the bubble sees null rather than an empty string.
     */
    private val Message.reactionsString: String?
        get() = reactionsEmoji
            ?.joinToString(separator = " ")
            ?.ifEmpty { null }

    /**
     * Keeps the bubble on the right side: outgoing payloads get an outgoing text bubble with
     * avatar and bot flag, incoming ones a plain incoming bubble. Any other payload kind gives
     * null. The label comes from the optional type text.
     */
    private fun toUnsupportedMessage(
        message: Message,
        type: TextValue2? = null,
    ): ItemVs2? = if (message.payload is OutPayload) {
        OutTextItemVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            isBotMessage = message.sender.isBot,
            reactions = message.reactionsString,
            meta = message.getMeta(),
            avatar = message.getMessageAvatar(),
            text = type.toUnsupportedMessageTitle(),
        )
    } else if (message.payload is InPayload) {
        InTextItemVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            text = type.toUnsupportedMessageTitle()
        )
    } else {
        null
    }

    /**
     * Returns the part after the last dot, in upper case, for example "report.pdf" gives "PDF" and
     * "archive.tar.gz" gives "GZ".
     */
    private fun String.getFileExtension(): String? {
        return substringAfterLast(".", missingDelimiterValue = "")
            .takeIf { it != this }
            ?.uppercase()
    }

    /**
     * Shared constants for the mapper: the date pattern for separators and the empty-state view
     * shown when a conversation has no messages.
     */
    companion object {
        private const val DATE_FORMAT = "D MMM YYYY"

        /**
         * Built through fastLazy from the builder block rather than created as a plain value. It
         * uses the older toTextValueResource overload, imported under the V1 alias, for title and
         * subtitle.
         */
        val EMPTY_ERROR_VS by fastLazy {
            EmptyVs2(
                payload = EmptyVsReason.NothingFound,
                icon = R.drawable.ic_empty_paging.toImageValue(),
                title = R.string.title_empty_no_messages.toTextValueResourceV1(),
                subtitle = R.string.subtitle_empty_no_messages.toTextValueResourceV1(),
            )
        }
    }
}

/**
 * Turns a snippet or flow suggestion into a chip. A snippet's id comes from its numeric id as a
 * string, a flow's from its ns. Background, border and icon tint follow the channel through the
 * color helpers below.
 */
fun Suggest.toVs(channelId: ChannelId): SuggestVs3 {
    return when (this) {
        is Suggest.Snippet -> Item(
            value.id.toString(),
            value.title.toTextValueChars(),
            SuggestPayload.Snippet(value),
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
            DesignR.drawable.ic_canned_response,
            channelId.toChipIconTintColor(),
        )

        is Suggest.Flow -> Item(
            value.ns,
            value.name.toTextValueChars(),
            SuggestPayload.Flow(value),
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
            DesignR.drawable.ic_flow,
            channelId.toChipIconTintColor(),
        )
    }
}

/**
 * Builds the suggestion strip in a fixed order: the optional ask-AI chip, then snippets, then a
 * separator, then flows. Each group is capped at MAX_SUGGEST_LIST_TO_SHOW and may end with an
 * action chip. Entries in the input that are not snippet or flow items are dropped.
 */
@CheckResult
fun List<SuggestVs3>.sortWithActions(
    channelId: ChannelId,
    textIsNotEmpty: Boolean,
    canSendFlow: Boolean,
    canAskAi: Boolean,
): List<SuggestVs3> {
    // Filtering keeps only Item entries with a matching payload type, so separators and earlier
    // action chips from a previous call are discarded. The list can therefore be sorted again
    // without adding duplicates.
    val snippets = filterByPayloadInstance<SuggestPayload.Snippet>()
    // When flows may not be sent they are dropped entirely. The snippet action below then sees a
    // flow count of 0.
    val flows = if (canSendFlow) filterByPayloadInstance<SuggestPayload.Flow>() else emptyList()

    // The snippet action is decided from the full snippet count and the flow count. Example: 8
    // snippets give the first 6 plus a "more canned responses" chip, and text with no snippets and
    // no flows gives a single "create" chip.
    val snippetsWithAction = snippets.addSuggestAction { snippetsSize ->
        createSuggestSnippetAction(
            snippetListSize = snippetsSize,
            textIsNotEmpty = textIsNotEmpty,
            flowListSize = flows.size,
            channelId = channelId,
        )
    }

    // Flows get only a "more flows" chip, when there are more than the cap. There is never a
    // create action for flows.
    val flowsWithAction = flows.addSuggestAction { flowsSize ->
        createSuggestFlowAction(
            flowListSize = flowsSize,
            channelId = channelId,
        )
    }

    // Example: canAskAi true, text typed, 8 snippets and 2 sendable flows give ask-AI, 6 snippets,
    // the more chip, the separator and 2 flows, which is 11 entries.
    return buildList {
        // The ask-AI chip needs both typed text and permission. Being one shared instance, it
        // keeps the same id across calls.
        if (textIsNotEmpty && canAskAi) add(ASK_AI_SUGGEST_VS)
        addAll(snippetsWithAction)
        // The check uses the lists with their actions, so a lone "create" chip counts as a snippet
        // group. It can only appear when there are no flows, though, so no separator follows it.
        if (snippetsWithAction.isNotEmpty() && flowsWithAction.isNotEmpty()) add(Separator)
        addAll(flowsWithAction)
    }
}

/**
 * Sums up the scheduled messages for the info banner: none gives null, one gives its scheduled
 * time, and more than one gives only the count.
 */
@CheckResult
fun List<ScheduledMessageBo>.toInfoVs(): ScheduledMessagesInfoVs? {
    return when (size) {
        0 -> null
        1 -> ScheduledMessagesInfoVs.One(ts = this[0].scheduledTs)
        else -> ScheduledMessagesInfoVs.Many(count = size)
    }
}

/**
 * Returns at most one action chip. The overflow case is checked first, so a long snippet list
 * never also offers "create".
 */
@CheckResult
private fun createSuggestSnippetAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    snippetListSize: Int,
    textIsNotEmpty: Boolean,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs3? {
    return when {
        // A list over the cap, for example 7 snippets with a cap of 6, gets a "more canned
        // responses" chip with a random id, styled with the channel's background and border.
        snippetListSize > maxSuggestCount -> {
            Item(
                randomId(),
                R.string.live_chat_suggest_more_canned_responses.toTextValueResource(),
                SuggestPayload.MoreSnippets,
                2131100516,
                channelId.toChipBackgroundColor(),
                channelId.toChipBorderColor(),
            )
        }

        // The "create" chip appears only when text is typed and the snippet and flow lists are
        // both empty. It uses the app's secondary colors, not the channel's colors.
        textIsNotEmpty && snippetListSize == 0 && flowListSize == 0 -> {
            Item(
                randomId(),
                R.string.live_chat_suggest_create.toTextValueResource(),
                SuggestPayload.Create,
                2131099692,
                DesignR.color.app_secondary,
                DesignR.color.app_secondary_container
            )
        }

        else -> {
            null
        }
    }
}

/**
 * Flows have only an overflow action: above the cap it returns a "more flows" chip with a random
 * id, and otherwise null.
 */
@CheckResult
private fun createSuggestFlowAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs3? {
    return if (flowListSize > maxSuggestCount) {
        Item(
            randomId(),
            R.string.live_chat_suggest_more_flows.toTextValueResource(),
            SuggestPayload.MoreFlows,
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
        )
    } else {
        null
    }
}

/** @param actionCreator take function to create suggest [Item] with 'More' or 'Create' actions */
@CheckResult
private fun List<SuggestVs3>.addSuggestAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    actionCreator: (listSize: Int) -> SuggestVs3?,
): List<SuggestVs3> {
    // The action is chosen from the size before truncation, so a list of 9 still reports 9 to the
    // creator while only 6 are kept.
    val action = actionCreator(size)
    val newSuggestList = when {
        // subList returns a view over the first maxSuggestCount entries of the receiver, not a
        // copy.
        size > maxSuggestCount -> subList(fromIndex = 0, toIndex = maxSuggestCount)
        else -> this
    }
    return when {
        // Adding the action with + builds a new list, so neither the receiver nor the subList view
        // is changed.
        action != null -> newSuggestList + action
        else -> newSuggestList
    }
}

/**
 * Picks the chip background by channel subclass. WhatsApp and SMS share the green shade, and
 * Facebook shares the blue shade with every channel not listed.
 */
@ColorRes
private fun ChannelId.toChipBackgroundColor(): Int {
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_100
        is ChannelId.Whatsapp -> DesignR.color.branded_green_100
        is ChannelId.Instagram -> DesignR.color.branded_purple_100
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_100
        is ChannelId.Sms -> DesignR.color.branded_green_100
        else -> DesignR.color.branded_blue_100
    }
}

@ColorRes
private fun ChannelId.toChipBorderColor(): Int {
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_200
        is ChannelId.Whatsapp -> DesignR.color.branded_green_200
        is ChannelId.Instagram -> DesignR.color.branded_purple_200
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_200
        is ChannelId.Sms -> DesignR.color.branded_green_200
        else -> DesignR.color.branded_blue_200
    }
}

@ColorRes
private fun ChannelId.toChipIconTintColor(): Int {
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_300
        is ChannelId.Whatsapp -> DesignR.color.branded_green_300
        is ChannelId.Instagram -> DesignR.color.branded_purple_400
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_400
        is ChannelId.Sms -> DesignR.color.branded_green_300
        else -> DesignR.color.branded_blue_200
    }
}

/**
 * Cap used by default for both snippet and flow groups before an overflow chip is added.
 */
private const val MAX_SUGGEST_LIST_TO_SHOW = 6

/**
 * reified lets the payload type be checked at run time, so one helper serves both snippet and flow
 * filtering.
 */
private inline fun <reified T : SuggestPayload> List<SuggestVs3>.filterByPayloadInstance(): List<SuggestVs3> {
    return filter { it is Item && it.payload is T }
}

/**
 * Created once at top level with the fixed id "ask_ai" and purple colors, whatever the channel.
 */
private val ASK_AI_SUGGEST_VS = Item(
    "ask_ai",
    (R.string.live_chat_suggest_ask_ai).toTextValueResource(),
    SuggestPayload.AskAi,
    DesignR.color.branded_purple_300,
    DesignR.color.branded_purple_100,
    DesignR.color.branded_purple_200,
    DesignR.drawable.ic_ai,
    DesignR.color.branded_purple_400
)
