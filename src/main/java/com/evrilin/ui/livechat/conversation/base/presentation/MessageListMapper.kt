/*
 * Turns a list of domain chat messages into the view-state items a live chat conversation screen
 * draws, and builds the row of quick-reply suggestion chips. MessageListMapper.map walks the
 * messages in order and sends each one through the payload dispatch in toVs and the per-payload
 * toVs extensions. It also adds a date item wherever the day changes between neighbouring
 * messages. onEarlierMessagesData and onLaterMessagesData then patch an already mapped list with a
 * progress or retry row at its end or start while older or newer chunks load. The top-level
 * functions after the class map Suggest values to chips and put them in order, capped in length,
 * with action chips, a separator and colours chosen by channel.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.PagingItemVs
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.R
import com.evrilin.design.base.ContentVs2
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
import com.evrilin.design.value.toTextValueResource as toDesignTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.isBot
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.sameDay
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsTimeOfTheDay
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.startWith
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessageVs
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessageVs
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat.conversation.base.presentation.ex.asText
import com.evrilin.ui.livechat.conversation.base.presentation.ex.toUnsupportedMessageTitle
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.card.OutCardMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.cards.OutCardsMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.date.DateItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`.InFileMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.out.OutFileMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`.InImageMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.out.OutImageMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.LocationVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`.InLocationMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.out.OutLocationMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.notes.NoteItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`.InDalleDorVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out.OutDalleDorVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`.InTextItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`.InVideoMessageVs

import java.util.Locale

import kotlin.ReplaceWith
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Suggest
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * The mapper holds no state except this flag, so one instance can be reused for every render; each
 * method builds its result only from its arguments. The flag only controls the delivery ticks on
 * messages of type OUT, through getStatusIcon.
 */
