/*
 * Dispatches a one-argument callback to one of thirty handlers picked by switchIndex. Each handler
 * casts the bound receiver inherited from FunctionReferenceImpl to one view model, fragment or
 * loader, and casts the argument to the event type it expects. Indexes 14, 17, 18 and 20 through
 * 28 go to private helpers, the rest run inline, and any index outside 0 to 28 falls to the
 * tag-creation branch. Most handlers record an analytics event, then post a UI event, send a
 * request or launch a flow on the receiver. The result is Unit except from index 2, 13 and 23, and
 * a null from the message-list helper.
 */
package app.conversation2

import alerts.AlertAction
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyCharacterMap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.automation.results.AutomationResultsViewModel
import automationresults.ToggleErrorBlock
import automationresults.ToggleResultBlock
import automationstatus.AutomationStatus
import automationstatusdata.AutomationStatusRepositoryImpl
import automationstatusdata.UpdateStatusBlock
import clicklisteners.ActionClickListener
import com.google.android.material.snackbar.SnackbarContentLayout
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParam
import com.evrilin.analytics.toChannelNameParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toQueryParam
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textOf
import com.evrilin.design.value.textResource
import com.evrilin.design.value.tintedImageResource
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.presentation.ProfileViewModel
import com.evrilin.ui.profile.channels.base.presentation.ChannelAction
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment
import com.evrilin.ui.stories.pages.presentation.StoriesFragment
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.Channels
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.GuestChatOnlyParam
import com.mobile.analytics.generated.IsMockSnippetParam
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.ProfileChannel
import com.mobile.analytics.generated.SelectWaTemplate
import com.mobile.analytics.generated.SnippetsSelectSnippetFromSuggestEvent
import com.mobile.analytics.generated.TemplatesList
import com.mobile.analytics.generated.ToBeLiveParam
import common.RequiredPermissions
import common.StartBlock
import connectevents.LoginWithFacebookEvent
import connectevents.OpenMainEvent
import connectevents.OpenSelectPageEvent
import conversationevents.AssignManagerEvent
import destinations.Destinations
import erroractions.ErrorAction
import erroractions.ErrorActions
import erroractions.RetryAction
import app.channels.events.SupportAction
import errorscreens.ErrorScreenViewModel
import eventbus.emitEvent
import signin.FacebookPermissions
import flowbuilders.BlockFlow
import flows.FlowOperators
import flowsteps.TransformedFlow
import flowtransforms.FlowTransforms
import fragmentevents.FragmentEventHandler
import fragmentutils.FragmentUtils
import keyinput.KeyEventTypes
import keyinput.KeyInputEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import liveevents.LiveEvent
import loginhandlers.LoginResultHandler
import optionpicker.OptionPickerViewModel
import options.OptionItem
import profileevents.AddChannelEvent
import profileevents.ShowMenuEvent
import replystates.NoDefaultReply
import selection.PreparedSelection
import snackbar.AppSnackbar
import snackbaractions.SnackbarActionCallback
import storyevents.StoryEvents
import suggestitems.FlowSuggest
import suggestitems.SnippetSuggest
import suggestitems.SuggestItems
import suggests.SuggestClick
import tagcreation.CreateTagParams
import tagsanalytics.TagAnalytics
import templateanalytics.TemplateAnalytics
import templates.SelectTemplateViewModel
import templates.toVm
import templatesearch.TemplateSearch
import templateslist.FollowToDmItem
import templateslist.InstagramCommentsItem
import templateslist.InstagramDefaultReplyItem
import templateslist.InstagramKeywordsItem
import templateslist.InstagramStartersItem
import templateslist.InstagramStoryReplyItem
import templateslist.QuickCampaignItem
import templateslist.TemplateItem
import automation.cards.TemplatesListViewModel
import templateslist.TikTokDefaultReplyItem
import templateslist.TikTokKeywordsItem
import templateslist.WhatsAppDefaultReplyItem
import templateslist.WhatsAppKeywordsItem
import textfield.ApplyKeyCommand
import textfield.TextFieldKeyHandler
import input.CommitTextCommand
import textresolve.resolve
import uievents.CloseEvent
import uievents.NavigateEvent
import uievents.OpenLinkEvent
import uievents.ResultEvent
import uievents.SnackbarEvent
import uievents.SupportEvent
import uievents.UiEvent
import usertags.SelectUserTagViewModel
import java.io.Serializable

