/*
 * Builds list screen state for one of three screens, picked by the variant number given at
 * construction. Variant 0 turns conversation state, notification permission, channel info and list
 * options into a content, empty or loading state for the conversation list, and reuses row models
 * kept in the owner's cache. Variant 1 and every other value filter, sort and decorate entities or
 * page tags according to a selection mode and a creation state, and return loaded items or an
 * empty placeholder. Each branch casts owner and the four arguments to the types it expects, so
 * callers must pass them in that order and with those types.
 */
package app.conversation2

import buttons.ButtonModel
import buttons.ButtonStyles
import channels.ConnectableChannel
import chat.ConversationStatus
import chat.ConversationsLoadFailed
import chat.ConversationsLoaded
import chat.ConversationsLoading
import app.messaging.DeliveryStatus
import chat.IncomingAudio
import chat.IncomingButtonReply
import chat.IncomingCard
import chat.IncomingEmoji
import chat.IncomingFile
import chat.IncomingImage
import chat.IncomingList
import chat.IncomingLocation
import chat.IncomingMessage
import chat.IncomingPostShare
import chat.IncomingStoryMention
import chat.IncomingStoryReply
import chat.IncomingText
import chat.IncomingUnsupported
import chat.IncomingVideo
import chat.NotifyAdminEvent
import chat.OutgoingAction
import chat.OutgoingAudio
import chat.OutgoingCaptioned
import chat.OutgoingCards
import chat.OutgoingContextCards
import chat.OutgoingFile
import chat.OutgoingGallery
import chat.OutgoingGif
import chat.OutgoingImage
import chat.OutgoingLocation
import chat.OutgoingMessage
import chat.OutgoingNote
import chat.OutgoingPostShare
import chat.OutgoingQuickReplies
import chat.OutgoingSms
import chat.OutgoingStoryMention
import chat.OutgoingStoryReply
import chat.OutgoingTemplate
import chat.OutgoingText
import chat.OutgoingTyping
import chat.OutgoingUnsupported
import chat.SystemEvent
import chat.UnknownContent
import chat.UserStatus
import com.evrilin.R
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textResource
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import creation.CreationInProgress
import creation.CreationState
import dateformat.DateFormats
import dates.DateTimes
import datetime.DateTime
import disconnect.DisconnectedTexts
import emptystates.DisconnectedHeader
import emptystates.EmptyStates
import emptystates.PrimaryChannelTexts
import emptystates.SecondaryChannelTexts
import emptyview.EmptyViewModel
import entities.ListedEntity
import filters.ConversationStatusFilter
import illustrations.Illustration
import itemcache.ConversationItemCache
import itemsstate.EmptyItems
import itemsstate.LoadedItems
import listitems.ConversationIndicator
import chat.state.ConversationItem
import listitems.ConversationKey
import listitems.DisconnectedChannelItem
import listitems.LastMessagePreview
import listitems.StatusItem
import listmode.BasicListMode
import listmode.SearchMode
import app.permission2.PermissionStatus
import placeholder.ErrorPlaceholders
import placeholder.PlaceholderIcon
import placeholder.Placeholders
import screenstate.ContentListState
import screenstate.EmptyListState
import screenstate.LoadingListState
import searchtexts.SearchTexts
import selectentity.SelectEntityViewModel
import selection.SelectionState
import sort.SortSpec
import sorting.Comparators
import stable.StableList
import tagselect.SelectTagViewModel
import texts.UiTexts
import uitext.RawText
import uitext.UiText
import java.util.Locale

/**
 * The variant is fixed when the object is built, and owner means something different in each
 * branch: the row cache in variant 0, the entity view model in variant 1, the tag view model
 * otherwise.
 */
class ConversationListLambda(private val variant: Int, private val owner: Any) {