class MessageListMapper(
    private val showOutgoingMessageDeliveryStatus: Boolean
) {
    /**
     * Builds the items in the same order as messages and puts a date item after the last message
     * of each run of same-day messages. infoBadgeContext, botTimeZone, playbackState and
     * canManageLabels are passed unchanged to toVs for every message. A message whose payload maps
     * to null adds no item, such as an empty card list, a text type other than OUT or NOTE, or a
     * payload outside the In, Out and System families. Such a message can still trigger a date
     * item, because the day check runs regardless.
     */
    fun map(
        messages: List<Message>,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
        playbackState: AudioPlaybackState?,
        canManageLabels: Boolean
    ): List<ItemVs2> = messages.foldIndexed(mutableListOf<ItemVs2>()) { index, acc, message ->
        val prevMessage: Message? = messages.getOrNull(index - 1)
        // getOrNull gives null for the neighbours that fall outside the list, before the first
        // element and after the last one, instead of throwing.
        val nextMessage: Message? = messages.getOrNull(index + 1)
        // When the previous element has the same mId, this element is a repeated part of the same
        // message; getMeta then hides the time and ticks, but only in the story and post-share
        // branches that pass this flag on.
        toVs(
            message = message,
            infoBadgeContext = infoBadgeContext,
            botTimeZone = botTimeZone,
            prevMessageWithSameMId = prevMessage?.mId == message.mId,
            playbackState = playbackState,
            canManageLabels = canManageLabels
        )?.let { acc += it }
        // A missing next message is compared as timestamp 0L, so the last message normally gets
        // its own date item too. Example: two messages at 10:00 and 18:00 on one day, then one the
        // next morning, give message, message, date, message, date.
        if (!sameDay(nextMessage?.timestamp ?: 0L, message.timestamp)) {
            // Locale.US is passed so the formatted date does not depend on the device's default
            // locale.
            val date = message.timestamp.toDateTime().format(DATE_FORMAT, Locale.US)
            val dateVs = DateItemVs(text = date.toTextValueChars())
            acc += dateVs
        }

        // The fold returns the same mutable accumulator on every step, so items are appended in
        // place and not copied for each message.
        acc
    }

    /**
     * Sets the paging row at the end of a mapped list while an earlier chunk of messages is
     * loading or after it has loaded. All NEXT paging rows are removed first, so a progress row is
     * replaced by a retry row, or the other way round, instead of being stacked next to it.
     */
    fun onEarlierMessagesData(
        _content: ContentVs2<List<ItemVs2>>,
        data: ContentBo<MessagesChunkBo>
    ): ContentVs2<List<ItemVs2>> = when (_content) {
        // A screen that is still loading or showing an error has no item list to attach a paging
        // row to, so the content is returned unchanged.
        ContentVs2.Loading -> _content
        is ContentVs2.Error -> _content
        is ContentVs2.Data -> {
            val currentData = _content.value
            // Inside this initializer the name data still refers to the chunk parameter, because a
            // local value is not in scope in its own initializer; the new list then shadows it
            // when it is wrapped below.
            val data = currentData
                .filterNot { it is PagingItemVs && it.direction == PagingDirection.NEXT }
                .let {
                    // Example: for [m1, m2, Progress(NEXT)], Loading gives [m1, m2,
                    // Progress(NEXT)] and Error gives [m1, m2, Retry(NEXT)]. A Data chunk with 0
                    // messages gives [m1, m2], and a chunk with 20 messages returns the input list
                    // unchanged, old row included.
                    when (data) {
                        ContentBo.Loading -> it
                            .endWith(PagingProgressItemVs(PagingDirection.NEXT))

                        is ContentBo.Error -> it
                            .endWith(
                                PagingActionVs2(
                                    PagingDirection.NEXT,
                                    action = com.evrilin.R.string.btn_try_again.toTextValueResource()
                                )
                            )

                        // The paging item is dropped only when the chunk came back empty
                        is ContentBo.Data -> if (data.value.messageCount == 0) it else currentData
                    }
                }
            ContentVs2.Data(data)
        }
    }

    /**
     * Mirror of onEarlierMessagesData for newer chunks: only PREVIOUS paging rows are removed, and
     * the new progress or retry row goes at the start of the list.
     */
    fun onLaterMessagesData(
        _content: ContentVs2<List<ItemVs2>>,
        data: ContentBo<MessagesChunkBo>
    ): ContentVs2<List<ItemVs2>> = when (_content) {
        ContentVs2.Loading -> _content
        is ContentVs2.Error -> _content
        is ContentVs2.Data -> {
            val currentData = _content.value
            val data = currentData
                .filterNot { it is PagingItemVs && it.direction == PagingDirection.PREVIOUS }
                .let {
                    // Example: [m1, m2] with Error becomes [Retry(PREVIOUS), m1, m2]; a later
                    // Loading call removes that retry row and gives [Progress(PREVIOUS), m1, m2].
                    when (data) {
                        ContentBo.Loading -> it
                            .startWith(PagingProgressItemVs(PagingDirection.PREVIOUS))

                        is ContentBo.Error -> it
                            .startWith(
                                PagingActionVs2(
                                    PagingDirection.PREVIOUS,
                                    action = com.evrilin.R.string.btn_try_again.toTextValueResource()
                                )
                            )

                        // The paging item is dropped only when the chunk came back empty
                        is ContentBo.Data -> if (data.value.messageCount == 0) it else currentData
                    }
                }
            ContentVs2.Data(data)
        }
    }

    /**
     * Picks one view state for each payload subtype. The when takes the first branch that matches,
     * so the specific subtypes must stay above the catch-all OutPayload and InPayload branches,
     * and SubscriberLabelledByAi must stay above the general SystemPayload branch. Most branches
     * use the same parts: viewStateId as the item id, the extracted message id, reactionsString,
     * getMeta, and for outgoing items getMessageAvatar and the bot flag. A null result means the
     * message adds no item.
     */
    private fun toVs(
        message: Message,
        infoBadgeContext: MessagesInfoBadgeContext.Data,
        botTimeZone: BotTimeZone,
        prevMessageWithSameMId: Boolean = false,
        playbackState: AudioPlaybackState?,
        canManageLabels: Boolean
    ): ItemVs2? = when (val payload = message.payload) {
        is InPayload.Text -> InTextItemVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            text = payload.text.toTextValueChars(),
            reply = message.reply?.toVs()
        )

        is InPayload.Image -> InImageMessageVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            imageMessage = ImageMessageVs(
                imageUrl = payload.url,
                imageWidth = payload.width.toInt(),
                imageHeight = payload.height.toInt(),
                meta = message.getMeta()
            )
        )

        is InPayload.StoryReply -> InDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_in_story_reply.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                url = payload.link,
                source = DalleDorSource.STORY_REPLY,
                messageType = MessageType.IN
            )
        )

        is InPayload.StoryMention -> InDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_in_story_mention.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                url = payload.link,
                source = DalleDorSource.STORY_MENTION,
                messageType = MessageType.IN
            )
        )

        is InPayload.PostShare -> InDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_in_post_share.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                url = payload.link,
                source = DalleDorSource.POST_SHARE,
                messageType = MessageType.IN
            )
        )

        is InPayload.Product -> {
            // A product payload has no item of its own here. The warning is logged each time map
            // runs over such a message, and the message is shown as an unsupported-message bubble
            // titled with the product type.
            Timber.w("Product message in LiveChat v3 Android")
            message.toUnsupportedMessage(com.evrilin.R.string.msg_type_product.toTextValueResource())
        }

        is InPayload.Products -> {
            // Same fallback as the single-product case, titled with the plural products type.
            Timber.w("Products message in LiveChat v3 Android")
            message.toUnsupportedMessage(com.evrilin.R.string.msg_type_products.toTextValueResource())
        }

        is InPayload.Sms -> payload.toVs(
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId
        )

        is InPayload.Audio -> payload.toVs(
            playbackState = playbackState,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId
        )

        is InPayload.Video -> payload.toVs(
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            id = message.viewStateId
        )

        is InPayload.File -> payload.toVs(
            messageId = message.id.extract(),
            viewStateId = message.viewStateId,
            reactions = message.reactionsString,
            meta = message.getMeta()
        )

        is InPayload.Location -> payload.toVs(
            messageId = message.id.extract(),
            viewStateId = message.viewStateId,
            reactions = message.reactionsString,
            meta = message.getMeta()
        )

        is InPayload.Unknown -> message.toUnsupportedMessage(payload.type?.toTextValueChars())

        is OutPayload.Text -> payload.toVs(
            viewStateId = message.viewStateId,
            messageId = message.id.extract(),
            messageType = message.type,
            reactions = message.reactionsString,
            meta = message.getMeta(),
            avatar = message.getMessageAvatar(),
            isBotMessage = message.sender.isBot,
            hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true
        )

        is OutPayload.Image -> OutImageMessageVs(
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
                loadingState = ContentLoaderState.Loading.takeIf { message.deliveryStatus == Message.DeliveryStatus.SENDING }
            )
        )

        is OutPayload.WhatsappTemplate -> payload.toVs(
            viewStateId = message.viewStateId,
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            isBotMessage = message.sender.isBot
        )

        is OutPayload.WhatsappList -> payload.toVs(
            viewStateId = message.viewStateId,
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            isBotMessage = message.sender.isBot
        )

        is OutPayload.StoryReply -> OutDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            isBotMessage = message.sender.isBot,
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_out_story_reply.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                isBot = message.sender.isBot,
                url = payload.link,
                source = DalleDorSource.STORY_REPLY,
                messageType = MessageType.OUT
            )
        )

        is OutPayload.StoryMention -> OutDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            isBotMessage = message.sender.isBot,
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_out_story_mention.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                isBot = message.sender.isBot,
                url = payload.link,
                source = DalleDorSource.STORY_MENTION,
                messageType = MessageType.OUT
            )
        )

        is OutPayload.PostShare -> OutDalleDorVs(
            id = message.viewStateId,
            messageId = message.id.extract(),
            isBotMessage = message.sender.isBot,
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            title = com.evrilin.R.string.message_out_post_share.toTextValueResource(),
            message = DalleDorVs(
                title = com.evrilin.R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
                subtitle = com.evrilin.R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
                meta = message.getMeta(prevMessageWithSameMId),
                isBot = message.sender.isBot,
                url = payload.link,
                source = DalleDorSource.POST_SHARE,
                messageType = MessageType.OUT
            )
        )

        is OutPayload.Card -> payload.toVs(
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId
        )

        is OutPayload.Cards -> when (payload.cards.size) {
            // An empty card list yields no item at all.
            0 -> null
            // A single card uses the OutCardMessageVs layout, with avatar, reactions and meta, and
            // it is not given payload.imageAspectRatio. Two or more cards become one
            // OutCardsMessageVs, whose cards carry that aspect ratio but have no meta, avatar or
            // reactions.
            1 -> payload.cards.first().toVs(
                messageId = message.id.extract(),
                avatar = message.getMessageAvatar(),
                reactions = message.reactionsString,
                meta = message.getMeta(),
                viewStateId = message.viewStateId
            )

            else -> OutCardsMessageVs(
                messageId = message.id.extract(),
                cards = payload.cards
                    .map { toObraVio(it, message.id.extract(), imageAspectRatio = payload.imageAspectRatio) }
                    .asImmutable(),
                id = message.viewStateId
            )
        }

        is OutPayload.ContextCard -> payload.toVs(
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId
        )

        is OutPayload.ContextCards -> payload.first.toVs(
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId
        )

        is OutPayload.Question -> payload.toVs(
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId,
            isBotMessage = message.sender.isBot
        )

        is OutPayload.Sms -> payload.toVs(
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            viewStateId = message.viewStateId,
            isBotMessage = message.sender.isBot,
            hasInfoIcon = message.clientId?.let { infoBadgeContext.hasBadge(it) } == true
        )

        is OutPayload.Audio -> payload.toVs(
            playbackState = playbackState,
            messageId = message.id.extract(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            avatar = message.getMessageAvatar(),
            viewStateId = message.viewStateId,
            isBotMessage = message.sender.isBot
        )

        is OutPayload.File -> payload.toVs(
            viewStateId = message.viewStateId,
            messageId = message.id.extract(),
            clientId = message.clientId,
            isNote = message.type == Message.Type.NOTE,
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            isBotMessage = message.sender.isBot,
            isSending = message.deliveryStatus == Message.DeliveryStatus.SENDING
        )

        is OutPayload.Location -> payload.toVs(
            viewStateId = message.viewStateId,
            messageId = message.id.extract(),
            avatar = message.getMessageAvatar(),
            reactions = message.reactionsString,
            meta = message.getMeta(),
            isBotMessage = message.sender.isBot
        )

        is OutPayload.Unknown -> message.toUnsupportedMessage(payload.type?.toTextValueChars())
        is SystemPayload.SubscriberLabelledByAi -> SystemMessageItemVs.AiLabelFeedback(
            id = message.viewStateId,
            messageId = message.id.extract(),
            labelName = payload.labelName,
            labelId = payload.labelId,
            status = if (canManageLabels) payload.feedbackStatus.toVs() else SystemMessageItemVs.AiLabelFeedback.Status.None
        )

        is SystemPayload -> SystemMessageItemVs.Text(
            id = message.viewStateId,
            messageId = message.id.extract(),
            text = payload.asText(botTimeZone = botTimeZone),
            avatar = when (message.deliveryStatus) {
                // A system item shows an avatar only when delivery failed or is still pending; any
                // other delivery status gives no avatar.
                Message.DeliveryStatus.ERROR -> MessageAvatarVs.Error
                Message.DeliveryStatus.SENDING -> MessageAvatarVs.Loading
                else -> null
            },
            isStrikethrough = payload.isStrikethrough
        )

        is OutPayload -> message.toUnsupportedMessage()
        is InPayload -> message.toUnsupportedMessage()
        else -> null
    }

    /**
     * Turns outgoing text into an OUT bubble or a NOTE item depending on the message type; any
     * other type returns null, so the message is left out of the list. hasInfoIcon is true only
     * for a message whose clientId is non-null and for which infoBadgeContext.hasBadge returns
     * true; a null clientId makes the comparison with true fail.
     */
    private fun OutPayload.Text.toVs(
        viewStateId: String,
        messageId: Long,
        messageType: Message.Type,
        reactions: String?,
        meta: MessageMetaVs?,
        avatar: MessageAvatarVs?,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean
    ): ItemVs2? = when (messageType) {
        // Only the OUT form carries the optional keyboard, as an immutable list, and the info
        // icon.
        Message.Type.OUT -> OutTextItemVs(
            id = viewStateId,
            reactions = reactions,
            meta = meta,
            messageId = messageId,
            isBotMessage = isBotMessage,
            avatar = avatar,
            text = text.toTextValueChars(),
            keyboard = keyboard?.asImmutable(),
            hasInfoIcon = hasInfoIcon
        )

        // A note gets its own item with avatar and meta but no reactions, bot flag or keyboard,
        // and it takes the text as a plain String.
        Message.Type.NOTE -> NoteItemVs(
            id = viewStateId,
            avatar = avatar,
            meta = meta,
            messageId = messageId,
            text = text
        )

        else -> null
    }

    /**
     * An incoming SMS reuses the plain incoming text bubble; unlike InPayload.Text it is given no
     * reply preview.
     */
    private fun InPayload.Sms.toVs(
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String
    ): InTextItemVs = InTextItemVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        meta = meta,
        text = text.toTextValueChars()
    )

    /**
     * The shared playback state describes only one media id. Only the item whose viewStateId
     * equals playbackState.mediaId takes its status, and every other audio item shows PLAY.
     * Example: with a playback state for v2, item v2 shows that state's status while v1 and v3
     * show PLAY.
     */
    private fun InPayload.Audio.toVs(
        playbackState: AudioPlaybackState?,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String
    ): InAudioMessageVs {
        // Falls back to PLAY when there is no playback state at all; the mediaId check below then
        // limits the status to the matching item.
        val status: AudioStatus = playbackState?.status ?: AudioStatus.PLAY
        // The action carries viewStateId as its messageId, the same value that is compared with
        // playbackState.mediaId when the status is chosen.
        val action: AudioPlaybackPayloadAction =
            AudioPlaybackPayloadAction(url = url, messageId = viewStateId)
        return InAudioMessageVs(
            id = viewStateId,
            messageId = messageId,
            reactions = reactions,
            meta = meta,
            payload = action,
            status = if (playbackState?.mediaId == viewStateId) status else AudioStatus.PLAY
        )
    }

    /**
     * Uses the same status rule as the incoming audio item, with the null check written inline,
     * and adds the bot flag and the avatar.
     */
    private fun OutPayload.Audio.toVs(
        playbackState: AudioPlaybackState?,
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        avatar: MessageAvatarVs?,
        viewStateId: String,
        isBotMessage: Boolean
    ): OutAudioMessageVs {
        val action: AudioPlaybackPayloadAction =
            AudioPlaybackPayloadAction(url = url, messageId = viewStateId)
        return OutAudioMessageVs(
            id = viewStateId,
            messageId = messageId,
            isBotMessage = isBotMessage,
            avatar = avatar,
            reactions = reactions,
            meta = meta,
            payload = action,
            status = if (playbackState != null && playbackState.mediaId == viewStateId) playbackState.status else AudioStatus.PLAY
        )
    }

    /**
     * Only the URL describes the video; the audio playback state is not applied to video items.
     */
    private fun InPayload.Video.toVs(
        messageId: Long,
        reactions: String?,
        meta: MessageMetaVs?,
        id: String
    ): InVideoMessageVs = InVideoMessageVs(
        id = id,
        messageId = messageId,
        meta = meta,
        reactions = reactions,
        url = url
    )

    /**
     * The FileVs reuses the item's viewStateId as its id and starts in the Idle state holding the
     * download URL.
     */
    private fun InPayload.File.toVs(
        messageId: Long,
        viewStateId: String,
        reactions: String? = null,
        meta: MessageMetaVs? = null
    ): InFileMessageVs = InFileMessageVs(
        id = viewStateId,
        messageId = messageId,
        reactions = reactions,
        meta = meta,
        fileState = FileVs(
            id = viewStateId,
            name = title,
            extension = title.getFileExtension(),
            loadState = FileLoadState.Idle(url)
        )
    )

    /**
     * Incoming locations have only coordinates and a title here, so the subtitle is always null.
     */
    private fun InPayload.Location.toVs(
        messageId: Long,
        viewStateId: String,
        reactions: String? = null,
        meta: MessageMetaVs? = null
    ): InLocationMessageVs = InLocationMessageVs(
        id = viewStateId,
        messageId = messageId,
        meta = meta,
        reactions = reactions,
        location = LocationVs(
            id = viewStateId,
            latitude = lat,
            longitude = lng,
            title = title,
            subtitle = null
        )
    )

    /**
     * Outgoing SMS is shown as an outgoing text bubble without a keyboard; hasInfoIcon comes from
     * the same clientId badge check as outgoing text.
     */
    private fun OutPayload.Sms.toVs(
        messageId: Long,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean,
        hasInfoIcon: Boolean
    ): OutTextItemVs = OutTextItemVs(
        id = viewStateId,
        reactions = reactions,
        meta = meta,
        messageId = messageId,
        isBotMessage = isBotMessage,
        avatar = avatar,
        text = text.toTextValueChars(),
        hasInfoIcon = hasInfoIcon
    )

    /**
     * Used both for a single Card payload and for a Cards list with exactly one element. The meta
     * goes into the ObraVio card body, while avatar and reactions stay on the outer item.
     */
    private fun OutPayload.Card.toVs(
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null
    ): OutCardMessageVs {
        val obraVio = toObraVio(this, messageId, imageAspectRatio, meta)
        return OutCardMessageVs(
            id = viewStateId,
            reactions = reactions,
            messageId = messageId,
            avatar = avatar,
            obraVio = obraVio
        )
    }

    /**
     * Builds the card body used by both single-card and multi-card items. The image width and
     * height are narrowed to Int, a card without an image gets a null image, and a keyboard, when
     * there is one, becomes an immutable list.
     */
    private fun toObraVio(
        card: OutPayload.Card,
        messageId: Long,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null
    ): ObraVio = ObraVio(
        messageId = messageId,
        title = card.title,
        subTitle = card.subTitle,
        keyboard = card.keyboard?.asImmutable(),
        image = card.image?.let { image ->
            ObraVio.CardImageVs(
                url = image.url,
                size = ImageSizeDto(image.width.toInt(), image.height.toInt(), 0L),
                aspectRatio = imageAspectRatio
            )
        },
        meta = meta
    )

    /**
     * ContextCards payloads reach this mapping through their first element only, so no further
     * card of that payload is shown.
     */
    private fun OutPayload.ContextCard.toVs(
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        viewStateId: String,
        imageAspectRatio: CardImageAR? = null
    ): OutCardMessageVs {
        val obraVio = toObraVio(this, messageId, imageAspectRatio, meta)
        return OutCardMessageVs(
            id = viewStateId,
            reactions = reactions,
            messageId = messageId,
            avatar = avatar,
            obraVio = obraVio
        )
    }

    /**
     * Same as the Card overload, except that keyboard is left unset, because a context card
     * carries none here.
     */
    private fun toObraVio(
        card: OutPayload.ContextCard,
        messageId: Long,
        imageAspectRatio: CardImageAR? = null,
        meta: MessageMetaVs? = null
    ): ObraVio = ObraVio(
        messageId = messageId,
        title = card.title,
        subTitle = card.subTitle,
        image = card.image?.let { image ->
            ObraVio.CardImageVs(
                url = image.url,
                size = ImageSizeDto(image.width.toInt(), image.height.toInt(), 0L),
                aspectRatio = imageAspectRatio
            )
        },
        meta = meta
    )

    /**
     * A question is shown as an outgoing text bubble with no keyboard and no info icon.
     */
    private fun OutPayload.Question.toVs(
        messageId: Long,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        viewStateId: String,
        isBotMessage: Boolean
    ): OutTextItemVs = OutTextItemVs(
        id = viewStateId,
        reactions = reactions,
        meta = meta,
        messageId = messageId,
        isBotMessage = isBotMessage,
        avatar = avatar,
        text = text.toTextValueChars()
    )

    /**
     * Each keyboard string becomes a plain button, and a null keyboard stays null instead of
     * turning into an empty list. The header, when there is one, is converted by
     * WhatsappHeader.toVs.
     */
    private fun OutPayload.WhatsappTemplate.toVs(
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean
    ): OutTemplateMessageVs = OutTemplateMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        reactions = reactions,
        avatar = avatar,
        meta = meta,
        header = header?.toVs(),
        body = body,
        footer = footer,
        keyboard = keyboard?.map { OutTemplateMessageVs.Button(text = it) }?.asImmutable()
    )

    /**
     * A list message has at most one button, shown with the menu icon; without a button the
     * keyboard is null.
     */
    private fun OutPayload.WhatsappList.toVs(
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean
    ): OutTemplateMessageVs = OutTemplateMessageVs(
        id = viewStateId,
        messageId = messageId,
        isBotMessage = isBotMessage,
        reactions = reactions,
        avatar = avatar,
        meta = meta,
        header = header?.toVs(),
        body = body,
        footer = footer,
        keyboard = button
            ?.let { immutableListOf(OutTemplateMessageVs.Button(it, R.drawable.ic_menu)) }
    )

    /**
     * Covers the four header kinds. A document header becomes a FileVs in the Idle state with the
     * document URL; its name becomes empty and its extension null when the header has no name.
     */
    private fun OutPayload.WhatsappHeader.toVs(): OutTemplateMessageVs.Header = when (val header = this) {
        is OutPayload.WhatsappHeader.Text -> OutTemplateMessageVs.Header.Text(text = header.text)
        is OutPayload.WhatsappHeader.Image -> OutTemplateMessageVs.Header.Image(url = header.url)
        is OutPayload.WhatsappHeader.Video -> OutTemplateMessageVs.Header.Video(url = header.url)
        is OutPayload.WhatsappHeader.Document -> OutTemplateMessageVs.Header.Document(
            file = FileVs(
                id = "",
                name = header.name.orEmpty(),
                extension = header.name?.getFileExtension(),
                loadState = FileLoadState.Idle(header.url)
            )
        )
    }

    /**
     * Unlike the incoming file, this FileVs is keyed by clientId, and the id is empty when there
     * is no clientId. While the message is SENDING the file state is Uploading and isObservable is
     * false; otherwise it is Idle and observable.
     */
    private fun OutPayload.File.toVs(
        viewStateId: String,
        messageId: Long,
        clientId: String?,
        isNote: Boolean,
        avatar: MessageAvatarVs?,
        reactions: String?,
        meta: MessageMetaVs?,
        isBotMessage: Boolean,
        isSending: Boolean
    ): ItemVs2 {
        val fileVs = FileVs(
            id = clientId.orEmpty(),
            name = title,
            extension = title.getFileExtension(),
            loadState = if (isSending) FileLoadState.Uploading(url) else FileLoadState.Idle(url)
        )
        return OutFileMessageVs(
            id = viewStateId,
            messageId = messageId,
            isBotMessage = isBotMessage,
            reactions = reactions,
            meta = meta,
            avatar = avatar,
            fileState = fileVs,
            isNote = isNote,
            isObservable = !isSending
        )
    }

    /**
     * Outgoing locations carry both a name and an address, shown as title and subtitle, and the
     * LocationVs reuses viewStateId as its id.
     */
    private fun OutPayload.Location.toVs(
        viewStateId: String,
        messageId: Long,
        avatar: MessageAvatarVs? = null,
        reactions: String? = null,
        meta: MessageMetaVs? = null,
        isBotMessage: Boolean
    ): OutLocationMessageVs {
        val locationVs = LocationVs(
            id = viewStateId,
            latitude = latitude,
            longitude = longitude,
            title = name,
            subtitle = address
        )

        return OutLocationMessageVs(
            id = viewStateId,
            reactions = reactions,
            meta = meta,
            messageId = messageId,
            isBotMessage = isBotMessage,
            avatar = avatar,
            location = locationVs
        )
    }

    /**
     * Returns no meta in three cases, checked in order: a repeated part of the same mId, any
     * system payload, and an outgoing image that is still sending, which shows its own loading
     * state instead. In every other case the meta holds the time of day and the delivery tick from
     * getStatusIcon.
     */
    private fun Message.getMeta(
        prevMessageWithSameMId: Boolean = false
    ): MessageMetaVs? = when {
        prevMessageWithSameMId -> null
        payload is SystemPayload -> null
        payload is OutPayload.Image && deliveryStatus == Message.DeliveryStatus.SENDING -> null
        else -> MessageMetaVs(
            text = timestamp.toDateTime().formatAsTimeOfTheDay(),
            statusIcon = getStatusIcon()
        )
    }

    /**
     * The first rule that matches wins, so bot messages, non-outgoing payloads and notes never get
     * a tick, whatever their delivery status. Example: an OUT message with status READ shows the
     * double tick only when showOutgoingMessageDeliveryStatus is true; with the flag false it
     * shows nothing. Any status other than SENT or READ, such as SENDING or ERROR, gives no icon.
     */
    private fun Message.getStatusIcon(): Int? = when {
        sender.isBot -> null
        payload !is OutPayload -> null
        type == Message.Type.NOTE -> null
        // The flag affects only type OUT; an outgoing payload of any other type that is not a note
        // still shows ticks.
        type == Message.Type.OUT && !showOutgoingMessageDeliveryStatus -> null
        deliveryStatus == Message.DeliveryStatus.SENT -> R.drawable.ic_tick
        deliveryStatus == Message.DeliveryStatus.READ -> R.drawable.ic_duble_tick
        else -> null
    }

    /**
     * Older avatar form that returns a loadable image: a neutral colour placeholder while sending,
     * an attention image on error, the round bot image for bots, and the sender's avatar URL for
     * other outgoing messages. Its checks run in the same order as in getMessageAvatar.
     */
    @Deprecated("Use getMessageAvatar", ReplaceWith("getMessageAvatar"))
    private fun Message.getAvatar(loadingEnabled: Boolean = true): LoadableContentVs<ImageValue>? = when {
        deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled -> LoadableContentVs.Loading(
            R.color.neutral_300.toColorValueResource()
        )

        deliveryStatus == Message.DeliveryStatus.ERROR -> LoadableContentVs.Content(
            R.drawable.ic_attention_red.toImageValue()
        )

        sender.isBot -> LoadableContentVs.Content(
            R.drawable.ic_bot_round.toImageValue()
        )

        payload !is OutPayload -> null

        else -> sender?.avatarUrl?.let {
            // toImageValue can give null for a URL, and in that case no avatar is shown.
            it.toImageValue()?.let { LoadableContentVs.Content(it) }
        }
    }

    /**
     * Delivery state takes priority over who sent the message, so a bot message that is sending or
     * has failed shows Loading or Error, not the bot avatar. Incoming payloads get no avatar.
     * Outgoing ones show the sender's avatar URL, or nothing when the sender or the URL is
     * missing. Every caller in this file uses the default loadingEnabled of true.
     */
    private fun Message.getMessageAvatar(loadingEnabled: Boolean = true): MessageAvatarVs? = when {
        deliveryStatus == Message.DeliveryStatus.SENDING && loadingEnabled -> MessageAvatarVs.Loading
        deliveryStatus == Message.DeliveryStatus.ERROR -> MessageAvatarVs.Error
        sender.isBot -> MessageAvatarVs.Bot
        payload !is OutPayload -> null
        else -> sender?.avatarUrl?.let { MessageAvatarVs.Avatar(url = it) }
    }

    // Reactions joined with spaces, or null when there are none
    private val Message.reactionsString: String?
        get() = reactionsEmoji?.joinToString(" ")?.takeIf { it.isNotEmpty() }

    /**
     * Chooses the bubble direction from the payload side and builds the title with
     * toUnsupportedMessageTitle from the type text, which is null when no type is passed or the
     * type is unknown. Payloads that are neither incoming nor outgoing yield no item.
     */
    private fun Message.toUnsupportedMessage(type: TextValue2? = null): ItemVs2? = when (payload) {
        is OutPayload -> OutTextItemVs(
            id = viewStateId,
            messageId = id.extract(),
            reactions = reactionsString,
            meta = getMeta(),
            isBotMessage = sender.isBot,
            avatar = getMessageAvatar(),
            text = type.toUnsupportedMessageTitle()
        )

        is InPayload -> InTextItemVs(
            id = viewStateId,
            reactions = reactionsString,
            messageId = id.extract(),
            meta = getMeta(),
            text = type.toUnsupportedMessageTitle()
        )

        else -> null
    }

    /**
     * The reply preview uses mId as its id and shows the sender's name. Header and body are filled
     * only for WhatsApp template and list payloads, so any other payload being replied to shows no
     * header and an empty body.
     */
    private fun Message.Reply.toVs(): MessageReplyVs {
        return MessageReplyVs(
            id = mId,
            sender = sender.name,
            header = payload.asReplyHeader(),
            body = payload.asReplyBody().orEmpty()
        )
    }

    /**
     * Only a Text header gives header text; image, video and document headers, and a missing
     * header, all give null.
     */
    private fun Payload.asReplyHeader(): String? = when (val payload = this) {
        is OutPayload.WhatsappTemplate -> payload.header.let { header ->
            when (header) {
                is OutPayload.WhatsappHeader.Text -> header.text
                else -> null
            }
        }

        is OutPayload.WhatsappList -> payload.header.let { header ->
            when (header) {
                is OutPayload.WhatsappHeader.Text -> header.text
                else -> null
            }
        }

        else -> null
    }

    /**
     * Body text exists only for WhatsApp templates and lists; every other payload gives null,
     * which the reply mapping turns into an empty body.
     */
    private fun Payload.asReplyBody(): String? = when (val payload = this) {
        is OutPayload.WhatsappTemplate -> payload.body
        is OutPayload.WhatsappList -> payload.body
        else -> null
    }

    /**
     * Takes the part after the last dot and converts it to upper case. Example: "report.final.pdf"
     * gives "PDF".
     */
    private fun String.getFileExtension(): String? = substringAfterLast(".", missingDelimiterValue = "")
        .takeIf { it != this }
        ?.uppercase()

    /**
     * Called only when canManageLabels is true; otherwise the AI label item gets None directly.
     * Good maps to Liked, Bad to Removed and BadReverted to None, and a null status or any other
     * value maps to Pending.
     */
    private fun ConversationLabelAiFeedbackStatusBo?.toVs() = when (this) {
        ConversationLabelAiFeedbackStatusBo.Good -> SystemMessageItemVs.AiLabelFeedback.Status.Liked
        ConversationLabelAiFeedbackStatusBo.Bad -> SystemMessageItemVs.AiLabelFeedback.Status.Removed
        ConversationLabelAiFeedbackStatusBo.BadReverted -> SystemMessageItemVs.AiLabelFeedback.Status.None
        else -> SystemMessageItemVs.AiLabelFeedback.Status.Pending
    }

    companion object {
        private const val DATE_FORMAT = "D MMM YYYY"

        /**
         * Empty-state view state for a conversation with no messages, using the NothingFound
         * reason. It is held in the companion, so all mapper instances share one value.
         */
        val EMPTY_ERROR_VS: EmptyVs2 by fastLazy {
            EmptyVs2(
                payload = EmptyVsReason.NothingFound,
                icon = R.drawable.img_no_chats.toImageValue(),
                title = com.evrilin.R.string.title_empty_no_messages.toDesignTextValueResource(),
                subtitle = com.evrilin.R.string.subtitle_empty_no_messages.toDesignTextValueResource(),
            )
        }
    }
}

