/*
 * Turns an integer id into one RecyclerView row kind and answers every delegate callback for that
 * kind. It inflates a layout and builds the matching view holder, binds an item model into that
 * holder's views, and reports the item class it serves. Every method switches on the same id: 0 to
 * 27 each map to one layout, holder class, listener interface and item class, and any other id
 * falls through to the audience user row. The untyped listener is cast only when a holder is
 * created, while item and holder are cast on each bind. The branches in all these methods must
 * stay aligned, because a mismatch only shows up as a ClassCastException at run time.
 */
package app.flow

import actions.ItemActionListener
import adapter.AdapterDelegate
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import audience.AudienceListener
import audience.AudienceUserViewHolder
import audience.UserClickListener
import audience.UserLongClickListener
import audience.displayName
import audiencelist.AudienceUserItem
import audiencelist.AudienceUserListener
import audiencepaging.AudienceLoadMoreItem
import audiencepaging.AudienceLoadMoreViewHolder
import audiencesearch.SearchAudienceViewHolder
import banners.InfoBannerItem
import banners.InfoBannerListener
import banners.InfoBannerViewHolder
import bubbles.BubbleChartItem
import bubbles.BubbleItem
import bubbleviews.BubbleChartViewHolder
import bubbleviews.BubbleViewHolder
import callbacks.AudienceSearchCallback
import callbacks.HolderCallback
import callbacks.SequenceCallback
import cardclicks.CardListener
import cards.CardImageCallback
import cards.CardItem
import cards.CardViewHolder
import app.channel.ChannelItem
import channels.ChannelListener
import channels.ChannelViewHolder
import clicks.DelegateClickListener
import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.setImageValue
import com.evrilin.design.value.setTextValue
import com.evrilin.design.value.textResource
import com.evrilin.design.value.toColorStateList
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs
import contextmenu.ContextMenuViewHolder
import cuf.CufFolderItem
import cuf.CufItem
import cufselect.SelectCufViewHolder
import cufviews.CufFolderViewHolder
import app.profile.fields.CufViewHolder
import dates.formatDate
import dates.toDateTime
import drawables.tinted
import edittext.EditTextViewHolder
import edittextclicks.EditTextListener
import errors.noBranchMatched
import handlers.ViewHolderHandler
import highlight.toStyledText
import images.loadAvatar
import com.evrilin.android.ex.inflate
import infos.InfoItem
import infos.InfoListener
import infos.InfoViewHolder
import listutils.appendAll
import app.loadmore.LoadMoreViewHolder
import managerclicks.ManagerListener
import managers.ManagerItem
import managers.ManagerViewHolder
import managers.UnassignItem
import managers.UnassignViewHolder
import menuclicks.ContextMenuListener
import app.contextmenu2.ContextMenuItem
import models.SearchSubscriber
import pages.PageItem
import pages.PageViewHolder
import paging.LoadError
import paging.LoadStates
import pickers.PickerListener
import placeholderclicks.PlaceholderListener
import placeholders.PlaceholderItem
import placeholders.PlaceholderViewHolder
import searchclicks.SearchResultListener
import searchresults.MessageResult
import searchresults.UserResult
import searchviews.SearchMessageViewHolder
import searchviews.SearchUserViewHolder
import sequencepicker.SequenceSelectListener
import sequences.EditSequenceItem
import sequenceselect.SelectSequenceItem
import sequenceselectviews.SelectSequenceViewHolder
import sequenceviews.EditSequenceViewHolder
import settings.ReadOnlySettingItem
import settings.ReadOnlySettingViewHolder
import starterclicks.ConversationStarterListener
import startermodels.ConversationStarterItem
import starters.ConversationStarterViewHolder
import strings.formatString
import tagedit.EditTagListener
import tags.EditTagItem
import tagselect.SelectTagItem
import tagselectviews.SelectTagViewHolder
import tagviews.EditTagViewHolder
import textutils.isBlankText
import timeformat.formatRelativeTime
import views.colorOf
import views.gone
import views.hideWith
import views.show
import views.statusText

/**
 * Adapter delegate for one of several item types; [id] selects the type and
 * [listener] is handed to the view holders it creates.
 */
class ItemDelegate(@JvmField val listener: Any, @JvmField val id: Int) : AdapterDelegate {