    /**
     * The result is untyped. Variant 0 yields EmptyListState, ContentListState or
     * LoadingListState, and the other branches yield LoadedItems or EmptyItems. An argument of the
     * wrong type fails at its cast before any result is built.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (variant) {
            // Conversation list: a blocked channel comes first, then the filled list, then the
            // empty, error and loading states.
            0 -> {
                val cache = owner as ConversationItemCache
                val conversationsState = first as ConversationsState
                val permissionState = second as NotificationPermissionState
                val channelInfo = third as ChannelInfo
                val options = fourth as ListOptions
                val channel = channelInfo.channel
                val isAdmin = channelInfo.isAdmin
                // An unavailable channel overrides everything else, even conversations that are
                // already loaded. A null channel skips this check.
                if (channel != null && !channel.isAvailable()) {
                    return EmptyListState(
                        EmptyViewModel(
                            header = PlaceholderIcon.Blocked,
                            title = textResource(R.string.conversation_label_blocked_title),
                            subtitle = textResource(R.string.conversation_label_blocked_subtitle),
                            button = ButtonModel(
                                text = textResource(R.string.conversation_label_blocked_button_title),
                                style = ButtonStyles.primary,
                            ),
                        )
                    )
                }
                val conversations = conversationsState.conversations
                val filter = conversationsState.filter
                val loadState = conversationsState.loadState
                // Any conversation at all produces a content list. The empty case falls through to
                // the placeholder logic below.
                if (conversations.isNotEmpty()) {
                    // A null filter maps to 0, so a missing filter and a filter whose hash is 0
                    // give the same value.
                    val filterHash = filter?.hashCode() ?: 0
                    val permissionStatus = permissionState.status
                    val showPrompt = permissionState.isPromptVisible
                    val showChannels = conversationsState.showChannels
                    val isLoading = channelInfo.isLoading
                    // Both denial states are checked against the same status, so at most one
                    // notification row appears. The prompt row is shown only when the status is
                    // neither denied state and the prompt flag is set.
                    val permissionItem = if (permissionStatus == PermissionStatus.DENIED) {
                        StatusItem.NotificationsDenied
                    } else if (permissionStatus == PermissionStatus.PERMANENTLY_DENIED) {
                        StatusItem.NotificationsBlocked
                    } else if (showPrompt) {
                        StatusItem.NotificationsPrompt
                    } else {
                        null
                    }
                    val connectable = channel as? ConnectableChannel
                    // A banner row appears only for a connectable channel that is not connected. A
                    // null or non-connectable channel adds no row.
                    val disconnectedItem = if (connectable == null || connectable.isConnected) {
                        null
                    } else {
                        DisconnectedChannelItem(connectable.name, isAdmin, isLoading)
                    }
                    // Rows are cached by the conversation's hash so unchanged conversations are not rebuilt.
                    val itemCache = cache.items
                    // The mapping keeps the incoming order of conversations. A cached row is
                    // returned untouched, so the mute flag and time label stay as they were when
                    // that hash was first seen.
                    val conversationItems = conversations.map { conversation ->
                        val key = conversation.hashCode()
                        // Any change that alters the conversation's hash gives a new key, and the
                        // row is rebuilt below and stored.
                        var item = itemCache[key]
                        if (item == null) {
                            // The clock is read once per rebuilt row. For example, with mutedUntil
                            // 0 the row is never muted, and with mutedUntil in the future it is
                            // muted until that instant passes.
                            val now = System.currentTimeMillis()
                            val mutedUntil = conversation.mutedUntil
                            val id = conversation.id
                            val user = conversation.user
                            val lastMessage = conversation.lastMessage
                            val isMuted = now < mutedUntil
                            // Icons are mapped for every channel, but the result is kept only when
                            // showChannels is set. Otherwise the row gets an empty list.
                            val channelIcons = conversation.channels.map { it.toIcon() }
                                .takeIf { showChannels }
                                .orEmpty()
                            // id.asStringId() becomes the row's string id.
                            val idString = id.asStringId()
                            // The channel of the last message goes into the row key and is null
                            // when there is no last message.
                            val channelId = lastMessage?.channelId
                            val isDeleted = user.status == UserStatus.Deleted
                            val isClosed = conversation.status == ConversationStatus.Closed
                            // The key combines id, last-message channel, deleted user and closed
                            // status, so a row built for a change in any of these differs from the
                            // one before.
                            val itemKey = ConversationKey(id, channelId, isDeleted, isClosed)
                            val avatarUrl = user.avatarUrl
                            // A null title falls back to the user's name.
                            val title = user.title ?: user.name
                            // The preview is null when there is no last message, and also when an
                            // outgoing captioned message has no caption.
                            val preview = if (lastMessage != null) {
                                // Content is one of four families: incoming, outgoing, system
                                // event or unknown. Text messages show their own words, and media
                                // and structured types show a fixed label.
                                val text: UiText? = when (val content = lastMessage.content) {
                                    is IncomingMessage -> when (content) {
                                        is IncomingText -> UiTexts.fromString(content.text)
                                        is IncomingButtonReply -> UiTexts.fromString(content.title)
                                        is IncomingImage -> UiTexts.fromRes(R.string.conversation_last_msg_image)
                                        is IncomingAudio -> UiTexts.fromRes(R.string.conversation_last_msg_audio)
                                        is IncomingVideo -> UiTexts.fromRes(R.string.conversation_last_msg_video)
                                        is IncomingEmoji -> UiTexts.fromString(content.value)
                                        is IncomingCard -> UiTexts.fromRes(R.string.conversation_last_msg_ellipsis)
                                        is IncomingList -> UiTexts.fromRes(R.string.conversation_last_msg_ellipsis)
                                        is IncomingStoryReply -> UiTexts.fromRes(R.string.conversation_last_msg_story_reply)
                                        is IncomingStoryMention -> UiTexts.fromRes(R.string.conversation_last_msg_story_mention)
                                        is IncomingPostShare -> UiTexts.fromRes(R.string.conversation_last_msg_post_share)
                                        is IncomingFile -> UiTexts.fromRes(R.string.conversation_last_msg_file)
                                        is IncomingLocation -> UiTexts.fromRes(R.string.conversation_last_msg_location)
                                        is IncomingUnsupported -> {
                                            // An unsupported incoming type with a known type name
                                            // puts that name into the message. Without one, a
                                            // string with no placeholder is used.
                                            val type = content.type
                                            if (type != null) {
                                                UiTexts.format(R.string.message_unsupported, type)
                                            } else {
                                                UiTexts.fromRes(R.string.message_unsupported_no_placeholder)
                                            }
                                        }
                                    }
                                    is OutgoingMessage -> when (content) {
                                        is OutgoingText -> UiTexts.fromString(content.text)
                                        is OutgoingQuickReplies -> UiTexts.fromString(content.text)
                                        is OutgoingImage -> UiTexts.fromRes(R.string.conversation_last_msg_image)
                                        is OutgoingGallery -> UiTexts.fromRes(R.string.conversation_last_msg_image)
                                        is OutgoingGif -> UiTexts.fromRes(R.string.conversation_last_msg_gif)
                                        is OutgoingFile -> UiTexts.fromRes(R.string.conversation_last_msg_file)
                                        is OutgoingAction -> UiTexts.fromRes(R.string.conversation_last_msg_ellipsis)
                                        is OutgoingCards -> UiTexts.fromRes(R.string.conversation_last_msg_cards)
                                        is OutgoingNote -> RawText(content.text)
                                        is OutgoingCaptioned -> {
                                            // This is the only case that yields a null text, which
                                            // drops the preview entirely.
                                            val caption = content.caption
                                            if (caption != null) RawText(caption) else null
                                        }
                                        is OutgoingTyping -> UiTexts.fromRes(R.string.conversation_last_msg_ellipsis)
                                        is OutgoingContextCards -> UiTexts.fromRes(R.string.conversation_last_msg_context_cards)
                                        is OutgoingTemplate -> UiTexts.format(
                                            R.string.conversation_last_msg_template,
                                            UiTexts.fromString(content.templateName)
                                        )
                                        is OutgoingSms -> UiTexts.fromString(content.text)
                                        is OutgoingStoryReply -> UiTexts.fromRes(R.string.conversation_last_msg_story_reply)
                                        is OutgoingStoryMention -> UiTexts.fromRes(R.string.conversation_last_msg_story_mention)
                                        is OutgoingPostShare -> UiTexts.fromRes(R.string.conversation_last_msg_post_share)
                                        is OutgoingAudio -> UiTexts.fromRes(R.string.conversation_last_msg_audio)
                                        is OutgoingLocation -> UiTexts.fromRes(R.string.conversation_last_msg_location)
                                        is OutgoingUnsupported -> {
                                            // The same rule as the incoming unsupported case: the
                                            // type name is used when present, and a fixed string
                                            // otherwise.
                                            val type = content.type
                                            if (type != null) {
                                                UiTexts.format(R.string.message_unsupported, type)
                                            } else {
                                                UiTexts.fromRes(R.string.message_unsupported_no_placeholder)
                                            }
                                        }
                                    }
                                    is SystemEvent -> if (content is NotifyAdminEvent) {
                                        // Admin-notification events get their own label. Every
                                        // other system event shows the ellipsis label.
                                        UiTexts.fromRes(R.string.conversation_last_msg_notify_admin)
                                    } else {
                                        UiTexts.fromRes(R.string.conversation_last_msg_ellipsis)
                                    }
                                    is UnknownContent -> UiTexts.fromRes(R.string.unknown_message)
                                }
                                // A null text gives a null preview rather than an empty one.
                                if (text == null) null else LastMessagePreview(text)
                            } else {
                                null
                            }
                            val isRead = conversation.isRead
                            // Unread conversations are marked new; read ones show the last message's delivery state.
                            val indicator = if (isRead) {
                                // A read conversation with no last message gets OTHER.
                                if (lastMessage != null) {
                                    val deliveryStatus = lastMessage.deliveryStatus
                                    val content = lastMessage.content
                                    // An incoming message still marked Received shows NEW even
                                    // though the conversation is read. Any other incoming status
                                    // resolves to null.
                                    val resolved = if (content is IncomingMessage) {
                                        when (deliveryStatus) {
                                            DeliveryStatus.Received -> ConversationIndicator.NEW
                                            else -> null
                                        }
                                    } else if (content is OutgoingMessage) {
                                        // The delivery status's declaration position selects the
                                        // outgoing indicator: position 1 gives SENT, position 2
                                        // gives READ, and any other position gives null.
                                        val ordinal = deliveryStatus.ordinal
                                        if (ordinal == 1) {
                                            ConversationIndicator.SENT
                                        } else if (ordinal == 2) {
                                            ConversationIndicator.READ
                                        } else {
                                            null
                                        }
                                    } else if (content is SystemEvent && content is NotifyAdminEvent) {
                                        // An admin-notification event shows NOTIFY whatever its
                                        // delivery status.
                                        ConversationIndicator.NOTIFY
                                    } else {
                                        null
                                    }
                                    // Any unresolved case falls back to OTHER, so every row ends
                                    // up with a non-null indicator.
                                    resolved ?: ConversationIndicator.OTHER
                                } else {
                                    ConversationIndicator.OTHER
                                }
                            } else {
                                ConversationIndicator.NEW
                            }
                            // The icon list is wrapped in StableList.
                            val channels = StableList(channelIcons)
                            // The conversation's lastActivityTime feeds the timestamp below.
                            val activityTime = conversation.lastActivityTime
                            // A non-zero activity time wins. When it is 0, the last message's
                            // timestamp is used, and a result of 0 or a missing message leaves the
                            // row with no time. Example: activity 0 and message timestamp 1700
                            // give 1700, while activity 0 and no message give null.
                            val timestamp = (if (activityTime == 0L) lastMessage?.timestamp else activityTime)
                                ?.takeIf { it != 0L }
                            val time: UiText? = if (timestamp != null) {
                                // The timestamp is read with DateTimes.ofMillis, and the label
                                // uses the device's default locale.
                                val dateTime = DateTimes.ofMillis(timestamp)
                                val locale = Locale.getDefault()
                                // The label is chosen by age: the same day shows the time of day,
                                // yesterday shows a fixed word, an earlier date this year shows
                                // the short date, and an older one shows the long date.
                                if (dateTime.isSameDay(DateTime.from(DateFormats.now()))) {
                                    RawText(DateFormats.formatTime(dateTime, locale))
                                } else if (DateFormats.isYesterday(dateTime)) {
                                    UiTexts.fromRes(R.string.short_date_yesterday)
                                } else {
                                    // The current date is read again here to compare years.
                                    val today = DateTime.from(DateFormats.now())
                                    if (dateTime.year == today.year) {
                                        RawText(DateFormats.formatShort(dateTime))
                                    } else {
                                        RawText(DateFormats.formatLong(dateTime))
                                    }
                                }
                            } else {
                                null
                            }
                            // Arguments are positional, so their order must match
                            // ConversationItem's constructor.
                            item = ConversationItem(
                                idString,
                                itemKey,
                                avatarUrl,
                                title,
                                preview,
                                channels,
                                isMuted,
                                indicator,
                                time
                            )
                            // Only newly built rows are written. Entries stay in the cache across
                            // calls, so later lists with the same hashes reuse them.
                            itemCache[key] = item
                        }
                        item
                    }
                    // Already loaded means no footer. An ongoing load adds a loading row, and a
                    // failed load adds a retry-style failure row.
                    val footer = when (loadState) {
                        is ConversationsLoaded -> null
                        is ConversationsLoading -> StatusItem.LoadingMore
                        is ConversationsLoadFailed -> StatusItem.LoadingFailed
                    }
                    // Null banners and footer are dropped. The order is always permission row,
                    // disconnected row, conversations, then footer.
                    val items = listOfNotNull(
                        permissionItem,
                        disconnectedItem,
                        *conversationItems.toTypedArray(),
                        footer
                    )
                    // The filter hash and options travel with the items in the content model.
                    return ContentListState(ConversationListContent(filterHash, StableList(items), options))
                }
                // No conversations: the state depends on the load result, the channel type and the
                // status filter.
                val statusFilter = filter?.status
                val isLoading = channelInfo.isLoading
                // A finished load shows an empty view, a failed load shows an error placeholder,
                // and anything else is treated as still loading.
                return if (loadState is ConversationsLoaded) {
                    // A missing filter or status is treated as Open.
                    val status = statusFilter ?: ConversationStatusFilter.Open
                    // Without a channel, the title and subtitle pair is chosen by status, for
                    // example Closed gives the closed-conversations texts.
                    val model = if (channel == null) {
                        val titles = when (status) {
                            ConversationStatusFilter.All ->
                                R.string.title_no_conversations_all to R.string.subtitle_no_conversations_all
                            ConversationStatusFilter.Open ->
                                R.string.title_no_conversations_open to R.string.subtitle_no_conversations_open
                            ConversationStatusFilter.Closed ->
                                R.string.title_no_conversations_closed to R.string.subtitle_no_conversations_closed
                        }
                        EmptyViewModel(
                            title = textResource(titles.first),
                            subtitle = textResource(titles.second),
                            image = imageResource(R.drawable.img_no_conversations),
                        )
                    } else if (channel is ConnectableChannel) {
                        // The kind's declaration position selects the text pair: 0 gives the
                        // primary channel texts and 1 the secondary. Any other position throws.
                        val channelTexts = when (channel.kind.ordinal) {
                            0 -> PrimaryChannelTexts.texts
                            1 -> SecondaryChannelTexts.texts
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Disconnected takes priority over the status filter. The second element
                        // of the pair must be DisconnectedTexts, or the cast throws.
                        if (!channel.isConnected) {
                            val disconnected = channelTexts.second as DisconnectedTexts
                            val messageRes = disconnected.messageRes
                            // An admin sees the reconnect message alone. Other users see it
                            // followed by a blank line and an admin-only notice.
                            val message: TextValue = if (isAdmin) {
                                textResource(messageRes)
                            } else {
                                textResource(messageRes)
                                    .plus(TextValue.Chars("\n\n", null))
                                    .plus(textResource(R.string.conversation_label_admin_only_notice))
                            }
                            // Only admins get the action button, and it shows the channel's
                            // loading flag.
                            val button = if (isAdmin) {
                                ButtonModel(
                                    text = textResource(disconnected.buttonRes),
                                    isLoading = isLoading,
                                    style = ButtonStyles.primary,
                                )
                            } else {
                                null
                            }
                            EmptyViewModel(
                                title = textResource(disconnected.titleRes),
                                image = imageResource(disconnected.imageRes),
                                header = DisconnectedHeader,
                                subtitle = message,
                                button = button,
                            )
                        } else if (status == ConversationStatusFilter.Closed) {
                            // A connected channel with the Closed filter falls back to the shared
                            // per-filter empty state.
                            EmptyStates.forFilter(status)
                        } else {
                            // A connected channel filtered Open or All uses the first element of
                            // the pair, cast to SearchTexts, with the channel name in the title.
                            val search = channelTexts.first as SearchTexts
                            EmptyViewModel(
                                title = textResource(search.titleRes, channel.name),
                                subtitle = textResource(search.subtitleRes),
                                image = imageResource(R.drawable.img_no_conversations),
                            )
                        }
                    } else {
                        // A channel that exists but is not connectable uses the shared per-filter
                        // empty state.
                        EmptyStates.forFilter(status)
                    }
                    EmptyListState(model)
                } else if (loadState is ConversationsLoadFailed) {
                    // The load error is turned into a placeholder with the hug illustration.
                    EmptyListState(ErrorPlaceholders.forError(loadState.error, Illustration.HUG))
                } else {
                    // Any load state other than loaded or failed shows the loading state.
                    LoadingListState
                }
            }
            // Entity picker: filter by mode, sort, then add the create, add-more or placeholder
            // rows.
            1 -> {
                val allMode = BasicListMode.All
                val entities = first as List<ListedEntity>
                val sortSpec = second as SortSpec
                val selection = third as SelectionState
                val creation = fourth as CreationState
                val viewModel = owner as SelectEntityViewModel
                // The mode decides which entities are shown and which extra rows are added.
                val mode = selection.mode
                val selectedIds = selection.selectedIds
                val selectedMode = BasicListMode.Selected
                // Visible stays empty for Selected with no ids and for search without a query.
                var visible: List<ListedEntity> = emptyList()
                when (mode) {
                    BasicListMode.Selected -> if (selectedIds.isNotEmpty()) {
                        // Ids are compared as strings, so selectedIds must hold the toString form
                        // of each id.
                        visible = entities.filter { selectedIds.contains(it.id.toString()) }
                    }
                    BasicListMode.All -> visible = entities
                    is SearchMode -> if (mode.hasQuery()) {
                        // Search keeps only entities whose name the mode's matcher accepts.
                        val matcher = mode.matcher
                        visible = entities.filter { matcher(it.name) }
                    }
                }
                // The view model maps the sort field to a selector, and the direction orders by
                // it. sortedWith keeps equal elements in their filtered order.
                val sorted = visible.sortedWith(
                    Comparators.byOrder(viewModel.sortSelector(sortSpec.field), sortSpec.direction)
                )
                val nothingFound = SelectEntityViewModel.nothingFoundPlaceholder
                val isEmpty = sorted.isEmpty()
                // A creation in progress gives a create row flagged true, while search-offered
                // create rows below use false.
                val creatingItem = if (creation is CreationInProgress) {
                    SelectEntityViewModel.createItem(creation.name, true)
                } else {
                    null
                }
                // While creating, All and search modes pass the sorted rows and the in-progress
                // row to B. Selected mode shows only the in-progress row.
                return if (creatingItem != null) {
                    if (mode == allMode) {
                        LoadedItems(com.bumptech.glide.f_2.B(SelectEntityViewModel.toItems(sorted), creatingItem))
                    } else if (mode == selectedMode) {
                        LoadedItems(listOf(creatingItem))
                    } else if (mode is SearchMode) {
                        LoadedItems(com.bumptech.glide.f_2.B(SelectEntityViewModel.toItems(sorted), creatingItem))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (mode == allMode) {
                    // Nothing to show in All mode uses the view model's empty placeholder, not the
                    // nothing-found one.
                    if (isEmpty) {
                        EmptyItems(SelectEntityViewModel.emptyPlaceholder)
                    } else {
                        LoadedItems(SelectEntityViewModel.toItems(sorted))
                    }
                } else if (mode == selectedMode) {
                    // Selected mode adds an add-more row after the rows, so two selected entities
                    // give three rows. With none selected it shows nothing found.
                    if (isEmpty) {
                        EmptyItems(nothingFound)
                    } else {
                        LoadedItems(SelectEntityViewModel.toItems(sorted) + listOf(SelectEntityViewModel.addMoreItem))
                    }
                } else if (mode is SearchMode) {
                    // With no query, visible is always empty, so search without a query always
                    // lands on the nothing-found placeholder.
                    val query = mode.query
                    if (isEmpty) {
                        if (mode.hasQuery()) {
                            // A query with no match offers a single create row for exactly that
                            // query.
                            LoadedItems(listOf(SelectEntityViewModel.createItem(query, false)))
                        } else {
                            EmptyItems(nothingFound)
                        }
                    } else {
                        val items = SelectEntityViewModel.toItems(sorted)
                        // Offer to create the searched entry when no existing one has exactly that name.
                        if (sorted.none { it.name == query }) {
                            com.bumptech.glide.f_2.B(items, SelectEntityViewModel.createItem(query, false))
                        }
                        LoadedItems(items)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Tag picker: the same flow as the entity picker, but the view model's cause
                // changes how rows are built and whether create rows are offered.
                val allMode = BasicListMode.All
                val tags = first as List<PageTagDto>
                val sortSpec = second as SortSpec
                val selection = third as SelectionState
                val creation = fourth as CreationState
                val viewModel = owner as SelectTagViewModel
                val mode = selection.mode
                val selectedIds = selection.selectedIds
                val selectedMode = BasicListMode.Selected
                var visible: List<PageTagDto> = emptyList()
                when (mode) {
                    BasicListMode.Selected -> if (selectedIds.isNotEmpty()) {
                        // As with entities, selected ids are matched against each tag id's string
                        // form.
                        visible = tags.filter { selectedIds.contains(it.id.toString()) }
                    }
                    BasicListMode.All -> visible = tags
                    is SearchMode -> if (mode.hasQuery()) {
                        val matcher = mode.matcher
                        visible = tags.filter { matcher(it.name) }
                    }
                }
                // The sort works the same way as for entities, using the tag view model's
                // selector.
                val sorted = visible.sortedWith(
                    Comparators.byOrder(viewModel.sortSelector(sortSpec.field), sortSpec.direction)
                )
                // The cause is passed to every toItems call and limits create offers in search to
                // ADD.
                val cause = viewModel.cause
                val nothingFound = SelectTagViewModel.nothingFoundPlaceholder
                val isEmpty = sorted.isEmpty()
                // An in-progress creation adds its row whatever the cause, unlike the
                // search-offered create rows.
                val creatingItem = if (creation is CreationInProgress) {
                    SelectTagViewModel.createItem(creation.name, true)
                } else {
                    null
                }
                // While creating, All and search pass the tag rows and the in-progress row to B,
                // and Selected mode shows only the in-progress row.
                return if (creatingItem != null) {
                    if (mode == allMode) {
                        LoadedItems(com.bumptech.glide.f_2.B(SelectTagViewModel.toItems(sorted, cause), creatingItem))
                    } else if (mode == selectedMode) {
                        LoadedItems(listOf(creatingItem))
                    } else if (mode is SearchMode) {
                        LoadedItems(com.bumptech.glide.f_2.B(SelectTagViewModel.toItems(sorted, cause), creatingItem))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (mode == allMode) {
                    if (isEmpty) {
                        // An empty All list uses the tag view model's empty placeholder.
                        EmptyItems(SelectTagViewModel.emptyPlaceholder)
                    } else {
                        LoadedItems(SelectTagViewModel.toItems(sorted, cause))
                    }
                } else if (mode == selectedMode) {
                    if (isEmpty) {
                        EmptyItems(nothingFound)
                    } else {
                        // A selected list ends with an add-more row, and an empty selection shows
                        // the tag nothing-found placeholder.
                        LoadedItems(SelectTagViewModel.toItems(sorted, cause) + listOf(SelectTagViewModel.addMoreItem))
                    }
                } else if (mode is SearchMode) {
                    val query = mode.query
                    if (isEmpty) {
                        if (mode.hasQuery()) {
                            // With a query and no match, only the ADD cause offers a create row.
                            // Other causes show the shared Placeholders.nothingFound, not the tag
                            // view model's one.
                            if (cause == SelectTagCause.ADD) {
                                LoadedItems(listOf(SelectTagViewModel.createItem(query, false)))
                            } else {
                                EmptyItems(Placeholders.nothingFound)
                            }
                        } else {
                            // Search without a query always reaches this branch, because visible
                            // stays empty.
                            EmptyItems(nothingFound)
                        }
                    } else {
                        val items = SelectTagViewModel.toItems(sorted, cause)
                        // Only when adding may a tag with the searched name be created.
                        if (sorted.none { it.name == query }) {
                            if (cause == SelectTagCause.ADD) {
                                com.bumptech.glide.f_2.B(items, SelectTagViewModel.createItem(query, false))
                            }
                        }
                        LoadedItems(items)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