/**
 * Limit on the number of snippet chips and, separately, of flow chips; longer lists are cut to
 * this length and get a More chip.
 */
private const val MAX_SUGGEST_LIST_TO_SHOW = 6

/**
 * Fixed chip placed first whenever textIsNotEmpty is true, styled in branded purple whatever the
 * channel.
 */
private val ASK_AI_SUGGEST_VS = SuggestVs.Item(
    id = "ask_ai",
    text = com.evrilin.R.string.live_chat_suggest_ask_ai.toTextValueResource(),
    payload = SuggestPayload.AskAi,
    textColor = DesignR.color.branded_purple_300,
    background = DesignR.color.branded_purple_100,
    borderColor = DesignR.color.branded_purple_200,
    icon = DesignR.drawable.ic_ai,
    iconTint = DesignR.color.branded_purple_400,
)

/**
 * A snippet chip uses its numeric id as a string for its id, and a flow chip uses its ns value.
 * Both take background, border and icon tint from the channel, while the text colour stays
 * neutral.
 */
fun Suggest.toVs(channelId: ChannelId): SuggestVs = when (this) {
    is Suggest.Snippet -> SuggestVs.Item(
        id = value.id.toString(),
        text = value.title.toTextValueChars(),
        payload = SuggestPayload.Snippet(value),
        textColor = DesignR.color.neutral_500,
        background = channelId.toChipBackgroundColor(),
        borderColor = channelId.toChipBorderColor(),
        icon = DesignR.drawable.ic_canned_response,
        iconTint = channelId.toChipIconTintColor(),
    )

    is Suggest.Flow -> SuggestVs.Item(
        id = value.ns,
        text = value.name.toTextValueChars(),
        payload = SuggestPayload.Flow(value),
        textColor = DesignR.color.neutral_500,
        background = channelId.toChipBackgroundColor(),
        borderColor = channelId.toChipBorderColor(),
        icon = DesignR.drawable.ic_flow,
        iconTint = channelId.toChipIconTintColor(),
    )
}