/** Bound function reference that routes a call to one of several receivers, chosen by [switchIndex]. */
class EventDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Reached through index 18. RetryAction and SupportAction both resend the view model's current
     * loadParams to reloadRequests. REFRESH_PERMISSIONS tracks an analytics event and then sends
     * the page id to refreshPermissionsRequests. Every other action is ignored, and Unit is
     * returned in all cases.
     */
    private fun onAlertAction(value: Any?): Any? {
        val action = value as AlertAction
        val viewModel = receiver as ConversationViewModel
        val pageId = viewModel.pageId
        // The test is negated, so the else branch below is the one taken for RetryAction and
        // SupportAction; only the remaining actions reach the REFRESH_PERMISSIONS check.
        if (action != RetryAction && action != SupportAction) {
            if (action == ErrorActions.REFRESH_PERMISSIONS) {
                // The tracked event carries the same pageId that is sent on the next line, as the
                // account parameter.
                viewModel.analytics.track(DialogList.RefreshPermissions.PressedEvent(pageId.toAccountIdParam()))
                viewModel.refreshPermissionsRequests.send(pageId)
            }
        } else {
            // Sends loadParams as the view model holds them at the moment of the action, so a
            // reload repeats the last load instead of building new parameters.
            viewModel.reloadRequests.send(viewModel.loadParams)
        }
        return Unit
    }

    /**
     * Reached through index 20. Tracks one analytics event chosen by the kind of suggestion
     * clicked, then passes the item to onSuggestClicked. An item of no known kind throws before
     * the view model sees it.
     */
    private fun handleSuggestClick(value: Any?): Any? {
        val click = value as SuggestClick
        // index is the position carried by the SuggestClick; only the snippet and flow events send
        // it on.
        val index = click.index
        val viewModel = receiver as ConversationViewModel
        val inputText = viewModel.inputText
        val channelId = viewModel.channelId
        val pageId = viewModel.pageId
        val analytics = viewModel.analytics
        val item = click.item
        // The three fixed entries are matched by equality and checked before the SnippetSuggest
        // and FlowSuggest type checks.
        if (item == SuggestItems.MORE_SNIPPETS) {
            analytics.track(
                Dialog.Suggests.MoreSnippets.ClickedEvent(
                    pageId.toAccountIdParam(),
                    channelId.toChannelNameParam(),
                )
            )
        } else if (item == SuggestItems.MORE_FLOWS) {
            analytics.track(
                Dialog.Suggests.MoreFlows.ClickedEvent(
                    pageId.toAccountIdParam(),
                    channelId.toChannelNameParam(),
                )
            )
        } else if (item == SuggestItems.CREATE_SNIPPET) {
            analytics.track(
                Dialog.Suggests.CreateSnippet.ClickedEvent(
                    pageId.toAccountIdParam(),
                    channelId.toChannelNameParam(),
                )
            )
        } else if (item is SnippetSuggest) {
            // The current input text becomes the query parameter; the cast requires inputText to
            // hold a non-null String at click time.
            val text = inputText.value as String
            // Snippet selections always pass IsMockSnippetParam.N0 as given, together with the
            // query, index and channel name.
            analytics.track(
                SnippetsSelectSnippetFromSuggestEvent(
                    pageId.toAccountIdParam(),
                    text.toQueryParam(),
                    index.toIndexParam(),
                    IsMockSnippetParam.N0,
                    channelId.toChannelNameParam(),
                )
            )
        } else if (item is FlowSuggest) {
            // Flow suggestions send the same query, index and channel data as snippets, under a
            // different event.
            val text = inputText.value as String
            analytics.track(
                Dialog.Suggests.Flow.ClickedEvent(
                    pageId.toAccountIdParam(),
                    text.toQueryParam(),
                    index.toIndexParam(),
                    channelId.toChannelNameParam(),
                )
            )
        } else if (item != SuggestItems.DISMISS) {
            throw NoWhenBranchMatchedException()
        }
        // Runs after tracking, so the analytics query records the input text as it was before the
        // view model reacts to the click.
        viewModel.onSuggestClicked(item)
        return Unit
    }

    /**
     * Reached through index 21; posts the event unchanged into the ConversationViewModel's events,
     * so it is handled wherever that stream is consumed.
     */
    private fun forwardEvent(value: Any?): Any? {
        val event = value as UiEvent
        (receiver as ConversationViewModel).events.post(event)
        return Unit
    }

    /**
     * Reached through index 22. A login event starts the login flow, the two open events start an
     * activity and finish the current one, and every other event goes to FragmentEventHandler.
     */
    private fun onConnectChannelResult(value: Any?): Any? {
        val event = value as UiEvent
        val fragment = receiver as ConnectChannelFragment
        if (event is LoginWithFacebookEvent) {
            // Requests the ADDITIONAL permissions joined with the DEFAULT set; the results
            // returned by logIn are collected as a flow below.
            val loginResults = fragment.fbAuthManager.logIn(
                fragment,
                RequiredPermissions.ADDITIONAL + FacebookPermissions.DEFAULT,
            )
            // The handler is built with the fragment, so login results are processed against this
            // fragment.
            val handler = LoginResultHandler(23, fragment, null)
            // Launching in the lifecycle's coroutineScope ties collection to the fragment's
            // lifecycle, which cancels it once that lifecycle is destroyed.
            FlowOperators.launchIn(
                TransformedFlow(loginResults, handler, 17),
                fragment.lifecycle.coroutineScope,
            )
        } else if (event is OpenSelectPageEvent) {
            // Starts SelectPageActivity with no extras, then finishes the hosting activity through
            // FragmentUtils; context is read before the finish.
            fragment.startActivity(Intent(fragment.context, SelectPageActivity::class.java), null)
            FragmentUtils.finishActivity(fragment)
        } else if (event is OpenMainEvent) {
            val intent = Intent(fragment.context, MainActivity::class.java)
            // MainActivity receives the page id under the "pageId" extra key, which the reading
            // side must use as well.
            intent.putExtra("pageId", event.pageId)
            fragment.startActivity(intent, null)
            FragmentUtils.finishActivity(fragment)
        } else {
            FragmentEventHandler.handle(fragment, event)
        }
        return Unit
    }

    /**
     * Reached through index 23. Unlike most handlers it returns the descriptor's result for the
     * given Name instead of Unit.
     */
    private fun resolveDescriptor(value: Any?): Any? {
        val name = value as Name
        return (receiver as DeserializedClassDescriptor).J0(name)
    }

    /**
     * Reached through index 24; forwards the typed search text unchanged to onSearchChanged.
     */
    private fun onStringEvent(value: Any?): Any? {
        val text = value as String
        (receiver as OptionPickerViewModel).onSearchChanged(text)
        return Unit
    }

    /**
     * Reached through index 25; only the OptionItem's id is passed on, so no other field of the
     * item reaches the view model.
     */
    private fun onTitleChanged(value: Any?): Any? {
        val id = (value as OptionItem).id
        (receiver as OptionPickerViewModel).onOptionSelected(id)
        return Unit
    }

    /**
     * Reached through index 26 and does the same as the index 25 handler: the item's id goes to
     * onOptionSelected.
     */
    private fun onTitleSubmitted(value: Any?): Any? {
        val id = (value as OptionItem).id
        (receiver as OptionPickerViewModel).onOptionSelected(id)
        return Unit
    }

    /**
     * Reached through index 27. RetryAction and SupportAction both hand the
     * SelectUserTagViewModel's reloadRequests to the same call; any other action is ignored.
     */
    private fun onDismissAction(value: Any?): Any? {
        val action = value as ErrorAction
        val reloadRequests = (receiver as SelectUserTagViewModel).reloadRequests
        if (action == RetryAction) {
            com.bumptech.glide.e_2.z(reloadRequests)
        } else if (action == SupportAction) {
            com.bumptech.glide.e_2.z(reloadRequests)
        }
        return Unit
    }

    /**
     * Reached through index 28. For SupportAction only, posts an OpenLinkEvent holding the support
     * link as a text resource, so the link is resolved by whoever handles the event.
     */
    private fun onOpenSupportLink(value: Any?): Any? {
        val action = value as ErrorAction
        val viewModel = receiver as SelectUserTagViewModel
        if (action == SupportAction) {
            viewModel.events.post(OpenLinkEvent(textResource(com.evrilin.R.string.href_evrilin_support)))
        }
        return Unit
    }

    /**
     * Does nothing while content is null. Navigation branches post a NavigateEvent to
     * AUTOMATION_PROMO, while web-builder branches call openSyvoTro. An item type not listed
     * throws.
     */
    private fun onTemplateSelected(value: Any?): Any? {
        // Reached through index 14. Events, analytics and params are read once up front, so every
        // branch reports and navigates against the same page id.
        val item = value as TemplateItem
        val viewModel = receiver as TemplatesListViewModel
        val events = viewModel.events
        val analytics = viewModel.analytics
        val params = viewModel.params
        val content = viewModel.content
        // Until content has loaded, a click produces neither analytics nor navigation.
        if (content != null) {
            val triggers = content.triggers
            // Only one branch runs per call, so flow is either set by that branch or left null. It
            // stays null for the keyword and starters branches.
            var flow: TriggerableFlowBo? = null
            // Every navigating branch posts to this same destination and differs only in the
            // params sent with it.
            val destination = Destinations.AUTOMATION_PROMO
            when (item) {
                InstagramDefaultReplyItem -> {
                    TemplateAnalytics.trackDefaultReplyClick(analytics, params.pageId, ScreenName.AutomationTemplates)
                    // hasDefaultReply is false only when the current trigger equals
                    // NoDefaultReply.
                    val hasDefaultReply = triggers.instagramDefaultReply != NoDefaultReply
                    val defaultReply = triggers.instagramDefaultReply
                    // A present default reply is turned into a TriggerableFlowBo and passed on as
                    // the existing flow; a null reply leaves flow null.
                    if (defaultReply != null) {
                        flow = com.bumptech.glide.d_2.C(defaultReply)
                    }
                    // This Trigger is built with positional arguments, including a literal false
                    // in fourth place, while the other Trigger builds name their arguments.
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        false,
                        ChannelId.Instagram,
                        flow,
                        TriggerType.DefaultReply,
                        hasDefaultReply,
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                InstagramKeywordsItem -> {
                    analytics.track(TemplatesList.IgKeywords.ClickedEvent(params.pageId.toAccountIdParam()))
                    // Keyword automation for this channel opens the web builder campaign instead
                    // of posting a NavigateEvent.
                    viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramDm)
                }
                InstagramStartersItem -> {
                    TemplateAnalytics.trackStartersClick(analytics, params.pageId, ScreenName.AutomationTemplates)
                    // Reads content again instead of reusing triggers; hasStarters is false only
                    // when this second read yields null.
                    val currentTriggers = viewModel.content?.triggers
                    val hasStarters = if (currentTriggers != null) currentTriggers.starters.hasStarters else false
                    // The starters flag travels inside TriggerType.LanviNia instead of as a
                    // separate argument.
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        channelId = ChannelId.Instagram,
                        triggerType = TriggerType.LanviNia(hasStarters),
                        isChannelConnected = viewModel.connectedChannels.contains(ChannelId.Instagram),
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                InstagramCommentsItem -> {
                    analytics.track(
                        TemplatesList.SyvoTro.ClickedEvent(
                            params.pageId.toAccountIdParam(),
                            ChannelId.Instagram.toChannelParam(),
                            AutomationTypeParam.Comment_post,
                        )
                    )
                    // Comment automation also goes to the web builder, with the InstagramCgt
                    // campaign.
                    viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramCgt)
                }
                InstagramStoryReplyItem -> {
                    analytics.track(TemplatesList.IgStoryReply.ClickedEvent(params.pageId.toAccountIdParam()))
                    viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramStoryReply)
                }
                WhatsAppKeywordsItem -> {
                    // The four branches that call trackItemClick pass the item itself, so that
                    // helper picks the event from the item.
                    TemplateAnalytics.trackItemClick(analytics, params.pageId, item)
                    // isChannelConnected is read from connectedChannels at click time, so a
                    // channel connected later is reflected on the next click.
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        channelId = ChannelId.Whatsapp,
                        triggerType = TriggerType.Keywords,
                        isChannelConnected = viewModel.connectedChannels.contains(ChannelId.Whatsapp),
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                WhatsAppDefaultReplyItem -> {
                    TemplateAnalytics.trackItemClick(analytics, params.pageId, item)
                    // Same default-reply lookup as the first branch, but without the
                    // NoDefaultReply flag; a null reply leaves flow null.
                    val defaultReply = triggers.whatsappDefaultReply
                    if (defaultReply != null) {
                        flow = com.bumptech.glide.d_2.C(defaultReply)
                    }
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        channelId = ChannelId.Whatsapp,
                        flow = flow,
                        triggerType = TriggerType.DefaultReply,
                        isChannelConnected = viewModel.connectedChannels.contains(ChannelId.Whatsapp),
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                TikTokKeywordsItem -> {
                    TemplateAnalytics.trackItemClick(analytics, params.pageId, item)
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        channelId = ChannelId.TikTok,
                        triggerType = TriggerType.Keywords,
                        isChannelConnected = viewModel.connectedChannels.contains(ChannelId.TikTok),
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                TikTokDefaultReplyItem -> {
                    TemplateAnalytics.trackItemClick(analytics, params.pageId, item)
                    // Same shape as the WhatsApp default-reply branch, reading tiktokDefaultReply
                    // instead.
                    val defaultReply = triggers.tiktokDefaultReply
                    if (defaultReply != null) {
                        flow = com.bumptech.glide.d_2.C(defaultReply)
                    }
                    val trigger = AutomationPromoParams.Trigger(
                        params.pageId,
                        ScreenName.AutomationTemplates,
                        "trigger_changed",
                        channelId = ChannelId.TikTok,
                        flow = flow,
                        triggerType = TriggerType.DefaultReply,
                        isChannelConnected = viewModel.connectedChannels.contains(ChannelId.TikTok),
                    )
                    events.post(NavigateEvent(destination, trigger))
                }
                is QuickCampaignItem -> {
                    // The campaign id is tracked before the lookup, so the click is recorded even
                    // when no campaign matches.
                    val campaignId = item.campaignId
                    analytics.track(
                        TemplatesList.QuickCampaignClickedEvent(
                            params.pageId.toAccountIdParam(),
                            campaignId.toCampaignIdParam(),
                        )
                    )
                    // Takes the first campaign whose id matches. With ids "a" and "b" loaded, a
                    // click on "c" yields only the analytics event and posts nothing.
                    val campaign = content.quickCampaigns.firstOrNull { it.id == campaignId }
                    if (campaign != null) {
                        // Passes both campaign.id and the campaign object itself in the
                        // QuickCampaign params.
                        val promo = AutomationPromoParams.QuickCampaign(
                            params.pageId,
                            ScreenName.AutomationTemplates,
                            "trigger_changed",
                            campaign.id,
                            campaign,
                        )
                        events.post(NavigateEvent(destination, promo))
                    }
                }
                is FollowToDmItem -> {
                    analytics.track(TemplatesList.FollowToDm.ClickedEvent(params.pageId.toAccountIdParam()))
                    // Follow-to-DM is matched by type, like QuickCampaignItem, so any instance
                    // opens the web builder with the InstagramFollowToDm campaign.
                    viewModel.openSyvoTro(SyvoTroWebCampaignBo.InstagramFollowToDm)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Every path returns Unit, including the case where content was still null.
        return Unit
    }

    /**
     * Reached through index 17. Manager assignment builds the assign dialog's arguments, snackbar
     * events build a snackbar with an optional action, and all other events go to
     * FragmentEventHandler.
     */
    private fun onMessageListEvent(value: Any?): Any? {
        val event = value as UiEvent
        val fragment = receiver as MessageListFragment
        if (event is AssignManagerEvent) {
            val pageId = event.pageId
            val manager = event.manager
            val dialog = AssignToManagerDialogFragment()
            val bundle = Bundle()
            // Chooses Parcelable or Serializable storage by testing the Page.Id class, not the
            // value, so the same choice is made on every call.
            if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                bundle.putParcelable("pageId", pageId as Parcelable)
            } else {
                // When Page.Id is neither type, the message naming the class is handed to the
                // error call, and the method returns null instead of Unit without attaching
                // arguments.
                if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    com.braze.j2_2.a(
                        Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
                bundle.putSerializable("pageId", pageId as Serializable)
            }
            // The manager follows the same rule without an error path: if AssignedManagerBo is
            // neither type, the "manager" key is left out, and a null manager is stored as null.
            if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                bundle.putParcelable("manager", manager as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                bundle.putSerializable("manager", manager as Serializable?)
            }
            // Arguments are attached before the dialog is passed to the child fragment manager
            // under the tag "assign_to_manager".
            dialog.arguments = bundle
            dialog.p(fragment.childFragmentManager, "assign_to_manager")
        } else if (event is SnackbarEvent) {
            // A snackbar needs the fragment's view; with no view the event is dropped with no
            // fallback.
            val view = fragment.view
            if (view != null) {
                // The message is resolved with requireContext, which requires the fragment to be
                // attached.
                val snackbar = AppSnackbar.make(view, event.message.resolve(fragment.requireContext()), 0)
                val snackbarView = snackbar.view
                // Raising the text limit to five lines is best effort: any failure in the lookup
                // is printed, and the snackbar is still shown with its default limit.
                try {
                    val textView = snackbarView.findViewById<TextView>(com.evrilin.R.id.snackbar_text)
                    if (textView != null) {
                        textView.maxLines = 5
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // The action text is resolved the same way; the callback keeps both the fragment
                // and the event for the click.
                val actionText = event.actionText.resolve(fragment.requireContext())
                val onAction = SnackbarActionCallback(1, fragment, event)
                // The first child of the snackbar view must be a SnackbarContentLayout, or this
                // cast throws.
                val actionView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
                // TextUtils.isEmpty treats null and "" alike, so either one hides the button,
                // clears its listener and marks the snackbar as having no action.
                if (!TextUtils.isEmpty(actionText)) {
                    snackbar.hasAction = true
                    actionView.visibility = View.VISIBLE
                    actionView.text = actionText
                    // The click listener is given the snackbar together with the callback built
                    // above.
                    actionView.setOnClickListener(ActionClickListener(5, snackbar, onAction))
                } else {
                    actionView.visibility = View.GONE
                    actionView.setOnClickListener(null)
                    snackbar.hasAction = false
                }
                // show runs last, after the line limit and the action button have been set.
                snackbar.show()
            }
        } else {
            FragmentEventHandler.handle(fragment, event)
        }
        return Unit
    }

    /**
     * Picks a branch by switchIndex, which is fixed at construction along with the receiver, so an
     * instance always takes the same branch. The casts on argument and receiver throw
     * ClassCastException when given the wrong type.
     */
    override fun invoke(argument: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // Only SupportAction posts SupportEvent on the AlertViewModel; every other action
                // is ignored.
                val action = argument as AlertAction
                with(receiver as AlertViewModel) {
                    if (action == SupportAction) {
                        post(SupportEvent)
                    }
                }
            }
            1 -> {
                // The toggle's new state is mapped to Active or Inactive, and the raw Boolean goes
                // to analytics as ToBeLiveParam.
                val isActive = argument as Boolean
                with(receiver as AutomationResultsViewModel) {
                    val status = if (isActive) AutomationStatus.Active else AutomationStatus.Inactive
                    analytics.track(
                        AutomationResult.Toggle.ClickedEvent(
                            params.pageId.toAccountIdParam(),
                            NamespaceParam(params.namespace),
                            ToBeLiveParam(isActive),
                        )
                    )
                    // The repository is cast to its implementation to reach its dispatcher; any
                    // other implementation fails this cast.
                    val statusRepository = repository as AutomationStatusRepositoryImpl
                    // UpdateStatusBlock captures the page id, namespace and target status, and
                    // runs only once the flow built below is collected.
                    val updateStatus = UpdateStatusBlock(statusRepository, params.pageId, params.namespace, status, null)
                    // Reading inside out: the update block runs on the repository dispatcher, the
                    // result passes through a call given 500L, StartBlock runs when collection
                    // starts, and errors go to ToggleErrorBlock.
                    val updates = handleErrors(
                        FlowTransforms.doOnStart(
                            com.bumptech.glide.e_2.v(
                                FlowOperators.flowOn(BlockFlow(updateStatus), statusRepository.dispatcher),
                                500L,
                            ),
                            StartBlock(15, this, null),
                        ),
                        ToggleErrorBlock(this, null),
                    )
                    // Each emission reaches ToggleResultBlock with both status and isActive.
                    // Collection runs in viewModelScope and is cancelled when the view model is
                    // cleared. Each toggle starts a new collection, and nothing here cancels an
                    // earlier one.
                    FlowOperators.launchIn(
                        FlowTransforms.doOnEach(ToggleResultBlock(this, status, isActive, null), updates),
                        viewModelScope,
                    )
                }
            }
            2 -> {
                // Handles a hardware key event for a text field and returns whether it was
                // consumed, so an unconsumed key can be handled elsewhere.
                val keyEvent = (argument as KeyInputEvent).nativeKeyEvent
                val handler = receiver as TextFieldKeyHandler
                val selectionState = handler.preparedSelectionState
                val editable = handler.editable
                // consumed starts true and is cleared on every path that does not act on the key.
                var consumed = true
                // Only key-down events (action 0 is KeyEvent.ACTION_DOWN) whose unicode char is
                // not an ISO control character can produce text; all others go to the command
                // mapping below.
                val commitCommand: CommitTextCommand?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    // The combiner keeps a pending accent between key events, so a dead key and
                    // the next key form one character.
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    var codePoint: Int?
                    // The top bit marks a dead key (accent) that combines with the next character.
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // The mask clears only the top bit, so 0x80000301 stores 0x301. The dead
                        // key itself commits nothing.
                        combiner.deadKeyCode = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            // The pending accent is cleared on the next printable key, whether or
                            // not it combines.
                            combiner.deadKeyCode = null
                            val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            // getDeadChar returns 0 when the pair has no combined form; the plain
                            // character is then committed and the accent is dropped.
                            codePoint = if (deadChar == 0) null else deadChar
                            if (codePoint == null) {
                                codePoint = unicodeChar
                            }
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commitCommand = if (codePoint != null) {
                        // appendCodePoint writes a code point above the 16-bit range as a
                        // surrogate pair, so the committed string may hold two chars.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }

                if (commitCommand != null) {
                    // A read-only field refuses the text and reports the key as not consumed.
                    if (editable) {
                        handler.apply(listOf(commitCommand))
                        // The cached x in the selection state is cleared after each committed
                        // character.
                        selectionState.cachedX = null
                    } else {
                        consumed = false
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    val command = handler.keyMapping.map(keyEvent)
                    // Commands that edit text are skipped in a read-only field, while commands
                    // that only move the selection still run.
                    if (command != null && (!command.editsText || editable)) {
                        // ApplyKeyCommand may set this to false, and that becomes the result; it
                        // starts true.
                        val consumedRef = Ref.BooleanRef()
                        consumedRef.element = true
                        val execute = ApplyKeyCommand(command, handler, consumedRef)
                        val value = handler.value
                        val offsetMapping = handler.offsetMapping
                        val layoutResult = handler.state.layoutResult()
                        // PreparedSelection starts from the current value, offset mapping, layout
                        // result and shared selection state, and the command works on it instead
                        // of on the field value.
                        val preparedSelection = PreparedSelection(value, offsetMapping, layoutResult, selectionState)
                        execute.invoke(preparedSelection)
                        val annotatedString = preparedSelection.annotatedString
                        // onValueChange fires only when the selection or the text changed, so a
                        // command that changes neither triggers no update.
                        if (preparedSelection.selection != value.selection || annotatedString != value.annotatedString) {
                            // copy keeps the rest of the current value and swaps in the new text
                            // and selection.
                            handler.onValueChange.invoke(value.copy(annotatedString, preparedSelection.selection))
                        }
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            // The undo manager is flagged to take the next snapshot after every
                            // command that ran, even one that changed nothing.
                            undoManager.forceNextSnapshot = true
                        }
                        consumed = consumedRef.element
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                // This branch returns a Boolean, unlike the Unit returned by most branches.
                return consumed
            }
            3 -> {
                // A null template is ignored; otherwise the result is posted under the key
                // "template" before the selection is tracked.
                val template = argument as TemplateDto?
                with(receiver as SelectTemplateViewModel) {
                    if (template != null) {
                        events.post(ResultEvent("template", SelectTemplateResult(template)))
                        analytics.track(SelectWaTemplate.Template.SelectedEvent(pageId.toAccountIdParam()))
                    }
                }
            }
            4 -> {
                // Runs on every query change and rebuilds the shown list from the full loaded
                // list.
                val query = argument as String
                with(receiver as SelectTemplateViewModel) {
                    // Matching is a case-insensitive substring test on name or message, so an
                    // empty query matches every template. For example, "SHIP" becomes "ship" and
                    // matches a template whose message is "Your order shipped".
                    val filter = query.lowercase()
                    // Until templates have loaded the value is null, and the shown list is left
                    // unchanged.
                    val originalList = templatesState.value as List<TemplateDto>?
                    if (originalList != null) {
                        // TemplateSearch.filtered gets the query as typed, not lowercased,
                        // together with the matches already mapped through toVm.
                        mutableListState.value = TemplateSearch.filtered(
                            query,
                            originalList.filter {
                                it.name.lowercase().contains(filter) || it.message.lowercase()
                                    .contains(filter)
                            }.map { it.toVm() }
                        )
                    }
                }
            }
            5 -> {
                val action = argument as AlertAction
                with(receiver as SelectTemplateViewModel) {
                    // RetryAction and SupportAction both hand reloadRequests to the same call;
                    // other actions are ignored.
                    if (action == RetryAction || action == SupportAction) {
                        com.bumptech.glide.e_2.z(reloadRequests)
                    }
                }
            }
            // Each of two actions opens its own help link through an OpenLinkEvent; any other
            // action does nothing.
            6 -> {
                val action = argument as AlertAction
                with(receiver as SelectTemplateViewModel) {
                    if (action == SupportAction) {
                        val link = textResource(com.evrilin.R.string.href_evrilin_support)
                        events.post(OpenLinkEvent(link))
                    } else if (action == ErrorActions.HOW_TO_SEND_TEMPLATES) {
                        val link = textResource(com.evrilin.R.string.href_evrilin_how_to_send_message_templates)
                        events.post(OpenLinkEvent(link))
                    }
                }
            }
            // Handles a tap on a subscriber channel in the profile. Most types open the
            // conversation for that channel, while an SMS or email entry with an empty value
            // starts adding that channel.
            7 -> {
                val channel = argument as ChannelBo
                with((receiver as ProfileViewModel).channelsViewModel) {
                    // Each navigation uses a conversation id built from pageId and userId; only
                    // the channel id passed with it differs.
                    when (channel) {
                        is ChannelBo.Facebook -> {
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.Facebook),
                                )
                            )
                            analytics.track(
                                ProfileChannel.FbToDialog.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                        }
                        is ChannelBo.Sms -> {
                            // With an empty phone, the tap stores a pendingSuf prepared from that
                            // phone and emits AddChannelEvent; with a phone present it tracks and
                            // navigates.
                            if (channel.phone.isEmpty()) {
                                analytics.track(ProfileChannel.AddSmsItem.ClickedEvent(pageId.toAccountIdParam()))
                                // pendingSuf is set before the event is emitted, so whatever
                                // handles AddChannelEvent can already read it.
                                pendingSuf = prepareSuf(SufBo.Phone(channel.phone))
                                emitEvent(AddChannelEvent(pageId))
                            } else {
                                analytics.track(
                                    ProfileChannel.SmsToDialog.ClickedEvent(
                                        pageId.toAccountIdParam(),
                                        userId.toSubIdParam(),
                                    )
                                )
                                events.post(
                                    NavigateEvent(
                                        Destinations.CONVERSATION,
                                        ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.Sms),
                                    )
                                )
                            }
                        }
                        is ChannelBo.Email -> {
                            // An empty address follows the SMS rule, but a filled address only
                            // tracks analytics and navigates nowhere.
                            if (channel.email.isEmpty()) {
                                analytics.track(ProfileChannel.AddEmailItem.ClickedEvent(pageId.toAccountIdParam()))
                                pendingSuf = prepareSuf(SufBo.Email(channel.email))
                                emitEvent(AddChannelEvent(pageId))
                            } else {
                                analytics.track(
                                    Channels.Email.ClickedEvent(
                                        pageId.toAccountIdParam(),
                                        userId.toSubIdParam(),
                                        ScreenName.SubscriberProfile.toScreenNameParam(),
                                    )
                                )
                            }
                        }
                        is ChannelBo.WhatsApp -> {
                            analytics.track(
                                ProfileChannel.WhatsAppToDialog.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.Whatsapp),
                                )
                            )
                        }
                        is ChannelBo.Instagram -> {
                            analytics.track(
                                ProfileChannel.InstagramToDialog.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.Instagram),
                                )
                            )
                        }
                        is ChannelBo.Guest -> {
                            // guestChatOnly is true when the guest channel has no parentId, and it
                            // is sent only to analytics.
                            val guestChatOnly = channel.parentId == null
                            // The guest conversation is opened without a channel id, unlike every
                            // other type here.
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId)),
                                )
                            )
                            analytics.track(
                                ProfileChannel.GuestItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    GuestChatOnlyParam(com.bumptech.glide.c_2.q(guestChatOnly)),
                                )
                            )
                        }
                        is ChannelBo.Telegram -> {
                            analytics.track(
                                ProfileChannel.TelegramToDialog.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.Telegram),
                                )
                            )
                        }
                        is ChannelBo.TikTok -> {
                            analytics.track(
                                ProfileChannel.TiktokToDialog.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            events.post(
                                NavigateEvent(
                                    Destinations.CONVERSATION,
                                    ConversationParams(ConversationBo.Id(pageId, userId), ChannelId.TikTok),
                                )
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Handles a tap on a channel's menu: tracks the tap, builds that type's items and
            // emits ShowMenuEvent. Types without a branch produce no menu.
            8 -> {
                val channel = argument as ChannelBo
                with((receiver as ProfileViewModel).channelsViewModel) {
                    val menuArgs: CustomMenuArgs? = when (channel) {
                        is ChannelBo.Facebook -> {
                            analytics.track(
                                ProfileChannel.FbItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            // This copy item copies channel.id through GlobalAction directly,
                            // while the other types use ChannelAction.CopyChannelToClipboard.
                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_fb_menu_what_to_copy),
                                ),
                                action = GlobalAction.CopyToClipboard(channel.id.toString()),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                                decoration = if (channel.hasOptIn) colorSemiBoldDecoration.value else null,
                            )

                            // The unsubscribe item exists only when the channel has an opt-in; its
                            // title fills the shared pattern with the channel's name resource.
                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_facebook),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            // Items that do not apply are null in this array. Every menu uses the
                            // request key "channel_menu", so one result listener serves all types.
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(copyItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.Sms -> {
                            analytics.track(
                                ProfileChannel.SmsItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            // The phone is shown in the title through textOf and passed to
                            // GlobalAction.Call.
                            val callItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_sms_menu_call,
                                    textOf(channel.phone),
                                ),
                                action = GlobalAction.Call(channel.phone),
                                iconEndValue = tintedImageResource(
                                    colorFrom = com.evrilin.R.color.neutral_400,
                                    res = com.evrilin.R.drawable.ic_phone_outgoing,
                                ),
                            )

                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_sms_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            // With an opt-in the semi-bold decoration goes on the edit item, while
                            // this type's copy item stays plain.
                            val editItem = TextWithIconItemVs(
                                title = textResource(com.evrilin.R.string.channel_sms_menu_edit),
                                action = ChannelAction.Edit(channel),
                                decoration = if (channel.hasOptIn) colorSemiBoldDecoration.value else null,
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_edit),
                            )

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_sms),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(callItem, copyItem, editItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.Email -> {
                            analytics.track(
                                ProfileChannel.EmailItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )

                            // The email menu lists write, copy, edit and then unsubscribe, in that
                            // order.
                            val writeItem = TextWithIconItemVs(
                                title = textResource(com.evrilin.R.string.channel_email_menu_write),
                                action = GlobalAction.Mail(channel.email),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_sponsored_messages),
                            )

                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_email_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            val editItem = TextWithIconItemVs(
                                title = textResource(com.evrilin.R.string.channel_email_menu_edit),
                                action = ChannelAction.Edit(channel),
                                decoration = if (channel.hasOptIn) colorSemiBoldDecoration.value else null,
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_edit),
                            )

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_email),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(writeItem, copyItem, editItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.WhatsApp -> {
                            analytics.track(
                                ProfileChannel.WhatsAppItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_whatsapp_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_whatsapp),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(copyItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.Instagram -> {
                            analytics.track(
                                ProfileChannel.InstagramItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_instagram_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            val username = channel.username
                            // Open-profile appears only for a non-null, non-empty username. Every
                            // "@" is removed, so "@shop" becomes "shop".
                            val openProfileItem = if (!username.isNullOrEmpty()) {
                                TextWithIconItemVs(
                                    title = textResource(com.evrilin.R.string.channel_instagram_menu_open_profile),
                                    action = ChannelAction.OpenInstagramProfile(
                                        username.replace(
                                            "@",
                                            ""
                                        )
                                    ),
                                    iconEndValue = imageResource(res = com.evrilin.R.drawable.ic_instagram_channel_stroked),
                                )
                            } else {
                                null
                            }

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_instagram),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(copyItem, openProfileItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.Telegram -> {
                            analytics.track(
                                ProfileChannel.TelegramItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_telegram_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_telegram),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(copyItem, unsubscribeItem)),
                            )
                        }
                        is ChannelBo.TikTok -> {
                            analytics.track(
                                ProfileChannel.TiktokItem.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            val copyItem = TextWithIconItemVs(
                                title = textResource(
                                    com.evrilin.R.string.channel_menu_copy_pattern,
                                    textResource(com.evrilin.R.string.channel_tiktok_menu_what_to_copy),
                                ),
                                action = ChannelAction.CopyChannelToClipboard(channel),
                                iconEndValue = imageResource(com.evrilin.R.drawable.ic_copy),
                            )

                            val username = channel.username
                            // Unlike the ChannelBo.Instagram branch, the username is passed on
                            // without removing "@".
                            val openProfileItem = if (!username.isNullOrEmpty()) {
                                TextWithIconItemVs(
                                    title = textResource(com.evrilin.R.string.channel_tiktok_menu_open_profile),
                                    action = ChannelAction.OpenTikTokProfile(username),
                                    iconEndValue = imageResource(res = com.evrilin.R.drawable.ic_tiktok_channel_stroked),
                                )
                            } else {
                                null
                            }

                            val unsubscribeItem = if (channel.hasOptIn) {
                                TextWithIconItemVs(
                                    title = textResource(
                                        com.evrilin.R.string.channel_menu_unsubscribe_pattern,
                                        textResource(com.evrilin.R.string.channel_tiktok),
                                    ),
                                    action = ChannelAction.Unsubscribe(channel),
                                    titleColor = com.evrilin.R.color.branded_red_300,
                                    iconEndValue = tintedImageResource(
                                        colorFrom = com.evrilin.R.color.branded_red_300,
                                        res = com.evrilin.R.drawable.ic_unsubscribed,
                                    ),
                                )
                            } else {
                                null
                            }
                            CustomMenuArgs(
                                requestKey = "channel_menu",
                                items = kotlin.collections.c_2.Q(arrayOf(copyItem, openProfileItem, unsubscribeItem)),
                            )
                        }
                        else -> null
                    }

                    // Types that fall to the else branch leave menuArgs null, and no menu is
                    // emitted.
                    if (menuArgs != null) {
                        emitEvent(ShowMenuEvent(menuArgs))
                    }
                }
            }
            // Handles a long press on a channel: tracks it, picks the value to copy for that type,
            // and passes a LiveEvent wrapping the copy action to mutableAction.
            9 -> {
                val channel = argument as ChannelBo
                with((receiver as ProfileViewModel).channelsViewModel) {
                    val valueToCopy: String? = when (channel) {
                        is ChannelBo.Facebook -> {
                            analytics.track(
                                ProfileChannel.LongPress.FbCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                )
                            )
                            channel.id.toString()
                        }
                        is ChannelBo.Sms -> {
                            analytics.track(
                                ProfileChannel.LongPress.SmsCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                )
                            )
                            channel.phone
                        }
                        is ChannelBo.Email -> {
                            analytics.track(
                                ProfileChannel.LongPress.EmailCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                )
                            )
                            channel.email
                        }
                        is ChannelBo.Instagram -> {
                            analytics.track(
                                ProfileChannel.LongPress.InstagramCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            // Falls back to channel.id only when username is null; an empty
                            // username is kept and then copies nothing.
                            channel.username ?: channel.id.toString()
                        }
                        is ChannelBo.WhatsApp -> {
                            analytics.track(
                                ProfileChannel.LongPress.WhatsAppCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            channel.id
                        }
                        is ChannelBo.Telegram -> {
                            analytics.track(
                                ProfileChannel.LongPress.TelegramCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            // Only the username is copied, so with no username the long press is
                            // tracked but copies nothing.
                            channel.username
                        }
                        is ChannelBo.TikTok -> {
                            analytics.track(
                                ProfileChannel.LongPress.TiktokCopy.ClickedEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam(),
                                )
                            )
                            channel.username
                        }
                        else -> null
                    }

                    // Null or empty values are skipped after tracking, so analytics still record
                    // the press.
                    if (!valueToCopy.isNullOrEmpty()) {
                        mutableAction.k(LiveEvent(GlobalAction.CopyToClipboard(valueToCopy)))
                    }
                }
            }
            10 -> {
                val action = argument as ErrorAction
                with(receiver as ErrorScreenViewModel) {
                    // RetryAction and SupportAction both pass reloadRequests to the same call on
                    // the error screen; other actions are ignored.
                    if (action == RetryAction) {
                        com.bumptech.glide.e_2.z(reloadRequests)
                    } else if (action == SupportAction) {
                        com.bumptech.glide.e_2.z(reloadRequests)
                    }
                }
            }
            11 -> {
                val action = argument as ErrorAction
                with(receiver as ErrorScreenViewModel) {
                    // Only SupportAction reacts, by posting the support link.
                    if (action == SupportAction) {
                        val link = textResource(com.evrilin.R.string.href_evrilin_support)
                        events.post(OpenLinkEvent(link))
                    }
                }
            }
            12 -> {
                val event = argument as UiEvent
                // Moves the stories pager one step back or forward from its current item, or
                // finishes the host activity on CloseEvent; other events are ignored.
                with(receiver as StoriesFragment) {
                    if (event == StoryEvents.PREVIOUS) {
                        // There is no bounds check here: on the first story PREVIOUS asks for
                        // position -1, and on the last NEXT asks for one past the end, leaving
                        // setCurrentStory to deal with both.
                        setCurrentStory(storiesPagerView.currentItem - 1, true)
                    } else if (event == StoryEvents.NEXT) {
                        setCurrentStory(storiesPagerView.currentItem + 1, true)
                    } else if (event == CloseEvent) {
                        // activity is null once the fragment is detached, and then nothing is
                        // finished.
                        activity?.finish()
                    }
                }
            }
            13 -> {
                val path = argument as String
                // Loads the resource at the given path and returns it to the caller instead of
                // Unit.
                return (receiver as BuiltInsResourceLoader).loadResource(path)
            }
            14 -> return onTemplateSelected(argument)
            15 -> {
                val action = argument as AlertAction
                with(receiver as TemplatesListViewModel) {
                    // RetryAction and SupportAction both lead to the same screenState update;
                    // other actions are ignored.
                    if (action == RetryAction || action == SupportAction) {
                        com.bumptech.glide.e_2.u(screenState, com.bumptech.glide.e_2.n(screenState))
                    }
                }
            }
            16 -> {
                val action = argument as AlertAction
                with(receiver as TemplatesListViewModel) {
                    // Posts the support link only for SupportAction.
                    if (action == SupportAction) {
                        val link = textResource(com.evrilin.R.string.href_evrilin_support)
                        events.post(OpenLinkEvent(link))
                    }
                }
            }
            17 -> return onMessageListEvent(argument)
            18 -> return onAlertAction(argument)
            19 -> {
                val action = argument as AlertAction
                with(receiver as ConversationViewModel) {
                    // Same support-link handling as index 16, for the ConversationViewModel.
                    if (action == SupportAction) {
                        val link = textResource(com.evrilin.R.string.href_evrilin_support)
                        events.post(OpenLinkEvent(link))
                    }
                }
            }
            20 -> return handleSuggestClick(argument)
            21 -> return forwardEvent(argument)
            22 -> return onConnectChannelResult(argument)
            23 -> return resolveDescriptor(argument)
            24 -> return onStringEvent(argument)
            25 -> return onTitleChanged(argument)
            26 -> return onTitleSubmitted(argument)
            27 -> return onDismissAction(argument)
            28 -> return onOpenSupportLink(argument)
            else -> {
                // Catches every index not listed above, including negative ones, and treats the
                // argument as the name of a new tag.
                val tagName = argument as String
                with(receiver as SelectUserTagViewModel) {
                    // The click is tracked with User.Id.ZERO in the user slot, then a
                    // CreateTagParams with the page and tag name is sent to createTagRequests.
                    TagAnalytics.trackCreateTagClick(analytics, pageId, User.Id.ZERO, ScreenName.SelectUserTag)
                    createTagRequests.send(CreateTagParams(pageId, tagName))
                }
            }
        }
        // Every branch that has not returned earlier ends here with Unit.
        return Unit
    }

}