    /**
     * Builds the holder for this delegate's id from the inflated layout. The constructor's untyped
     * listener is cast here to the interface that holder takes. So a delegate built with id 1 and
     * a listener that is not a FlowsListener throws ClassCastException on the first row it
     * creates, not when the delegate is constructed.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // Ids 0 and 4 share R.layout.item_loading_more but build different holder classes with
        // different listener types. Ids 17 and 26 likewise share R.layout.item_cuf. Any id outside
        // 0 to 27, including negative ones, takes the else branch and builds an
        // AudienceUserViewHolder.
        return when (id) {
            0 -> LoadMoreViewHolder(group.inflate(R.layout.item_loading_more, false), listener as FlowsLoadMoreListener)
            // Ids 1 and 2 both cast the listener to FlowsListener, while id 0 needs a
            // FlowsLoadMoreListener, so the flow rows and their load-more row take different
            // listener objects.
            1 -> FlowViewHolder(group.inflate(R.layout.item_flow, false), listener as FlowsListener)
            2 -> FlowFolderViewHolder(group.inflate(R.layout.item_flow_folder, false), listener as FlowsListener)
            3 -> PageViewHolder(group.inflate(R.layout.item_page, false), listener as PickerListener)
            4 -> AudienceLoadMoreViewHolder(group.inflate(R.layout.item_loading_more, false), listener as AudienceListener)
            5 -> ConversationStarterViewHolder(group.inflate(R.layout.item_conversation_starter, false), listener as ConversationStarterListener)
            6 -> SearchAudienceViewHolder(group.inflate(R.layout.item_search_audience, false), listener as AudienceSearchCallback)
            7 -> EditTextViewHolder(group.inflate(R.layout.item_edit_text, false), listener as EditTextListener)
            8 -> EditSequenceViewHolder(group.inflate(R.layout.item_edit_sequence, false), listener as SequenceCallback)
            9 -> SearchMessageViewHolder(group.inflate(R.layout.item_search_message, false), listener as SearchResultListener)
            10 -> SearchUserViewHolder(group.inflate(R.layout.item_search_user, false), listener as SearchResultListener)
            11 -> CardViewHolder(group.inflate(R.layout.item_card, false), listener as CardListener)
            12 -> ReadOnlySettingViewHolder(group.inflate(R.layout.item_read_only_setting, false), listener as HolderCallback)
            13 -> SelectSequenceViewHolder(group.inflate(R.layout.item_select_sequence, false), listener as SequenceSelectListener)
            14 -> PlaceholderViewHolder(group.inflate(R.layout.item_placeholder, false), listener as PlaceholderListener)
            15 -> ChannelViewHolder(group.inflate(R.layout.item_channel, false), listener as ChannelListener)
            16 -> EditTagViewHolder(group.inflate(R.layout.item_edit_tag, false), listener as EditTagListener)
            // Uses the same layout as id 26 but wraps it in SelectCufViewHolder with an
            // ItemActionListener. The two ids also bind differently: id 17 stores only the field
            // id in the row tag, while id 26 stores the whole CufItem.
            17 -> SelectCufViewHolder(group.inflate(R.layout.item_cuf, false), listener as ItemActionListener)
            18 -> SelectTagViewHolder(group.inflate(R.layout.item_select_tag, false), listener as ItemActionListener)
            19 -> InfoBannerViewHolder(group.inflate(R.layout.item_info_banner_view, false), listener as InfoBannerListener)
            20 -> BubbleChartViewHolder(group.inflate(R.layout.item_bubble_chart, false), listener as ItemActionListener)
            21 -> BubbleViewHolder(group.inflate(R.layout.item_bubble_common, false), listener as ItemActionListener)
            22 -> InfoViewHolder(group.inflate(R.layout.item_info, false), listener as InfoListener)
            23 -> ManagerViewHolder(group.inflate(R.layout.item_manager, false), listener as ManagerListener)
            24 -> {
                val view = group.inflate(R.layout.item_unassign, false)
                // UnassignViewHolder takes no listener, so the click handler is attached to the
                // inflated view here, once per created holder. DelegateClickListener receives this
                // delegate and the number 7. On Android, setOnClickListener also turns the view
                // clickable.
                view.setOnClickListener(DelegateClickListener(this, 7))
                UnassignViewHolder(view)
            }
            25 -> ContextMenuViewHolder(group.inflate(R.layout.context_menu_item, false), listener as ContextMenuListener)
            // Unlike id 17, this holder over R.layout.item_cuf takes the listener as a
            // PickerListener, the same type id 3 uses for page rows.
            26 -> CufViewHolder(group.inflate(R.layout.item_cuf, false), listener as PickerListener)
            27 -> CufFolderViewHolder(group.inflate(R.layout.item_edit_cuf_folder, false), listener as ItemActionListener)
            else -> AudienceUserViewHolder(group.inflate(R.layout.item_audience_user, false), listener as AudienceUserListener)
        }
    }

    /**
     * Bind with payloads, where payloads is never read. Each branch casts item and holder to the
     * pair for this id and passes them to the three-argument onBindViewHolder, so a partial update
     * still rewrites the whole row. A wrong item or holder type throws ClassCastException before
     * any view changes.
     */
    override fun onBindViewHolder(position: Int, item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        when (id) {
            0 -> onBindViewHolder(position, item as FlowsLoadMoreItem, holder as LoadMoreViewHolder)
            1 -> onBindViewHolder(position, item as FlowItem, holder as FlowViewHolder)
            2 -> onBindViewHolder(position, item as FlowFolderItem, holder as FlowFolderViewHolder)
            3 -> onBindViewHolder(position, item as PageItem, holder as PageViewHolder)
            4 -> onBindViewHolder(position, item as AudienceLoadMoreItem, holder as AudienceLoadMoreViewHolder)
            5 -> onBindViewHolder(position, item as ConversationStarterItem, holder as ConversationStarterViewHolder)
            6 -> onBindViewHolder(position, item as SearchSubscriber, holder as SearchAudienceViewHolder)
            7 -> onBindViewHolder(position, item as EditTextItemVs, holder as EditTextViewHolder)
            8 -> onBindViewHolder(position, item as EditSequenceItem, holder as EditSequenceViewHolder)
            9 -> onBindViewHolder(position, item as MessageResult, holder as SearchMessageViewHolder)
            10 -> onBindViewHolder(position, item as UserResult, holder as SearchUserViewHolder)
            11 -> onBindViewHolder(position, item as CardItem, holder as CardViewHolder)
            12 -> onBindViewHolder(position, item as ReadOnlySettingItem, holder as ReadOnlySettingViewHolder)
            13 -> onBindViewHolder(position, item as SelectSequenceItem, holder as SelectSequenceViewHolder)
            14 -> onBindViewHolder(position, item as PlaceholderItem, holder as PlaceholderViewHolder)
            15 -> onBindViewHolder(position, item as ChannelItem, holder as ChannelViewHolder)
            16 -> onBindViewHolder(position, item as EditTagItem, holder as EditTagViewHolder)
            17 -> onBindViewHolder(position, item as CufItem, holder as SelectCufViewHolder)
            18 -> onBindViewHolder(position, item as SelectTagItem, holder as SelectTagViewHolder)
            19 -> onBindViewHolder(position, item as InfoBannerItem, holder as InfoBannerViewHolder)
            20 -> onBindViewHolder(position, item as BubbleChartItem, holder as BubbleChartViewHolder)
            21 -> onBindViewHolder(position, item as BubbleItem, holder as BubbleViewHolder)
            22 -> onBindViewHolder(position, item as InfoItem, holder as InfoViewHolder)
            23 -> onBindViewHolder(position, item as ManagerItem, holder as ManagerViewHolder)
            24 -> onBindViewHolder(position, item as UnassignItem, holder as UnassignViewHolder)
            25 -> onBindViewHolder(position, item as ContextMenuItem, holder as ContextMenuViewHolder)
            26 -> onBindViewHolder(position, item as CufItem, holder as CufViewHolder)
            27 -> onBindViewHolder(position, item as CufFolderItem, holder as CufFolderViewHolder)
            else -> onBindViewHolder(position, item as AudienceUserItem, holder as AudienceUserViewHolder)
        }
    }