/**
 * Rebuilds the chip row: it keeps the permitted snippets and flows, caps each list with an
 * optional action chip, and joins them in a fixed order. Example: 8 snippets and 3 flows, with
 * text entered and both kinds allowed, give ask-AI, 6 snippets, More snippets, separator and 3
 * flows, 12 chips in all. With text entered and both lists empty, the result is ask-AI followed by
 * the Create chip.
 */
fun List<SuggestVs>.sortWithActions(
    channelId: ChannelId,
    textIsNotEmpty: Boolean,
    canSendSnippet: Boolean,
    canSendFlow: Boolean,
): List<SuggestVs> {
    // Only Item entries whose payload is of the requested kind are kept, so separators and other
    // chips already in the input are dropped and rebuilt below. A kind that is not allowed adds
    // nothing.
    val snippetList = if (canSendSnippet) filterByPayloadInstance<SuggestPayload.Snippet>() else emptyList()
    val flowList = if (canSendFlow) filterByPayloadInstance<SuggestPayload.Flow>() else emptyList()

    // The snippet action also depends on flowList.size, the flow count before capping, so the
    // Create chip appears only when neither list has any entry; this holds even when snippets are
    // not allowed.
    val filteredSnippetList = snippetList.addSuggestAction { snippetListSize ->
        createSuggestSnippetAction(
            textIsNotEmpty = textIsNotEmpty,
            snippetListSize = snippetListSize,
            flowListSize = flowList.size,
            channelId = channelId,
        )
    }

    val filteredFlowList = flowList.addSuggestAction { flowListSize ->
        createSuggestFlowAction(
            flowListSize = flowListSize,
            channelId = channelId,
        )
    }

    // The order is fixed: ask-AI, then snippets with their action, then flows with theirs; the
    // order inside each list follows the input.
    return buildList {
        if (textIsNotEmpty) {
            add(ASK_AI_SUGGEST_VS)
        }
        addAll(filteredSnippetList)
        // The separator appears only when both groups have at least one chip, counting any action
        // chip.
        if (filteredSnippetList.isNotEmpty() && filteredFlowList.isNotEmpty()) {
            add(SuggestVs.Separator)
        }
        addAll(filteredFlowList)
    }
}

