/*
 * Backs the subscriber profile's channel list. Loaded channels and the opt-in source enter through
 * two conflated flows, pass through ChannelsMapper, and are merged into the `channels` LiveData.
 * Taps, long presses and right-icon taps record analytics, then open a live-chat deeplink, copy a
 * value, or open a menu built here. Menu picks return through onMenuItemSelected. Edit and
 * unsubscribe each pass a confirmation step before acting. setChannelParams must run before any
 * click handler, because the handlers read the lateinit page and user ids.
 */
package com.evrilin.ui.profile.channels.base.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.toSuf
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.value
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.confirmation.presentation.ConfirmationResult
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.presentation.UserProfileFragmentDirections
import com.evrilin.ui.profile.channels.base.*
import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Injected view model. Each unsubscribable channel kind has its own use case, and those use cases
 * are invoked only from onUnsubscribeChannelConfirmationResult with the current page and user ids.
 */
class ChannelsViewModelImpl @Inject constructor(
    internal val mapper: ChannelsMapper,
    private val analytics: Analytics,
    private val unsubscribeFromFacebookUC: UnsubscribeFromFacebookUC,
    private val unsubscribeFromSmsUC: UnsubscribeFromSmsUC,
    private val unsubscribeFromEmailUC: UnsubscribeFromEmailUC,
    private val unsubscribeFromWhatsappUC: UnsubscribeFromWhatsappUC,
    private val unsubscribeFromInstagramUC: UnsubscribeFromInstagramUC,
    private val unsubscribeFromTelegramUC: UnsubscribeFromTelegramUC,
    private val unsubscribeFromTikTokUC: UnsubscribeFromTikTokUC,
    private val getUserLocalUC: GetUserLocalUC,
) : BaseViewModel(), ChannelsViewModel {

    /**
     * Set to true once a successful unsubscribe has patched the stored list in updateChannelOptIn.
     * Nothing in this class sets it back to false.
     */
    override var channelsAffected = false

    /**
     * Holds the system-field edit arguments between the tap that opens the confirmation screen and
     * onEditChannelConfirmation, which consumes and clears them. Null means no edit is pending.
     */
    private var fieldEditArgs: PrineNexParams? = null

    /**
     * Assigned only in setChannelParams. Every analytics, navigation, use-case and toArgs call
     * below reads these ids, so any of them throws UninitializedPropertyAccessException if
     * setChannelParams has not run first.
     */
    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id
    /**
     * Written by the GetUserLocalUC collector started in setChannelParams. It stays null until
     * that flow first emits.
     */
    private var user: User? = null

    /**
     * Merged list shown by the screen. Only showItems writes it.
     */
    override val channels = MutableLiveData<List<ItemVs>>()
    override val actions = MutableLiveData<Event<Action>>()

    /**
     * Conflated sources for the two halves of the list. onChannelsLoad and onOptInSourceLoad push
     * into them, and updateChannelOptIn re-emits a patched channel list into channelsIntent.
     */
    private val channelsIntent = ConflatedSharedFlow<List<ChannelBo>>()
    private val optInSourceIntent = ConflatedSharedFlow<OptInSourceBo>()
    /**
     * Divider placed on the last ordinary menu entry when a red unsubscribe entry follows it. It
     * is built once on first use and shared by every menu; the 72 dp start margin goes straight to
     * LineDecoration.
     */
    private val menuSeparator: Decoration by fastLazy { LineDecoration(startMarginDp = 72) }

    /**
     * Last mapped output of each flow, cached so that either flow can rebuild the whole list
     * without waiting for the other. Both start empty, so the first emission renders only its own
     * half.
     */
    private var channelsItems = emptyList<ItemVs>()
    private var optInItems = emptyList<ItemVs>()

    /**
     * Each pipeline maps its input, stores the result in its own cache and then redraws. The two
     * onEach steps must stay in this order, because showItems reads the cache that the first
     * onEach has just written.
     */
    init {
        channelsIntent
            .map { mapper.mapChannels(it) }
            .onEach { channelsItems = it }
            .onEach { showItems() }
            .launchIn(viewModelScope)

        // Same shape for the opt-in source. Its items are appended after the channel items in
        // showItems.
        optInSourceIntent
            .map { mapper.mapOptInSource(it) }
            .onEach { optInItems = it }
            .onEach { showItems() }
            .launchIn(viewModelScope)
    }

    /**
     * Non-suspending hand-off. Mapping and redraw happen in the collector started in init on
     * viewModelScope.
     */
    override fun onChannelsLoad(channels: List<ChannelBo>) {
        channelsIntent.tryEmit(channels)
    }

    override fun onOptInSourceLoad(source: OptInSourceBo) {
        optInSourceIntent.tryEmit(source)
    }

    /**
     * Stores the ids used by every handler below. It then collects the local user for the lifetime
     * of viewModelScope.
     */
    override fun setChannelParams(userId: User.Id, pageId: Page.Id) {
        this.userId = userId
        this.pageId = pageId
        getUserLocalUC(userId)
            .onEach { user = it }
            .launchIn(viewModelScope)
    }

    /**
     * Primary tap. Chat-capable channels open the live-chat conversation for this page and user,
     * tagged with the matching ChannelId. An Sms or Email channel with an empty value switches to
     * the edit flow through the confirmation screen instead.
     */
    override fun onChannelClicked(channelBo: ChannelBo) {
        when (channelBo) {
            is ChannelBo.Facebook -> {
                // The conversation id pairs the page and user ids stored by setChannelParams. In
                // this branch analytics is sent after navigation, while most other branches send
                // it before.
                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId),
                    channelId = ChannelId.Facebook
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
                analytics.trackProfileChannelFbToDialogClicked(pageId, userId)
            }
            is ChannelBo.Sms -> {
                // An empty phone turns this tap from opening the SMS chat into the edit flow. The
                // arguments are stashed first, and the systemFieldEdit deeplink is sent only when
                // onEditChannelConfirmation runs.
                if (channelBo.phone.isEmpty()) {
                    analytics.trackProfileChannelAddSmsItemClicked(pageId)

                    fieldEditArgs = channelBo.toSuf().toArgs()
                    dispatchNavigation(UserProfileFragmentDirections.navigateToConfirmChannelEdit(pageId))
                } else {
                    analytics.trackProfileChannelSmsToDialogClicked(pageId, userId)

                    val args = ConversationParams(
                        conversationId = Conversation.Id(pageId, userId),
                        channelId = ChannelId.Sms
                    )
                    dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
                }
            }
            is ChannelBo.Email -> {
                // An empty email takes the same edit path as Sms. A non-empty email only records
                // analytics and navigates nowhere.
                if (channelBo.email.isEmpty()) {
                    analytics.trackProfileChannelAddEmailItemClicked(pageId)

                    fieldEditArgs = channelBo.toSuf().toArgs()
                    dispatchNavigation(UserProfileFragmentDirections.navigateToConfirmChannelEdit(pageId))
                } else {
                    analytics.trackChannelsEmailClicked(
                        pageId = pageId,
                        userId = userId,
                        screenName = ScreenName.SubscriberProfile
                    )
                }
            }
            is ChannelBo.WhatsApp -> {
                analytics.trackProfileChannelWhatsAppToDialogClicked(pageId, userId)

                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId),
                    channelId = ChannelId.Whatsapp
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
            }
            is ChannelBo.Instagram -> {
                analytics.trackProfileChannelInstagramToDialogClicked(pageId, userId)

                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId),
                    channelId = ChannelId.Instagram
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
            }
            is ChannelBo.Guest -> {
                // The parentId == null flag only feeds analytics. In both cases the conversation
                // opens without a ChannelId, unlike every other branch.
                val isAddGuestPhoneClicked = channelBo.parentId == null
                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId)
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))

                analytics.trackProfileChannelGuestItemClicked(pageId, isAddGuestPhoneClicked)
            }
            is ChannelBo.Telegram -> {
                analytics.trackProfileChannelTelegramToDialogClicked(pageId, userId)

                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId),
                    channelId = ChannelId.Telegram
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
            }
            is ChannelBo.TikTok -> {
                analytics.trackProfileChannelTikTokToDialogClicked(pageId, userId)

                val args = ConversationParams(
                    conversationId = Conversation.Id(pageId, userId),
                    channelId = ChannelId.TikTok
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, args))
            }
        }
    }

    /**
     * Long press copies a value straight away, with no menu. Facebook copies its id as text, Sms
     * its phone, Email its address, Instagram its username or else its id, and WhatsApp, Telegram
     * and TikTok one field each. Guest falls to else and yields null.
     */
    override fun onChannelLongClicked(channelBo: ChannelBo) {
        val copyingValue = when (channelBo) {
            is ChannelBo.Facebook -> {
                analytics.trackProfileChannelLongPressFbCopyClicked(pageId)

                channelBo.id.toString()
            }
            is ChannelBo.Sms -> {
                analytics.trackProfileChannelLongPressSmsCopyClicked(pageId)

                channelBo.phone
            }
            is ChannelBo.Email -> {
                analytics.trackProfileChannelLongPressEmailCopyClicked(pageId)

                channelBo.email
            }
            is ChannelBo.Instagram -> {
                analytics.trackProfileChannelLongPressInstagramCopyClicked(pageId, userId)

                // Example: with username null and id 42 the copied text is "42". A username that
                // is empty but not null still wins over the id, and the empty result is then
                // dropped by the check below.
                channelBo.username ?: channelBo.id.toString()
            }
            is ChannelBo.WhatsApp -> {
                analytics.trackProfileChannelLongPressWhatsAppCopyClicked(pageId, userId)

                channelBo.id
            }
            is ChannelBo.Telegram -> {
                analytics.trackProfileChannelLongPressTelegramCopyClicked(pageId, userId)

                channelBo.username
            }
            is ChannelBo.TikTok -> {
                analytics.trackProfileChannelLongPressTikTokCopyClicked(pageId, userId)

                channelBo.username
            }
            else -> null
        }
        // Null or empty values produce no clipboard action. The per-channel analytics event above
        // has already been sent by then.
        if (!copyingValue.isNullOrEmpty()) {
            actions.value = GlobalAction.CopyToClipboard(copyingValue).asEvent()
        }
    }

    /**
     * Builds the menu for the tapped channel, and each show…Menu call also records its own
     * analytics event. Guest yields null here, so no menu opens for it.
     */
    override fun onChannelRightIconClicked(channelBo: ChannelBo) {
        val menuArgs = when (channelBo) {
            is ChannelBo.Facebook -> showFbMenu(channelBo)
            is ChannelBo.Sms -> showSmsMenu(channelBo)
            is ChannelBo.Email -> showEmailMenu(channelBo)
            is ChannelBo.WhatsApp -> showWhatsAppMenu(channelBo)
            is ChannelBo.Instagram -> showInstagramMenu(channelBo)
            is ChannelBo.Telegram -> showTelegramMenu(channelBo)
            is ChannelBo.TikTok -> showTikTokMenu(channelBo)
            else -> null
        }

        if (menuArgs != null) {
            // Every menu uses the result key "channel_menu". Each entry carries an endAction, and
            // onMenuItemSelected dispatches it.
            dispatchNavigation(UserProfileFragmentDirections.navigateToMenu(menuArgs))
        }
    }

    /**
     * Routes the endAction of a picked menu entry. Any other Action goes to the view unchanged as
     * a one-shot Event. For example, the Facebook menu's GlobalAction.CopyToClipboard takes that
     * route and skips onCopyToClipboardSelected and its analytics.
     */
    override fun onMenuItemSelected(action: Action) {
        when (action) {
            is GlobalAction.Call -> onCallPhoneSelected(action)
            is GlobalAction.Mail -> onSendMailSelected(action)
            is ChannelAction.Edit -> onEditChannelSelected(action.channel)
            is ChannelAction.CopyChannelToClipboard -> onCopyToClipboardSelected(action.channel)
            is ChannelAction.Unsubscribe -> onUnsubscribeChannelSelected(action.channel)
            is ChannelAction.OpenInstagramProfile -> onOpenInstagramProfileSelected(action.username)
            is ChannelAction.OpenTikTokProfile -> onOpenTikTokProfileSelected(action.username)
            else -> actions.value = action.asEvent()
        }
    }

    /**
     * Records the mail analytics event, then forwards the same Mail action to the view unchanged.
     */
    private fun onSendMailSelected(action: GlobalAction.Mail) {
        analytics.trackProfileChannelEmailToMailClicked(pageId, userId)

        actions.value = action.asEvent()
    }

    /**
     * Copy chosen from a menu entry. Each kind sends its action-sheet analytics event tagged with
     * ScreenName.SubscriberProfile, then posts CopyToClipboard. Unlike the long-press path, empty
     * values are posted as they are. The menus built in this class create this action for every
     * kind except Facebook.
     */
    private fun onCopyToClipboardSelected(channel: ChannelBo) {
        when (channel) {
            is ChannelBo.Facebook -> {
                analytics.trackActionSheetFbCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                actions.value = GlobalAction.CopyToClipboard(channel.id.toString()).asEvent()
            }
            is ChannelBo.Email -> {
                analytics.trackActionSheetEmailCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                actions.value = GlobalAction.CopyToClipboard(channel.email).asEvent()
            }
            is ChannelBo.Sms -> {
                analytics.trackActionSheetSmsCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                actions.value = GlobalAction.CopyToClipboard(channel.phone).asEvent()
            }
            is ChannelBo.WhatsApp -> {
                analytics.trackActionSheetWhatsAppCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                actions.value = GlobalAction.CopyToClipboard(channel.id).asEvent()
            }
            is ChannelBo.Instagram -> {
                analytics.trackActionSheetInstagramCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                // When username is null, Instagram and Telegram fall back to the id converted to
                // text. TikTok below uses its id directly as the fallback.
                val toClip = channel.username ?: channel.id.toString()
                actions.value = GlobalAction.CopyToClipboard(toClip).asEvent()
            }
            is ChannelBo.Telegram -> {
                analytics.trackActionSheetTelegramCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                val toClip = channel.username ?: channel.id.toString()
                actions.value = GlobalAction.CopyToClipboard(toClip).asEvent()
            }
            is ChannelBo.TikTok -> {
                analytics.trackActionSheetTikTokCopyClicked(pageId, userId, ScreenName.SubscriberProfile)

                val toClip = channel.username ?: channel.id
                actions.value = GlobalAction.CopyToClipboard(toClip).asEvent()
            }
            is ChannelBo.Guest -> Unit
        }
    }

    /**
     * Launches the pending arguments, if there are any, as a systemFieldEdit deeplink. It then
     * clears them, so a repeated confirmation without a new tap launches nothing.
     */
    override fun onEditChannelConfirmation(result: ConfirmationResult) {
        fieldEditArgs?.let { args ->
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.systemFieldEdit, args))
        }
        fieldEditArgs = null
    }

    /**
     * Handles the unsubscribe dialog's result. On accept, analytics is sent and the channel kind
     * picks the use case; Guest maps to null, so the ?. chain makes no request and attaches no
     * handlers. The returned flow is collected in viewModelScope.
     */
    override fun onUnsubscribeChannelConfirmationResult(action: Action) {
        when (action) {
            is ChannelAction.ConfirmUnsubscribe -> {
                analytics.trackProfileChannelUnsubscribeFromChannelRequested(pageId, userId, action.channel)

                when (action.channel) {
                    is ChannelBo.Facebook -> unsubscribeFromFacebookUC(pageId, userId)
                    is ChannelBo.Email -> unsubscribeFromEmailUC(pageId, userId)
                    is ChannelBo.Sms -> unsubscribeFromSmsUC(pageId, userId)
                    is ChannelBo.WhatsApp -> unsubscribeFromWhatsappUC(pageId, userId)
                    is ChannelBo.Instagram -> unsubscribeFromInstagramUC(pageId, userId)
                    is ChannelBo.Telegram -> unsubscribeFromTelegramUC(pageId, userId)
                    is ChannelBo.TikTok -> unsubscribeFromTikTokUC(pageId, userId)
                    else -> null
                }?.onContentData {
                    // hasOptIn becomes false only when the use case reports content. After an
                    // error the row keeps its opt-in state, and the snackbar below names the
                    // channel.
                    updateChannelOptIn(action.channel, false)
                }?.onContentError {
                    dispatchNavigation(GlobalNavigationAction.Snackbar(
                        R.string.unsubscribe_failed.toTextValueResource(
                            action.channel.toChannelNameValue()
                        )
                    ))
                }?.launchIn(viewModelScope)
            }
            is ChannelAction.DeclineUnsubscribe -> Unit
        }
    }

    /**
     * Rebuilds the stored channel list with one channel's hasOptIn replaced, then pushes it back
     * through channelsIntent, which re-maps and redraws. The exhaustive when is needed because
     * each subtype's copy keeps that data class's other fields.
     */
    private fun updateChannelOptIn(channel: ChannelBo, hasOptIn: Boolean) {
        val updatedChannel = when (channel) {
            is ChannelBo.Facebook -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.Sms -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.Email -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.WhatsApp -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.Guest -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.Instagram -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.Telegram -> channel.copy(hasOptIn = hasOptIn)
            is ChannelBo.TikTok -> channel.copy(hasOptIn = hasOptIn)
        }
        // Channels are matched by their type, so the channel of the same kind is replaced
        channelsIntent.value
            .map { current -> if (current::class.java.simpleName == channel::class.java.simpleName) updatedChannel else current }
            .also(channelsIntent::tryEmit)
        channelsAffected = true
    }

    /**
     * Sends analytics, then opens the opt-in info screen with no arguments.
     */
    override fun onOptInInfoClicked() {
        analytics.trackProfileChannelOptInSourceClicked(pageId)

        dispatchNavigation(UserProfileFragmentDirections.navigateToOptInInfo())
    }

    /**
     * Channel rows always come before opt-in rows. Example: 3 mapped channel items and 2 opt-in
     * items give a 5-item list in that order. Before the opt-in flow has emitted, only the 3
     * channel items show.
     */
    private fun showItems() {
        channels.value = channelsItems + optInItems
    }

    /**
     * Facebook menu: a copy entry, plus an unsubscribe entry while hasOptIn. Example: hasOptIn
     * false builds listOf(copy, null), which filterNotNull reduces to one entry with no divider.
     * When true, there are two entries and the divider sits under copy.
     */
    private fun showFbMenu(channel: ChannelBo.Facebook): CustomMenuArgs {
        analytics.trackProfileChannelFbItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = GlobalAction.CopyToClipboard(channel.id.toString()),
                decoration = if (channel.hasOptIn) menuSeparator else null,
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_fb_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            if (channel.hasOptIn) {
                // The red unsubscribe entry only opens the confirmation dialog through
                // onUnsubscribeChannelSelected. Nothing is unsubscribed until that dialog is
                // accepted.
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_facebook.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs("channel_menu", items = items)
    }

    /**
     * Sms menu: call, copy and edit are always present, and unsubscribe is added only while
     * hasOptIn. The divider goes on the edit entry only when an unsubscribe entry will follow it.
     */
    private fun showSmsMenu(channel: ChannelBo.Sms): CustomMenuArgs {
        analytics.trackProfileChannelSmsItemClicked(pageId, userId)

        // The raw phone is formatted as plain characters into the call title. GlobalAction.Call is
        // handled by onCallPhoneSelected.
        val items = listOf(
            TextWithIconItemVs(
                endAction = GlobalAction.Call(channel.phone),
                title = R.string.channel_sms_menu_call.toTextValueResource(channel.phone.toTextValueChars()),
                startIcon = DesignR.drawable.ic_phone_outgoing.toImageValue(DesignR.color.neutral_400)
            ),
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_sms_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            TextWithIconItemVs(
                endAction = ChannelAction.Edit(channel),
                decoration = if (channel.hasOptIn) menuSeparator else null,
                title = R.string.channel_sms_menu_edit.toTextValueResource(),
                startIcon = DesignR.drawable.ic_edit.toImageValue()
            ),
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_sms.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs("channel_menu", items = items)
    }

    /**
     * Email menu mirrors the Sms menu, with a mail entry in place of call. Its Mail action passes
     * through onSendMailSelected for analytics.
     */
    private fun showEmailMenu(channel: ChannelBo.Email): CustomMenuArgs {
        analytics.trackProfileChannelEmailItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = GlobalAction.Mail(channel.email),
                title = R.string.channel_email_menu_write.toTextValueResource(),
                startIcon = DesignR.drawable.ic_sponsored_messages.toImageValue()
            ),
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_email_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            TextWithIconItemVs(
                endAction = ChannelAction.Edit(channel),
                decoration = if (channel.hasOptIn) menuSeparator else null,
                title = R.string.channel_email_menu_edit.toTextValueResource(),
                startIcon = DesignR.drawable.ic_edit.toImageValue()
            ),
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_email.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs(
            resultKey = "channel_menu",
            items = items
        )
    }

    /**
     * WhatsApp menu: copy, plus unsubscribe while hasOptIn. No divider decoration is set on the
     * copy entry.
     */
    private fun showWhatsAppMenu(channel: ChannelBo.WhatsApp): CustomMenuArgs {
        analytics.trackProfileChannelWhatsAppItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_whatsapp_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_whatsapp.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs(
            resultKey = "channel_menu",
            items = items
        )
    }

    /**
     * Instagram menu: copy is always present, open-profile needs a non-empty username, and
     * unsubscribe needs hasOptIn. That gives one to three entries.
     */
    private fun showInstagramMenu(channel: ChannelBo.Instagram): CustomMenuArgs {
        analytics.trackProfileChannelInstagramItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_instagram_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            if (!channel.username.isNullOrEmpty()) {
                // Every "@" is removed before the username becomes the profile-link argument. For
                // example, "@shop" is passed as "shop" to href_instagram_user.
                TextWithIconItemVs(
                    endAction = ChannelAction.OpenInstagramProfile(channel.username.replace("@", "")),
                    title = R.string.channel_instagram_menu_open_profile.toTextValueResource(),
                    startIcon = DesignR.drawable.ic_instagram_channel_stroked.toImageValue()
                )
            } else null,
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_instagram.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs(
            resultKey = "channel_menu",
            items = items
        )
    }

    /**
     * Telegram menu: copy, plus unsubscribe while hasOptIn. Copying falls back to the id when the
     * username is null.
     */
    private fun showTelegramMenu(channel: ChannelBo.Telegram): CustomMenuArgs {
        analytics.trackProfileChannelTelegramItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_telegram_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_telegram.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs("channel_menu", items = items)
    }

    /**
     * TikTok menu follows the Instagram layout: copy, open-profile for a non-empty username, and
     * unsubscribe while hasOptIn.
     */
    private fun showTikTokMenu(channel: ChannelBo.TikTok): CustomMenuArgs {
        analytics.trackProfileChannelTiktokItemClicked(pageId, userId)

        val items = listOf(
            TextWithIconItemVs(
                endAction = ChannelAction.CopyChannelToClipboard(channel),
                title = R.string.channel_menu_copy_pattern.toTextValueResource(
                    R.string.channel_tiktok_menu_what_to_copy.toTextValueResource()
                ),
                startIcon = DesignR.drawable.ic_copy.toImageValue()
            ),
            if (!channel.username.isNullOrEmpty()) {
                // The username is passed unchanged, without the "@" removal applied to Instagram.
                TextWithIconItemVs(
                    endAction = ChannelAction.OpenTikTokProfile(channel.username),
                    title = R.string.channel_tiktok_menu_open_profile.toTextValueResource(),
                    startIcon = DesignR.drawable.ic_tiktok_channel_stroked.toImageValue()
                )
            } else null,
            if (channel.hasOptIn) {
                TextWithIconItemVs(
                    endAction = ChannelAction.Unsubscribe(channel),
                    title = R.string.channel_menu_unsubscribe_pattern.toTextValueResource(
                        R.string.channel_tiktok.toTextValueResource()
                    ),
                    titleColor = DesignR.color.branded_red_300,
                    startIcon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300)
                )
            } else null,
        ).filterNotNull()

        return CustomMenuArgs("channel_menu", items = items)
    }

    /**
     * GlobalAction.Call is created here only by the Sms menu, which is why the SMS call analytics
     * event is sent. The action is then forwarded to the view.
     */
    private fun onCallPhoneSelected(action: Action) {
        analytics.trackActionSheetSmsCallClicked(pageId, userId, ScreenName.SubscriberProfile)

        actions.value = action.asEvent()
    }

    /**
     * Only Email and Sms produce edit arguments. The confirmation screen opens for every kind, but
     * for any other kind fieldEditArgs is null, so onEditChannelConfirmation launches nothing.
     */
    private fun onEditChannelSelected(channel: ChannelBo) {
        fieldEditArgs = when (channel) {
            is ChannelBo.Email -> {
                analytics.trackActionSheetEmailEditClicked(pageId)

                channel.toSuf().toArgs()
            }
            is ChannelBo.Sms -> {
                analytics.trackActionSheetSmsEditClicked(pageId)

                channel.toSuf().toArgs()
            }
            else -> null
        }

        dispatchNavigation(UserProfileFragmentDirections.navigateToConfirmChannelEdit(pageId))
    }

    /**
     * Opens an alert dialog keyed "confirm_unsubscribe". Its accept and decline actions are the
     * ConfirmUnsubscribe and DeclineUnsubscribe cases handled in
     * onUnsubscribeChannelConfirmationResult, and both carry the same channel.
     */
    private fun onUnsubscribeChannelSelected(channel: ChannelBo) {
        val args = AlertDialogParams(
            title = getUnsubscribeConfirmationTitle(channel),
            message = getUnsubscribeConfirmationMessage(channel),
            acceptText = R.string.channel_unsubscribe_confirmation_accept.toTextValueResource(),
            declineText = R.string.channel_unsubscribe_confirmation_decline.toTextValueResource(),
            acceptAction = ChannelAction.ConfirmUnsubscribe(channel),
            declineAction = ChannelAction.DeclineUnsubscribe(channel)
        )
        dispatchNavigation(GlobalNavigationAction.ShowAlertDialog("confirm_unsubscribe", args))
    }

    /**
     * The username becomes the format argument of href_instagram_user, and the browser navigation
     * receives the formatted TextValue.
     */
    private fun onOpenInstagramProfileSelected(username: String) {
        dispatchNavigation(GlobalNavigationAction.Browser(R.string.href_instagram_user.toTextValueResource(username)))
    }

    /**
     * Same as the Instagram case, formatted with href_tiktok_user.
     */
    private fun onOpenTikTokProfileSelected(username: String) {
        dispatchNavigation(GlobalNavigationAction.Browser(R.string.href_tiktok_user.toTextValueResource(username)))
    }

    /**
     * Fills the localized channel name into the shared title pattern.
     */
    private fun getUnsubscribeConfirmationTitle(channel: ChannelBo): TextValue {
        return R.string.channel_unsubscribe_confirmation_title_pattern.toTextValueResource(channel.toChannelNameValue())
    }

    /**
     * Facebook gets a fixed message without the channel name. Every other kind fills its name into
     * a shared pattern.
     */
    private fun getUnsubscribeConfirmationMessage(channel: ChannelBo): TextValue {
        return if (channel is ChannelBo.Facebook) {
            R.string.channel_unsubscribe_fb_confirmation_message.toTextValueResource()
        } else {
            R.string.channel_unsubscribe_confirmation_message_pattern.toTextValueResource(channel.toChannelNameValue())
        }
    }

    /**
     * Localized channel name used by the confirmation title, message and failure snackbar. Guest
     * maps to empty text.
     */
    private fun ChannelBo.toChannelNameValue(): TextValue = when (this) {
        is ChannelBo.Facebook -> R.string.channel_facebook.toTextValueResource()
        is ChannelBo.Sms -> R.string.channel_sms.toTextValueResource()
        is ChannelBo.Email -> R.string.channel_email.toTextValueResource()
        is ChannelBo.WhatsApp -> R.string.channel_whatsapp.toTextValueResource()
        is ChannelBo.Instagram -> R.string.channel_instagram.toTextValueResource()
        is ChannelBo.Telegram -> R.string.channel_telegram.toTextValueResource()
        is ChannelBo.TikTok -> R.string.channel_tiktok.toTextValueResource()
        is ChannelBo.Guest -> "".toTextValueChars()
    }

    /**
     * Wraps a SufBo with the ids read at call time, so setChannelParams must already have run. It
     * is used by both the empty-value tap path and the menu edit path before the confirmation
     * screen opens.
     */
    private fun SufBo.toArgs() = PrineNexParams(
        value = this,
        pageId = pageId,
        subscriberId = userId
    )
}