    /**
     * Each branch only casts holder to the class for this id, and that cast is the method's sole
     * effect. A holder of another class throws ClassCastException; a matching one passes through
     * untouched.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (id) {
            0 -> holder as LoadMoreViewHolder
            1 -> holder as FlowViewHolder
            2 -> holder as FlowFolderViewHolder
            3 -> holder as PageViewHolder
            4 -> holder as AudienceLoadMoreViewHolder
            5 -> holder as ConversationStarterViewHolder
            6 -> holder as SearchAudienceViewHolder
            7 -> holder as EditTextViewHolder
            8 -> holder as EditSequenceViewHolder
            9 -> holder as SearchMessageViewHolder
            10 -> holder as SearchUserViewHolder
            11 -> holder as CardViewHolder
            12 -> holder as ReadOnlySettingViewHolder
            13 -> holder as SelectSequenceViewHolder
            14 -> holder as PlaceholderViewHolder
            15 -> holder as ChannelViewHolder
            16 -> holder as EditTagViewHolder
            17 -> holder as SelectCufViewHolder
            18 -> holder as SelectTagViewHolder
            19 -> holder as InfoBannerViewHolder
            20 -> holder as BubbleChartViewHolder
            21 -> holder as BubbleViewHolder
            22 -> holder as InfoViewHolder
            23 -> holder as ManagerViewHolder
            24 -> holder as UnassignViewHolder
            25 -> holder as ContextMenuViewHolder
            26 -> holder as CufViewHolder
            27 -> holder as CufFolderViewHolder
            else -> holder as AudienceUserViewHolder
        }
    }

    /**
     * Full bind that writes the row from the item. Holders are reused across positions, so a view
     * not written here keeps whatever an earlier bind put there. Optional values are usually
     * paired with a visibility change that depends on whether the value is null.
     */
    override fun onBindViewHolder(position: Int, item: Any, holder: RecyclerView.ViewHolder) {
        when (id) {
            0 -> {
                val loadMoreItem = item as FlowsLoadMoreItem
                val loadMoreHolder = holder as LoadMoreViewHolder
                // IDLE and LOADING are compared with ==, so each matches one value. LoadError is
                // tested with is, so any LoadError instance takes the error branch, whatever it
                // carries. A state that is none of these reaches noBranchMatched().
                val state = loadMoreItem.state
                val errorView = loadMoreHolder.errorView
                val progressBar = loadMoreHolder.progressBar
                if (state == LoadStates.IDLE) {
                    // IDLE hides the whole row. The LOADING and error branches below show it again
                    // and toggle the progress bar and error view.
                    loadMoreHolder.itemView.hideWith(View.GONE, false)
                } else if (state == LoadStates.LOADING) {
                    // LOADING and the LoadError branch are mirror images: both show the row, then
                    // one shows the progress bar and removes the error view, and the other does
                    // the opposite.
                    loadMoreHolder.itemView.show(false)
                    progressBar.show(false)
                    errorView.gone()
                } else if (state is LoadError) {
                    loadMoreHolder.itemView.show(false)
                    progressBar.gone()
                    errorView.show(false)
                } else {
                    noBranchMatched()
                }
            }
            1 -> {
                val flowItem = item as FlowItem
                val flowHolder = holder as FlowViewHolder
                val flow = flowItem.flow
                // The row tag is overwritten on every bind, so after reuse it holds the flow for
                // the current position and not one from an earlier use of the holder.
                flowHolder.itemView.tag = flow
                flowHolder.nameView.text = flow.name
                // flow.modifiedMs is turned into a date string by formatDate with the literal
                // pattern shown. That string is then placed into R.string.flow_modified_date
                // through formatString with the holder's context.
                flowHolder.modifiedView.text = formatString(
                    flowHolder.context,
                    R.string.flow_modified_date,
                    formatDate(flow.modifiedMs, "DD.MM.YYYY")
                )
                flowHolder.runCountView.text = flow.runCount.toString()
            }
            2 -> {
                val folderItem = item as FlowFolderItem
                val folderHolder = holder as FlowFolderViewHolder
                val folder = folderItem.folder
                // Only the folder model and its name are bound, and the tag is rewritten each time
                // as for id 1.
                folderHolder.itemView.tag = folder
                folderHolder.nameView.text = folder.name
            }
            3 -> {
                val pageItem = item as PageItem
                val subtitle = pageItem.subtitle
                val pageHolder = holder as PageViewHolder
                // The item is kept on the holder rather than in the view tag. Activation, badge,
                // divider and check mark are all reset on every bind, so only avatar, title and
                // subtitle vary with the item.
                pageHolder.item = pageItem
                pageHolder.itemView.isActivated = false
                // The avatar loads through setImageValue with a HolderCallback for this holder as
                // its onLoaded argument.
                pageHolder.avatarView.setImageValue(pageItem.avatar, onLoaded = HolderCallback(pageHolder, 7))
                pageHolder.titleView.setTextValue(pageItem.title)
                val badgeView = pageHolder.badgeView
                badgeView.visibility = View.GONE
                // The badge image is cleared to null as well as hidden, so no badge drawable from
                // an earlier bind stays in the view.
                badgeView.setImageValue(null)
                val subtitleView = pageHolder.subtitleView
                // A null subtitle hides the view, and the same null is still handed to
                // setTextValue on the next line.
                subtitleView.visibility = if (subtitle != null) View.VISIBLE else View.GONE
                subtitleView.setTextValue(subtitle)
                pageHolder.dividerView.visibility = View.GONE
                // The check view gets the same treatment as the badge: image set to null and view
                // GONE, whatever the item holds.
                val checkView = pageHolder.checkView
                checkView.setImageValue(null)
                checkView.visibility = View.GONE
            }
            // Same state handling as id 0, applied to AudienceLoadMoreItem and its own holder
            // class; both render R.layout.item_loading_more.
            4 -> {
                val loadMoreItem = item as AudienceLoadMoreItem
                val loadMoreHolder = holder as AudienceLoadMoreViewHolder
                val state = loadMoreItem.state
                val errorView = loadMoreHolder.errorView
                val progressBar = loadMoreHolder.progressBar
                if (state == LoadStates.IDLE) {
                    loadMoreHolder.itemView.hideWith(View.GONE, false)
                } else if (state == LoadStates.LOADING) {
                    loadMoreHolder.itemView.show(false)
                    progressBar.show(false)
                    errorView.gone()
                } else if (state is LoadError) {
                    loadMoreHolder.itemView.show(false)
                    progressBar.gone()
                    errorView.show(false)
                } else {
                    noBranchMatched()
                }
            }
            5 -> {
                val starterItem = item as ConversationStarterItem
                val starterHolder = holder as ConversationStarterViewHolder
                // The starter item is stored on the holder, and icon, title and text go straight
                // to the setters with no visibility logic.
                starterHolder.item = starterItem
                starterHolder.iconView.setImageValue(starterItem.icon)
                starterHolder.titleView.setTextValue(starterItem.title)
                starterHolder.textView.setTextValue(starterItem.text)
            }
            6 -> {
                val subscriber = item as SearchSubscriber
                val searchHolder = holder as SearchAudienceViewHolder
                searchHolder.itemView.tag = subscriber
                // loadAvatar gets the avatar URL and R.drawable.ic_avatar_round_40dp. That
                // drawable is passed by every avatar load in this class.
                searchHolder.avatarView.loadAvatar(subscriber.avatarUrl, R.drawable.ic_avatar_round_40dp)
                val context = searchHolder.context
                // The name is styled with R.style.TextAppearance_Searched_Subscriber. The contact
                // below uses the separate Searched_EmailOrPhone style, so the two can be styled
                // independently.
                searchHolder.nameView.text = subscriber.name.toStyledText(context, R.style.TextAppearance_Searched_Subscriber)
                val contactView = searchHolder.contactView
                val contact = subscriber.contact
                // contact is optional. When null, the view is hidden and the ?. call assigns null
                // text. When present, the contact is shown and styled.
                contactView.visibility = if (contact != null) View.VISIBLE else View.GONE
                contactView.text = contact?.toStyledText(contactView.context, R.style.TextAppearance_Searched_EmailOrPhone)
                // statusText is an extension on the row view that turns subscriber.status into the
                // status label's text.
                searchHolder.statusView.text = searchHolder.itemView.statusText(subscriber.status)
                // lastInteraction goes through toDateTime and then formatRelativeTime with the
                // holder's context. The same pair renders message timestamps for id 9 and
                // last-seen times for the audience user row.
                searchHolder.timeView.text = formatRelativeTime(toDateTime(subscriber.lastInteraction), context)
            }
            7 -> {
                val vs = item as EditTextItemVs
                val editHolder = holder as EditTextViewHolder
                editHolder.item = vs
                // The value is resolved to a plain String with getString against the holder's
                // context before it is assigned; the holder also keeps the item.
                editHolder.textView.text = vs.value.getString(editHolder.context)
            }
            8 -> {
                val sequenceItem = item as EditSequenceItem
                val sequenceHolder = holder as EditSequenceViewHolder
                val itemView = sequenceHolder.itemView
                itemView.tag = sequenceItem
                // enabled drives isClickable on both the row and the checkbox. A disabled sequence
                // is therefore not clickable on either view, yet still shows its checked state.
                val enabled = sequenceItem.enabled
                itemView.isClickable = enabled
                sequenceHolder.titleView.setTextValue(sequenceItem.title)
                sequenceHolder.subtitleView.setTextValue(sequenceItem.subtitle)
                val checkBox = sequenceHolder.checkBox
                // preventCheck is set to false only around the isChecked assignment and set back
                // to true right after. Keep this order: raising the flag before isChecked would
                // put it in force during the bind's own assignment.
                checkBox.preventCheck = false
                checkBox.isClickable = enabled
                checkBox.isChecked = sequenceItem.checked
                checkBox.preventCheck = true
            }
            9 -> {
                val result = item as MessageResult
                val messageHolder = holder as SearchMessageViewHolder
                val message = result.message
                // The tag is the message itself, not the MessageResult wrapper.
                messageHolder.itemView.tag = message
                messageHolder.messageView.text =
                    message.text.toStyledText(messageHolder.context, R.style.TextAppearance_Searched_Message)
                val conversation = message.conversation
                val user = conversation.user
                // Name and avatar both come from the conversation's user, not from the message.
                // The name goes through displayName.
                messageHolder.nameView.setTextValue(displayName(user))
                messageHolder.avatarView.loadAvatar(user.avatarUrl, R.drawable.ic_avatar_round_40dp)
                val unreadView = messageHolder.unreadView
                // unreadCount is compared as a Long: 0 hides the unread view, and any positive
                // count, such as 3, shows it. The count itself is not written anywhere in this
                // row.
                if (conversation.unreadCount > 0L) {
                    unreadView.show(false)
                } else {
                    unreadView.hideWith(View.GONE, false)
                }
                val timeView = messageHolder.timeView
                val dateTime = toDateTime(message.timestamp)
                // The timestamp is formatted with the time view's own context rather than the
                // holder's.
                timeView.text = formatRelativeTime(dateTime, timeView.context)
            }
            10 -> {
                val result = item as UserResult
                val userHolder = holder as SearchUserViewHolder
                val subscriber = result.subscriber
                // Same binding as id 6, minus status and time. The tag is the subscriber, not the
                // UserResult wrapper.
                userHolder.itemView.tag = subscriber
                userHolder.avatarView.loadAvatar(subscriber.avatarUrl, R.drawable.ic_avatar_round_40dp)
                userHolder.nameView.text =
                    subscriber.name.toStyledText(userHolder.context, R.style.TextAppearance_Searched_Subscriber)
                val contactView = userHolder.contactView
                val contact = subscriber.contact
                contactView.visibility = if (contact != null) View.VISIBLE else View.GONE
                contactView.text = contact?.toStyledText(contactView.context, R.style.TextAppearance_Searched_EmailOrPhone)
            }
            11 -> {
                val card = item as CardItem
                val footerText = card.footerText
                val footerImage = card.footerImage
                val cardHolder = holder as CardViewHolder
                val cardView = cardHolder.cardView
                // The card view, not itemView, carries the tag and the click listener. The item's
                // enabled and selected flags map onto the view states of the same names.
                cardView.tag = card
                cardView.isEnabled = card.enabled
                cardView.isSelected = card.selected
                // When the card is clickable, the holder itself is the click listener.
                if (card.clickable) {
                    cardView.setOnClickListener(cardHolder)
                } else {
                    // Android's setOnClickListener makes a view clickable even when passed null.
                    // So isClickable = false must come after this call, or a non-clickable card
                    // would still accept clicks.
                    cardView.setOnClickListener(null)
                    cardView.isClickable = false
                }
                val colorView = cardHolder.colorView
                val color = card.color
                // color is optional. When present, it is resolved with the colour view's context,
                // and the background is replaced by the tinted() result, but only if the view has
                // a background.
                if (color != null) {
                    val colorInt = color.getColor(colorView.context)
                    val background = colorView.background
                    if (background != null) {
                        colorView.background = tinted(background, colorInt)
                    }
                }
                cardHolder.iconView.setImageValue(card.icon)
                cardHolder.titleView.setTextValue(card.title)
                val linkView = cardHolder.linkView
                linkView.setTextValue(card.link)
                // linkView is forced non-clickable after its text is set, so the link text does
                // not take clicks on its own.
                linkView.isClickable = false
                cardHolder.imageView.setImageValue(card.image, true)
                cardHolder.descriptionView.setTextValue(card.description)
                val footerView = cardHolder.footerView
                // The footer container shows when either part exists. For example, footerImage
                // present and footerText null shows the footer and the image view, while
                // footerTextView receives null.
                footerView.visibility = if (footerImage != null || footerText != null) View.VISIBLE else View.GONE
                val footerImageView = cardHolder.footerImageView
                // The footer image is loaded only when present, with a CardImageCallback for this
                // image view. Its visibility is settled right after from the same null check.
                if (footerImage != null) {
                    footerImageView.setImageValue(footerImage, true, CardImageCallback(footerImageView, 0))
                }
                footerImageView.visibility = if (footerImage != null) View.VISIBLE else View.GONE
                cardHolder.footerTextView.setTextValue(footerText)
                val menuView = cardHolder.menuView
                // The menu view always gets the holder as its listener, and only its visibility
                // depends on card.menu. A card without a menu therefore has a hidden but still
                // wired menu view.
                menuView.setOnClickListener(cardHolder)
                menuView.visibility = if (card.menu != null) View.VISIBLE else View.GONE
            }
            12 -> {
                val setting = item as ReadOnlySettingItem
                val settingHolder = holder as ReadOnlySettingViewHolder
                settingHolder.item = setting
                val context = settingHolder.context
                settingHolder.titleView.text = setting.title.getText(context)
                // A null value becomes an empty string, so the value view shows nothing instead of
                // text from an earlier bind.
                settingHolder.valueView.text = setting.value?.getText(context) ?: ""
            }
            13 -> {
                val sequence = item as SelectSequenceItem
                val sequenceHolder = holder as SelectSequenceViewHolder
                sequenceHolder.item = sequence
                val context = sequenceHolder.context
                // Name and subtitle are both resolved with getText against the holder's context,
                // and the holder keeps the item.
                sequenceHolder.nameView.text = sequence.name.getText(context)
                sequenceHolder.iconView.setImageValue(sequence.icon)
                sequenceHolder.subtitleView.text = sequence.subtitle.getText(context)
            }
            14 -> {
                val placeholder = item as PlaceholderItem
                val placeholderHolder = holder as PlaceholderViewHolder
                placeholderHolder.item = placeholder
                val imageView = placeholderHolder.imageView
                val image = placeholder.image
                imageView.setImageValue(image)
                // The image view hides when the image is null. Overline and caption are always set
                // to null, so this row never shows them.
                imageView.visibility = if (image != null) View.VISIBLE else View.GONE
                placeholderHolder.overlineView.setTextValue(null)
                placeholderHolder.titleView.setTextValue(placeholder.title)
                placeholderHolder.captionView.setTextValue(null)
                placeholderHolder.descriptionView.setTextValue(placeholder.description)
            }
            15 -> {
                val channel = item as ChannelItem
                val badge = channel.badge
                val channelHolder = holder as ChannelViewHolder
                // Only the channel id is stored on the holder, not the whole item.
                channelHolder.channelId = channel.id
                channelHolder.titleView.setTextValue(channel.title)
                channelHolder.subtitleView.setTextValue(channel.subtitle)
                val iconView = channelHolder.iconView
                val icon = channel.icon
                // A missing icon makes the view INVISIBLE, so it keeps its space in the layout. A
                // missing badge below is made GONE and takes no space. In both cases the image is
                // set only after the view is shown.
                if (icon != null) {
                    iconView.show(false)
                    iconView.setImageValue(icon)
                } else {
                    iconView.visibility = View.INVISIBLE
                }
                val badgeView = channelHolder.badgeView
                if (badge != null) {
                    badgeView.show(false)
                    badgeView.setImageValue(badge)
                } else {
                    badgeView.gone()
                }
            }
            16 -> {
                val tag = item as EditTagItem
                val tagHolder = holder as EditTagViewHolder
                val enabled = tag.enabled
                val itemView = tagHolder.itemView
                itemView.tag = tag
                itemView.isClickable = enabled
                tagHolder.nameView.setTextValue(tag.name)
                val checkBox = tagHolder.checkBox
                checkBox.preventCheck = false
                checkBox.isClickable = enabled
                // Same preventCheck ordering as the sequence row (id 8): the flag is false only
                // while isChecked is written from tag.checked.
                checkBox.isChecked = tag.checked
                checkBox.preventCheck = true
            }
            17 -> {
                val cuf = item as CufItem
                val cufHolder = holder as SelectCufViewHolder
                // For id 17 the tag is only cuf.id, while id 26 puts the whole CufItem in the tag.
                // Code reading the tag must know which of the two rows it is looking at.
                cufHolder.itemView.tag = cuf.id
                val context = cufHolder.context
                cufHolder.nameView.text = cuf.name.getText(context)
                val text = cuf.description?.getText(context)
                val descriptionView = cufHolder.descriptionView
                // The description shows only when it is non-null and isBlankText does not report
                // it blank. Otherwise the view is removed with gone() and its old text is left
                // unset.
                if (text != null && !isBlankText(text)) {
                    descriptionView.show(false)
                    descriptionView.text = text
                } else {
                    descriptionView.gone()
                }
                // A null value assigns null text, which a TextView displays as empty.
                cufHolder.valueView.text = cuf.value?.getText(context)
            }
            18 -> {
                val tag = item as SelectTagItem
                val tagHolder = holder as SelectTagViewHolder
                // The item is stored on the holder, and the name is resolved with the holder's
                // context.
                tagHolder.item = tag
                tagHolder.nameView.text = tag.name.getText(tagHolder.context)
                tagHolder.iconView.setImageValue(tag.icon)
            }
            19 -> {
                val banner = item as InfoBannerItem
                val bannerHolder = holder as InfoBannerViewHolder
                bannerHolder.item = banner
                val infoView = bannerHolder.infoView
                // colorOf resolves banner.backgroundColor against the info view. The tinted copy
                // replaces the info view's background only when it has one.
                val color = infoView.colorOf(banner.backgroundColor)
                val background = infoView.background
                if (background != null) {
                    infoView.background = tinted(background, color)
                }
                infoView.titleTv.setTextValue(banner.title)
                infoView.subTitleTv.setTextValue(banner.subtitle)
                g4_2.j(infoView.actionButton, banner.button)
                infoView.smallIconIv.setImageValue(banner.smallIcon, true)
                infoView.actionIcon.setImageValue(banner.actionIcon, true)
                // The close view's image is always cleared to null, with the same second argument
                // used for the banner's other images.
                bannerHolder.closeView.setImageValue(null, true)
            }
            20 -> {
                val chart = item as BubbleChartItem
                val chartHolder = holder as BubbleChartViewHolder
                val context = chartHolder.context
                val button = chartHolder.button
                val adapter = chartHolder.adapter
                val bars = chart.bars
                // The nested adapter's own list is cleared and refilled in place with all bars,
                // not replaced by a new list.
                val items = adapter.items
                items.clear()
                appendAll(bars, items)
                // The list was changed directly, so notifyDataSetChanged is what makes the nested
                // adapter redraw. Without it, the chart would keep showing the previous bind's
                // bars.
                adapter.notifyDataSetChanged()
                val chartButton = chart.button
                if (chartButton != null) {
                    button.text = chartButton.text.getText(context)
                    val buttonColor = chartButton.color
                    // The button uses the item's colour when set and falls back to
                    // R.color.branded_blue_400 otherwise; both are resolved with the holder's
                    // context.
                    button.setBackgroundColor(
                        if (buttonColor != null) buttonColor.getColor(context) else context.getColor(R.color.branded_blue_400)
                    )
                    // The holder's action is taken from the button only when a button exists.
                    chartHolder.action = chartButton.action
                }
                // Visibility is set after the content, so a chart without a button simply hides
                // it.
                button.visibility = if (chartButton != null) View.VISIBLE else View.GONE
            }
            21 -> {
                val bubble = item as BubbleItem
                val bubbleButton = bubble.button
                val image = bubble.image
                val bubbleHolder = holder as BubbleViewHolder
                val imageView = bubbleHolder.imageView
                val textView = bubbleHolder.textView
                val button = bubbleHolder.button
                val context = bubbleHolder.context
                // The title is always resolved. Text, image and button are optional, and each is
                // filled only when present.
                bubbleHolder.titleView.text = bubble.title.getText(context)
                val text = bubble.text
                if (text != null) {
                    textView.text = text.getText(context)
                }
                if (image != null) {
                    // The image is loaded only when present, with a ViewHolderHandler for this
                    // holder as onLoaded.
                    imageView.setImageValue(image, onLoaded = ViewHolderHandler(bubbleHolder, 24))
                }
                if (bubbleButton != null) {
                    button.text = bubbleButton.text.getText(context)
                    val buttonColor = bubbleButton.color
                    button.setBackgroundColor(
                        if (buttonColor != null) buttonColor.getColor(context) else context.getColor(R.color.branded_blue_400)
                    )
                    bubbleHolder.action = bubbleButton.action
                }
                // Visibility for image, text and button is settled together after the content,
                // each from whether its source value is null.
                imageView.visibility = if (image != null) View.VISIBLE else View.GONE
                textView.visibility = if (text != null) View.VISIBLE else View.GONE
                button.visibility = if (bubbleButton != null) View.VISIBLE else View.GONE
            }
            22 -> {
                val info = item as InfoItem
                val infoHolder = holder as InfoViewHolder
                // Text and image go straight to setTextValue and setImageValue, with no visibility
                // change in this branch.
                infoHolder.textView.setTextValue(info.text)
                infoHolder.imageView.setImageValue(info.image)
            }
            23 -> {
                val manager = item as ManagerItem
                val managerHolder = holder as ManagerViewHolder
                managerHolder.itemView.tag = manager
                val itemView = managerHolder.itemView
                val active = manager.active
                // active drives both the row's activated state and the name colour: activeColor
                // when true, inactiveColor when false.
                itemView.isActivated = active
                val text = manager.name.getText(managerHolder.context)
                val showSuffix = manager.showSuffix
                val suffix = managerHolder.suffix
                val nameColor = if (active) managerHolder.activeColor else managerHolder.inactiveColor
                val nameView = managerHolder.nameView
                if (showSuffix) {
                    // Name in the state colour, then the suffix in its own colour
                    val builder = SpannableStringBuilder()
                    // Worked example: name "Ops" with suffix "ab" gives "Ops ab". The name span
                    // covers 0 to 3, the space at index 3 has no span, and the suffix span covers
                    // 4 to 6.
                    val span = ForegroundColorSpan(nameColor)
                    val start = builder.length
                    builder.append(text)
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append(" ")
                    val suffixSpan = ForegroundColorSpan(managerHolder.suffixColor)
                    val suffixStart = builder.length
                    builder.append(suffix)
                    builder.setSpan(suffixSpan, suffixStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // SpannedString copies the builder's text and spans into an immutable value
                    // before it reaches the view.
                    nameView.text = SpannedString(builder)
                } else {
                    // Without a suffix, the colour goes on the whole view through setTextColor.
                    // The suffix path sets no view colour and relies on its spans instead.
                    nameView.text = text
                    nameView.setTextColor(nameColor)
                }
                managerHolder.countView.text = manager.count.toString()
                // The avatar uses the same fallback drawable as the other rows.
                managerHolder.avatarView.loadAvatar(manager.avatarUrl, R.drawable.ic_avatar_round_40dp)
            }
            24 -> {
                // Nothing is written for this row: the casts only check types, and the click
                // handler was attached in onCreateViewHolder.
                item as UnassignItem
                holder as UnassignViewHolder
            }
            25 -> {
                val menuItem = item as ContextMenuItem
                val menuHolder = holder as ContextMenuViewHolder
                // The context menu item is stored on the holder; title and icon come from it.
                menuHolder.item = menuItem
                menuHolder.titleView.setTextValue(menuItem.title, false)
                menuHolder.iconView.setImageValue(menuItem.icon, true)
            }
            26 -> {
                val cuf = item as CufItem
                val cufHolder = holder as CufViewHolder
                cufHolder.itemView.tag = cuf
                val context = cufHolder.context
                cufHolder.nameView.text = cuf.name.getText(context)
                // Unlike id 17, the description goes through setTextValue with no blank check, and
                // the icon is tinted.
                cufHolder.descriptionView.setTextValue(cuf.description)
                cufHolder.valueView.text = cuf.value?.getText(context)
                val iconView = cufHolder.iconView
                // iconTint becomes the icon's imageTintList, and iconBackground tints the icon's
                // background drawable when there is one. Both are resolved with the icon view's
                // context.
                iconView.imageTintList = cuf.iconTint.toColorStateList(iconView.context)
                val color = cuf.iconBackground.getColor(iconView.context)
                val background = iconView.background
                if (background != null) {
                    iconView.background = tinted(background, color)
                }
            }
            27 -> {
                val folder = item as CufFolderItem
                val folderHolder = holder as CufFolderViewHolder
                // The tag is only the folder id, and the count is a text value resolved with
                // getText rather than a number.
                folderHolder.itemView.tag = folder.id
                val context = folderHolder.context
                folderHolder.nameView.text = folder.name.getText(context)
                folderHolder.countView.text = folder.count.getText(context)
            }
            else -> {
                val userItem = item as AudienceUserItem
                // selected sets the row's activated state and shows or hides selectedView, so both
                // change together on every bind.
                val selected = userItem.selected
                val userHolder = holder as AudienceUserViewHolder
                val avatarView = userHolder.avatarView
                val subscriber = userItem.subscriber
                userHolder.itemView.tag = subscriber
                val name = subscriber.name
                // An empty name falls back to R.string.unknown_subscriber. isEmpty matches only
                // length 0, so a name made of spaces is shown as given.
                userHolder.nameView.setTextValue(
                    if (name.isEmpty()) textResource(R.string.unknown_subscriber) else TextValue.Chars(name, null)
                )
                userHolder.statusView.text = userHolder.itemView.statusText(subscriber.status)
                avatarView.loadAvatar(subscriber.avatarUrl, R.drawable.ic_avatar_round_40dp)
                val dateTime = toDateTime(subscriber.lastInteraction)
                val lastSeenView = userHolder.lastSeenView
                // The relative last-interaction time is formatted with lastSeenView's own context.
                lastSeenView.text = formatRelativeTime(dateTime, lastSeenView.context)
                userHolder.itemView.isActivated = selected
                userHolder.selectedView.visibility = if (selected) View.VISIBLE else View.GONE
                // The listeners are built anew on each bind with the subscriber now bound, so a
                // reused holder never passes the earlier subscriber. The row and the avatar pass
                // different numbers, 0 and 1, to UserClickListener, and a long press goes to
                // UserLongClickListener.
                userHolder.itemView.setOnClickListener(UserClickListener(userHolder, subscriber, 0))
                userHolder.itemView.setOnLongClickListener(UserLongClickListener(userHolder, subscriber))
                avatarView.setOnClickListener(UserClickListener(userHolder, subscriber, 1))
            }
        }
    }

    /**
     * As in onViewRecycled, each branch is only a cast to this id's holder class and fails with
     * ClassCastException on a mismatch.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (id) {
            0 -> holder as LoadMoreViewHolder
            1 -> holder as FlowViewHolder
            2 -> holder as FlowFolderViewHolder
            3 -> holder as PageViewHolder
            4 -> holder as AudienceLoadMoreViewHolder
            5 -> holder as ConversationStarterViewHolder
            6 -> holder as SearchAudienceViewHolder
            7 -> holder as EditTextViewHolder
            8 -> holder as EditSequenceViewHolder
            9 -> holder as SearchMessageViewHolder
            10 -> holder as SearchUserViewHolder
            11 -> holder as CardViewHolder
            12 -> holder as ReadOnlySettingViewHolder
            13 -> holder as SelectSequenceViewHolder
            14 -> holder as PlaceholderViewHolder
            15 -> holder as ChannelViewHolder
            16 -> holder as EditTagViewHolder
            17 -> holder as SelectCufViewHolder
            18 -> holder as SelectTagViewHolder
            19 -> holder as InfoBannerViewHolder
            20 -> holder as BubbleChartViewHolder
            21 -> holder as BubbleViewHolder
            22 -> holder as InfoViewHolder
            23 -> holder as ManagerViewHolder
            24 -> holder as UnassignViewHolder
            25 -> holder as ContextMenuViewHolder
            26 -> holder as CufViewHolder
            27 -> holder as CufFolderViewHolder
            else -> holder as AudienceUserViewHolder
        }
    }

    /**
     * Same cast-only dispatch as onViewAttachedToWindow, run when a holder leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (id) {
            0 -> holder as LoadMoreViewHolder
            1 -> holder as FlowViewHolder
            2 -> holder as FlowFolderViewHolder
            3 -> holder as PageViewHolder
            4 -> holder as AudienceLoadMoreViewHolder
            5 -> holder as ConversationStarterViewHolder
            6 -> holder as SearchAudienceViewHolder
            7 -> holder as EditTextViewHolder
            8 -> holder as EditSequenceViewHolder
            9 -> holder as SearchMessageViewHolder
            10 -> holder as SearchUserViewHolder
            11 -> holder as CardViewHolder
            12 -> holder as ReadOnlySettingViewHolder
            13 -> holder as SelectSequenceViewHolder
            14 -> holder as PlaceholderViewHolder
            15 -> holder as ChannelViewHolder
            16 -> holder as EditTagViewHolder
            17 -> holder as SelectCufViewHolder
            18 -> holder as SelectTagViewHolder
            19 -> holder as InfoBannerViewHolder
            20 -> holder as BubbleChartViewHolder
            21 -> holder as BubbleViewHolder
            22 -> holder as InfoViewHolder
            23 -> holder as ManagerViewHolder
            24 -> holder as UnassignViewHolder
            25 -> holder as ContextMenuViewHolder
            26 -> holder as CufViewHolder
            27 -> holder as CufFolderViewHolder
            else -> holder as AudienceUserViewHolder
        }
    }

    /**
     * Same cast-only dispatch, run for holders that failed to recycle.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) {
        when (id) {
            0 -> holder as LoadMoreViewHolder
            1 -> holder as FlowViewHolder
            2 -> holder as FlowFolderViewHolder
            3 -> holder as PageViewHolder
            4 -> holder as AudienceLoadMoreViewHolder
            5 -> holder as ConversationStarterViewHolder
            6 -> holder as SearchAudienceViewHolder
            7 -> holder as EditTextViewHolder
            8 -> holder as EditSequenceViewHolder
            9 -> holder as SearchMessageViewHolder
            10 -> holder as SearchUserViewHolder
            11 -> holder as CardViewHolder
            12 -> holder as ReadOnlySettingViewHolder
            13 -> holder as SelectSequenceViewHolder
            14 -> holder as PlaceholderViewHolder
            15 -> holder as ChannelViewHolder
            16 -> holder as EditTagViewHolder
            17 -> holder as SelectCufViewHolder
            18 -> holder as SelectTagViewHolder
            19 -> holder as InfoBannerViewHolder
            20 -> holder as BubbleChartViewHolder
            21 -> holder as BubbleViewHolder
            22 -> holder as InfoViewHolder
            23 -> holder as ManagerViewHolder
            24 -> holder as UnassignViewHolder
            25 -> holder as ContextMenuViewHolder
            26 -> holder as CufViewHolder
            27 -> holder as CufFolderViewHolder
            else -> holder as AudienceUserViewHolder
        }
    }

    /**
     * Reports the item class this delegate serves, in the same id order as the other methods; ids
     * outside 0 to 27 report AudienceUserItem. Ids 17 and 26 both report CufItem, so the class
     * alone cannot tell those two delegates apart.
     */
    override fun type(): Class<*> {
        return when (id) {
            0 -> FlowsLoadMoreItem::class.java
            1 -> FlowItem::class.java
            2 -> FlowFolderItem::class.java
            3 -> PageItem::class.java
            4 -> AudienceLoadMoreItem::class.java
            5 -> ConversationStarterItem::class.java
            6 -> SearchSubscriber::class.java
            7 -> EditTextItemVs::class.java
            8 -> EditSequenceItem::class.java
            9 -> MessageResult::class.java
            10 -> UserResult::class.java
            11 -> CardItem::class.java
            12 -> ReadOnlySettingItem::class.java
            13 -> SelectSequenceItem::class.java
            14 -> PlaceholderItem::class.java
            15 -> ChannelItem::class.java
            16 -> EditTagItem::class.java
            17 -> CufItem::class.java
            18 -> SelectTagItem::class.java
            19 -> InfoBannerItem::class.java
            20 -> BubbleChartItem::class.java
            21 -> BubbleItem::class.java
            22 -> InfoItem::class.java
            23 -> ManagerItem::class.java
            24 -> UnassignItem::class.java
            25 -> ContextMenuItem::class.java
            26 -> CufItem::class.java
            27 -> CufFolderItem::class.java
            else -> AudienceUserItem::class.java
        }
    }
}