/**
 * The More chip wins over Create whenever there are more snippets than the limit. Create needs
 * entered text and no snippets and no flows. Each call gets a new id from randomId, so these ids
 * are not stable between calls.
 */
private fun createSuggestSnippetAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    snippetListSize: Int,
    textIsNotEmpty: Boolean,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs? {
    return when {
        snippetListSize > maxSuggestCount -> {
            SuggestVs.Item(
                id = randomId(),
                payload = SuggestPayload.MoreSnippets,
                text = com.evrilin.R.string.live_chat_suggest_more_canned_responses.toTextValueResource(),
                textColor = DesignR.color.neutral_500,
                background = channelId.toChipBackgroundColor(),
                borderColor = channelId.toChipBorderColor(),
            )
        }

        // Create uses neutral colours with blue text, independent of the channel.
        textIsNotEmpty && snippetListSize == 0 && flowListSize == 0 -> {
            SuggestVs.Item(
                id = randomId(),
                payload = SuggestPayload.Create,
                text = com.evrilin.R.string.live_chat_suggest_create.toTextValueResource(),
                textColor = DesignR.color.branded_blue_300,
                background = DesignR.color.neutral_100,
                borderColor = DesignR.color.neutral_200,
            )
        }

        else -> null
    }
}

/**
 * Flows get a More chip only when there are more than the limit; unlike snippets they have no
 * Create chip.
 */
private fun createSuggestFlowAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs? {
    return if (flowListSize > maxSuggestCount) {
        SuggestVs.Item(
            id = randomId(),
            payload = SuggestPayload.MoreFlows,
            text = com.evrilin.R.string.live_chat_suggest_more_flows.toTextValueResource(),
            textColor = DesignR.color.neutral_500,
            background = channelId.toChipBackgroundColor(),
            borderColor = channelId.toChipBorderColor(),
        )
    } else {
        null
    }
}

/**
 * reified lets the payload type be checked at run time inside filter.
 */
private inline fun <reified T : SuggestPayload> List<SuggestVs>.filterByPayloadInstance(): List<SuggestVs> =
    filter { it is SuggestVs.Item && it.payload is T }

/**
 * The action is computed from the full size before the list is cut. A list of 9 gives its first 6
 * entries plus the action, 7 in all. A list of exactly 6 is kept whole, and with the creators
 * above it gets no More chip.
 */
private fun List<SuggestVs>.addSuggestAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    actionCreator: (listSize: Int) -> SuggestVs?,
): List<SuggestVs> {
    val action = actionCreator(size)
    // subList returns a view of this list, not a copy; the plus below builds a new list only when
    // there is an action to add.
    val newList = if (size > maxSuggestCount) subList(0, maxSuggestCount) else this
    return if (action != null) newList + action else newList
}

/**
 * Chip background by channel: WhatsApp and SMS share green, Instagram is purple, Telegram is light
 * blue, and Facebook and every other channel are blue, all in shade 100.
 */
private fun ChannelId.toChipBackgroundColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_100
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_100
    is ChannelId.Instagram -> DesignR.color.branded_purple_100
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_100
    else -> DesignR.color.branded_blue_100
}

/**
 * Border colour uses the same channel grouping as the background, in shade 200.
 */
private fun ChannelId.toChipBorderColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_200
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_200
    is ChannelId.Instagram -> DesignR.color.branded_purple_200
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_200
    else -> DesignR.color.branded_blue_200
}

/**
 * Icon tint uses the same channel grouping again, in shade 400, and is applied only to snippet and
 * flow chips.
 */
private fun ChannelId.toChipIconTintColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_400
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_400
    is ChannelId.Instagram -> DesignR.color.branded_purple_400
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_400
    else -> DesignR.color.branded_blue_400
}
