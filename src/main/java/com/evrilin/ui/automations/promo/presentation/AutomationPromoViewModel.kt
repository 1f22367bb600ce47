/*
 * Drives an automation promo screen: it builds the screen state from AutomationPromoParams and
 * turns taps into analytics events and navigation actions. Four request fields each feed a
 * coroutine pipeline set up in init, which maps use-case results onto the button's loading flag,
 * the LiveData state, dialogs, snackbars or deeplinks. A page flow keeps proStatus and
 * connectedChannels current, and those fields are read later, when a setup result or a FennoZa tap
 * is handled. init wires every pipeline first and only then calls flowSource(pageId) and
 * loadPromo. loadPromo writes the first state either directly or through footerChannel.
 */
package com.evrilin.ui.automations.promo.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import base.BaseViewModel
import com.evrilin.common.navigation.action.GlobalNavigationAction.Deeplink as DeeplinkAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.Screen as NavigateAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowProRequireDialog as ProRequiredNavigation
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowAlertDialog as ShowAlertDialogAction
import auth.ConnectChannelType
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks as DeeplinkStrings
import androidx.navigation.NavDirections
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.component.Constraints
import com.evrilin.ui.automations.promo.presentation.AutomationPromoScreenVs.HowItWorksBlock
import com.evrilin.ui.automations.promo.presentation.AutomationPromoScreenVs.Card.LocalImage
import app.ui.navigation.NavigateToLanviNiaList
import app.ui.navigation.NavigateToEditKeywordV2
import app.ui.navigation.NavigateToHowToConnectSms
import app.ui.navigation.NavigateToHowToConnectTelegram
import app.ui.navigation.NavigateToHowToConnectWhatsApp
import com.evrilin.ui.automations.promo.presentation.AutomationPromoScreenVs.Card.Video
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC.Params as QuickCampaignFlowParams
import com.evrilin.design.base.ContentVs2 as AutomationListResult
import com.evrilin.design.compose.v2.value.toTextValueResource as createEmptySpan
import com.evrilin.ui.automations.promo.trackAutomationsPromoDefaultReplySetupClicked as trackDefaultReplySetupClicked
import com.evrilin.ui.automations.promo.trackAutomationsPromoKeywordsSetupClicked as trackKeywordsSetupClicked

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evrilin.common.navigation.action.GlobalNavigationAction.Snackbar as SnackbarAction
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.automations.defaultreply.triggerableFlowOrNull
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignError

import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.resourceText as textValueOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import com.mobile.analytics.generated.AutomationsPromo
import com.mobile.analytics.generated.QuickCampaignPromo

/**
 * Backs the automation promo screen. params selects either a quick campaign card or a trigger
 * promo assembled per channel and trigger type. Screen state goes out through state, and
 * navigation goes out through dispatchNavigation or sendEvent.
 */
class AutomationPromoViewModel @AssistedInject constructor(
    @Assisted val params: AutomationPromoParams,
    val setupDefaultReplyUC: SetupDefaultReplyUC,
    val loadCombinedTemplatesUC: LoadCombinedTemplatesUC,
    val createFlowUC: CreateFlowFromQuickCampaignUC,
    val loadQuickCampaignUC: LoadQuickCampaignUC,
    val analyticsTracker: Analytics,
    val igDefaultReplySetupObserver: IgDefaultReplySetupObserver,
    flowSource: ObservePageUC,
) : BaseViewModel() {

    /**
     * Assisted factory: the caller passes only params, and Dagger supplies every other constructor
     * argument when create is called.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: AutomationPromoParams): AutomationPromoViewModel
    }

    /**
     * The single mutable holder of screen state. Every writer reads the current value and rebuilds
     * it, so only a Data value is ever changed in place, and null, Loading or Error are written
     * back unchanged.
     */
    val stateLiveData = MutableLiveData<AutomationListResult<AutomationPromoScreenVs>>()
    /**
     * Read-only view of stateLiveData for the screen to observe.
     */
    val state: LiveData<AutomationListResult<AutomationPromoScreenVs>> = stateLiveData

    /**
     * Each of these four request fields is fed with tryEmit and collected in init through
     * flatMapLatest. A newer request therefore cancels the use-case flow of an older one, and the
     * type argument is the params object that stage receives.
     */
    val campaignChannel = com.bumptech.glide.e_2.d<SetupDefaultReplyUC.Params>()
    val triggerChannel = com.bumptech.glide.e_2.d<LoadCombinedTemplatesUC.Params>()
    val detailsChannel = com.bumptech.glide.e_2.d<QuickCampaignFlowParams>()
    val footerChannel = com.bumptech.glide.e_2.d<LoadQuickCampaignUC.Params>()

    /**
     * Stays null until a pro status is stored. onFennoZaSetupClick treats null the same as
     * any non-Pro status.
     */
    var proStatus: Page.ProStatus? = null
    /**
     * Filled from the page flow in init and empty until the first page arrives. Until then every
     * isChannelConnected check reads false.
     */
    var connectedChannels: List<ChannelId> = emptyList()
    var items: List<NumericalItem> = emptyList()
    var hasPendingLoad: Boolean = false

    /**
     * Read once from params, and used as the account for every use-case call, analytics event and
     * navigation argument in this class.
     */
    val pageId = params.pageId

    init {
        // Backend default-reply setup: loading toggles the button spinner, Forbidden opens the
        // dialog, other non-global errors become a snackbar, and a created flow updates the button
        // and opens the builder.
        campaignChannel
            .flatMapLatest { setupDefaultReplyUC(it) }
            .onEach { updateButtonLoading(it == ContentBo.Loading) }
            .onContentError { error ->
                if (error is ApiError.Forbidden) {
                    // Forbidden is answered with the alert dialog instead of a snackbar.
                    // GlobalException errors fall through both branches and show nothing here.
                    showForbiddenDialog()
                } else if (error !is GlobalException) {
                    showError(error)
                }
            }
            .onContentData { flow ->
                // Only Trigger params react, so for QuickCampaign params the created flow is
                // ignored.
                val params = params
                // The local copy lets the compiler smart-cast params to Trigger inside the lambda.
                if (params is AutomationPromoParams.Trigger) {
                    // The connection flag is computed from whatever connectedChannels holds at the
                    // moment the result arrives, not when the setup was requested.
                    onTriggerUpdated(connectedChannels.contains(params.channelId), flow)
                    onEditFlow(flow)
                    // The observer is marked as set up only after a successful creation, never on
                    // loading or error.
                    igDefaultReplySetupObserver.setSetupState(true)
                }
            }
            .launchIn(viewModelScope)

        // Template load: the loading state drives the button spinner, and the loaded data chooses
        // a follow-up action from the trigger type in params.
        triggerChannel
            .flatMapLatest { loadCombinedTemplatesUC(it) }
            .onEach { updateButtonLoading(it == ContentBo.Loading) }
            .onContentError { error ->
                // On failure the shown content gets its default button back. Only Data is
                // rebuilt, and an absent, loading or error state is written back unchanged.
                val current = stateLiveData.value
                // Same rebuild pattern as updateButtonLoading, but the whole button is replaced by
                // templatesReloadButtonVs instead of just its loading flag.
                stateLiveData.value = when (current) {
                    null -> null
                    AutomationListResult.Loading -> AutomationListResult.Loading
                    is AutomationListResult.Error -> current
                    is AutomationListResult.Data -> AutomationListResult.Data(
                        current.value.copy(button = templatesReloadButtonVs)
                    )
                }
                // The button is reset even for a GlobalException; only the snackbar is skipped for
                // it.
                if (error !is GlobalException) {
                    showError(error)
                }
            }
            .onContentData { result ->
                when (val params = params) {
                    is AutomationPromoParams.Trigger -> {
                        // Computed once for the DefaultReply branch and passed on to
                        // onTriggerUpdated when a reply already exists.
                        val isChannelConnected = connectedChannels.contains(params.channelId)
                        when (params.triggerType) {
                            TriggerType.DefaultReply -> {
                                // Only Instagram, WhatsApp and TikTok have a default reply to look
                                // up. For any other channel the lambda returns, and nothing is
                                // shown or set up.
                                val flow = when (params.channelId) {
                                    ChannelId.Instagram -> result.basicAutomations.instagramDefaultReply?.triggerableFlowOrNull()
                                    ChannelId.Whatsapp -> result.basicAutomations.whatsAppDefaultReply?.triggerableFlowOrNull()
                                    ChannelId.TikTok -> result.basicAutomations.tikTokDefaultReply?.triggerableFlowOrNull()
                                    else -> return@onContentData
                                }
                                // A missing reply for the channel is set up at the backend
                                // (campaignChannel), whose result shows and opens it.
                                if (flow != null) {
                                    // Existing reply: the button is rebuilt from the flow right
                                    // away, and no backend setup is requested.
                                    onTriggerUpdated(isChannelConnected, flow)
                                } else {
                                    // The setup result later flows through the campaignChannel
                                    // pipeline above, which both updates the button and opens the
                                    // builder.
                                    campaignChannel.tryEmit(SetupDefaultReplyUC.Params(pageId, params.channelId))
                                }
                                // The shown flow is the channel's own reply, and is skipped when
                                // it is missing, since the backend setup result opens it instead.
                                flow?.let(::onEditFlow)
                            }

                            is TriggerType.LanviNia -> onLanviNiaClick(result.basicAutomations.instagramLanviNia.hasStarters)

                            // Keywords opens the keyword editor directly; the loaded templates are
                            // not used for it.
                            TriggerType.Keywords -> onEditKeywordsClick()

                            // FennoZa goes through the Pro check in onFennoZaSetupClick, which
                            // reads proStatus at this moment.
                            TriggerType.FennoZa -> onFennoZaSetupClick()

                            TriggerType.StoryReplies -> {
                                // The click is tracked before navigating, against the page id that
                                // is also passed to the destination.
                                analyticsTracker.track(AutomationsPromo.StoryReply.Setup.ClickedEvent(pageId.toAccountIdParam()))
                                dispatchNavigation(DeeplinkAction(DeeplinkStrings.automationsIgStoryReplyChooseCampaign, pageId))
                            }
                        }
                    }

                    is AutomationPromoParams.QuickCampaign -> {
                        // For a quick campaign the templates result only triggers a reload of that
                        // campaign by id, and footerChannel then replaces the state.
                        footerChannel.tryEmit(LoadQuickCampaignUC.Params(pageId, params.campaignId))
                    }
                }
            }
            .launchIn(viewModelScope)

        // Keeps the cached page fields current. Each new page overwrites both values, and they are
        // read later from the setup pipelines and the FennoZa tap.
        flowSource.flow
            .onEach { page ->
                proStatus = page.proStatus
                connectedChannels = page.connectedChannels()
            }
            .launchIn(viewModelScope)

        // Flow creation from a quick campaign, started by onQuickCampaignClick. Success opens the
        // builder, and each known error kind has its own reaction.
        detailsChannel
            // Each created flow is paired with the campaign id it was created from.
            .flatMapLatest { CreateFlowResultFlow(createFlowUC(it), it) }
            .onEach { updateButtonLoading(it == ContentBo.Loading) }
            .onContentData { (flowId, flow) ->
                val campaign = AutomationHostParams.QuickCampaign(
                    flowId,
                    flow.name,
                    flow.namespace,
                    pageId,
                    EditMode.EDIT,
                    "edit_flow",
                    ScreenName.AutomationPromo,
                )
                // The builder is opened in edit mode with result key edit_flow, so the host can
                // report back under that key.
                dispatchNavigation(DeeplinkAction(DeeplinkStrings.basicBuilder, campaign))
            }
            .onContentError { error ->
                if (error is ApiError.Forbidden) {
                    // The error branches are checked in order, so a Forbidden error never reaches
                    // the QuickCampaignError checks below.
                    showForbiddenDialog()
                } else if (error is QuickCampaignError.CampaignNotFound) {
                    dispatchNavigation(SnackbarAction(textValueOf(R.string.automation_promo_quick_campaign_campaign_not_found)))
                } else if (error is QuickCampaignError.ChannelsDisabled) {
                    // Only the first disabled channel is offered for connection; with an empty
                    // list the underlying cause is shown as a snackbar instead.
                    val channelId = error.channelIds.firstOrNull()
                    if (channelId == null) {
                        showError(error.cause)
                    } else {
                        onConnectChannelClick(channelId)
                    }
                } else if (error !is GlobalException) {
                    showError(error)
                }
            }
            .launchIn(viewModelScope)

        // Quick campaign load: success replaces the whole state with the mapped campaign, and
        // failure replaces it with an Error built from the error, using HUG constraints.
        footerChannel
            .flatMapLatest { loadQuickCampaignUC(it) }
            .onContentData { campaign -> stateLiveData.value = AutomationListResult.Data(campaign.toVs()) }
            .onContentError { error -> stateLiveData.value = AutomationListResult.Error(error.toEmptyVs2(Constraints.HUG)) }
            .launchIn(viewModelScope)


        // Passes the page id to the page use case whose flow is collected above. It runs after the
        // wiring so its pages reach that collector.
        flowSource(pageId)
        loadPromo()
    }

    // Updates the loading flag of the promo button while keeping the rest of the state.
    fun updateButtonLoading(isLoading: Boolean) {
        val current = stateLiveData.value
        // For example, with Data whose button has loading false, a ContentBo.Loading emission
        // gives loading true, and the next non-Loading emission sets it back to false. Null,
        // Loading and Error states are left as they are.
        stateLiveData.value = when (current) {
            null -> null
            AutomationListResult.Loading -> AutomationListResult.Loading
            is AutomationListResult.Error -> current
            is AutomationListResult.Data -> AutomationListResult.Data(
                current.value.copy(button = current.value.button.copy(loading = isLoading))
            )
        }
    }

    /**
     * Writes the first screen state from params. A quick campaign is mapped directly or fetched
     * through footerChannel. A trigger promo is assembled from its channel and trigger type, and
     * any unsupported pair returns before state is written, leaving it null.
     */
    fun loadPromo() {
        when (params) {
            is AutomationPromoParams.QuickCampaign -> {
                // Without a campaign object in params, only the id is sent to footerChannel, and
                // the footerChannel pipeline writes the state or an Error when the load ends.
                if (params.campaign == null) {
                    footerChannel.tryEmit(LoadQuickCampaignUC.Params(pageId, params.campaignId))
                    return
                }
                // A campaign passed in params is shown at once with no network call.
                val campaign = params.campaign.toVs()
                stateLiveData.value = AutomationListResult.Data(campaign)
                return
            }
            is AutomationPromoParams.Trigger -> {
                val triggerParams = params
                // The toolbar title depends only on the trigger type, except that DefaultReply and
                // Keywords on TikTok get TikTok-specific titles.
                val toolbarTitle = when (triggerParams.triggerType) {
                    TriggerType.DefaultReply -> if (triggerParams.channelId == ChannelId.TikTok) {
                        textValueOf(R.string.automations_tt_default_reply_card_title)
                    } else {
                        textValueOf(R.string.automation_promo_default_reply_top_bar_title)
                    }
                    TriggerType.Keywords -> if (triggerParams.channelId == ChannelId.TikTok) {
                        textValueOf(R.string.automations_tt_keywords_card_title)
                    } else {
                        textValueOf(R.string.automation_promo_keywords_top_bar_title)
                    }
                    TriggerType.StoryReplies -> textValueOf(R.string.automation_promo_story_replies_top_bar_title)
                    TriggerType.FennoZa -> textValueOf(R.string.automation_promo_instagram_comments_top_bar_title)
                    is TriggerType.LanviNia -> textValueOf(R.string.automation_promo_conversation_starters_top_bar_title)
                }
                // The header is the first place where channel and trigger are checked together.
                // Instagram supports all five trigger types with a video, while WhatsApp and
                // TikTok support only DefaultReply and Keywords with a local image and background
                // color. Every other channel returns at once.
                val headerImage = when (triggerParams.channelId) {
                    is ChannelId.Instagram -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply ->
                            Video("https://media.example/promo/default_reply_600.mp4")
                        TriggerType.Keywords ->
                            Video("https://media.example/promo/keyword_600.mp4")
                        TriggerType.StoryReplies ->
                            Video("https://media.example/promo/story_reply_600.mp4")
                        TriggerType.FennoZa ->
                            Video("https://media.example/promo/ig_comments.mp4")
                        is TriggerType.LanviNia ->
                            Video("https://media.example/promo/conversation_starter_600.mp4")
                    }
                    is ChannelId.Whatsapp -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply ->
                            LocalImage(R.drawable.img_template_wa_default_reply, R.color.whatsapp_template_default_reply_background)
                        TriggerType.Keywords ->
                            LocalImage(R.drawable.img_template_wa_keywords, R.color.whatsapp_template_keyword_background)
                        else -> {
                            // An unsupported pair hands a message naming the trigger class and
                            // channel to this call, then leaves loadPromo without writing state.
                            com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                            return
                        }
                    }
                    is ChannelId.TikTok -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply ->
                            LocalImage(R.drawable.img_tt_promo_default_reply, R.color.tiktok_promo_background)
                        TriggerType.Keywords ->
                            LocalImage(R.drawable.img_tt_promo_keyword, R.color.tiktok_promo_background)
                        else -> {
                            com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                            return
                        }
                    }
                    else -> {
                        // Channels other than Instagram, WhatsApp and TikTok stop here, so the
                        // title and subtitle checks below only ever see those three.
                        com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                        return
                    }
                }
                // The title repeats the channel check. TikTok and WhatsApp have their own strings
                // for DefaultReply and Keywords, and every other channel that reaches here uses
                // the general strings for all five trigger types.
                val title = when (triggerParams.channelId) {
                    is ChannelId.TikTok -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply -> textValueOf(R.string.automations_tt_default_reply_promo_title)
                        TriggerType.Keywords -> textValueOf(R.string.automations_tt_keywords_promo_title)
                        else -> {
                            com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                            return
                        }
                    }
                    is ChannelId.Whatsapp -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply -> textValueOf(R.string.automations_wa_default_reply_promo_title)
                        TriggerType.Keywords -> textValueOf(R.string.automations_wa_keywords_promo_title)
                        else -> {
                            com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                            return
                        }
                    }
                    else -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply -> textValueOf(R.string.automation_promo_default_reply_title)
                        TriggerType.Keywords -> textValueOf(R.string.automation_promo_keywords_title)
                        TriggerType.StoryReplies -> textValueOf(R.string.automations_ig_story_reply_card_title)
                        TriggerType.FennoZa -> textValueOf(R.string.automation_promo_instagram_comments_title)
                        is TriggerType.LanviNia -> textValueOf(R.string.automation_promo_conversation_starters_title)
                    }
                }
                // The subtitle follows the same split as the title, with TikTok and WhatsApp
                // descriptions for DefaultReply and Keywords and general descriptions otherwise.
                val subtitle = when (triggerParams.channelId) {
                    ChannelId.TikTok -> {
                        when (triggerParams.triggerType) {
                            TriggerType.DefaultReply -> textValueOf(R.string.automations_tt_default_reply_promo_description)
                            TriggerType.Keywords -> textValueOf(R.string.automations_tt_keywords_promo_description)
                            else -> {
                                com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for TikTok channel")
                                return
                            }
                        }
                    }
                    is ChannelId.Whatsapp -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply -> textValueOf(R.string.automations_wa_default_reply_promo_description)
                        TriggerType.Keywords -> textValueOf(R.string.automations_wa_keywords_promo_description)
                        else -> {
                            com.braze.j2_2.b("${triggerParams.triggerType::class.java.simpleName} trigger is not supported for ${triggerParams.channelId.name}")
                            return
                        }
                    }
                    else -> when (triggerParams.triggerType) {
                        TriggerType.DefaultReply -> textValueOf(R.string.automation_promo_default_reply_description)
                        TriggerType.Keywords -> textValueOf(R.string.automation_promo_keywords_description)
                        TriggerType.StoryReplies -> textValueOf(R.string.automation_promo_story_reply_description)
                        TriggerType.FennoZa -> textValueOf(R.string.automation_promo_instagram_comments_description)
                        is TriggerType.LanviNia -> textValueOf(R.string.automation_promo_conversation_starters_description)
                    }
                }
                // DefaultReply on TikTok or WhatsApp gets an empty list, and other channels get
                // two items. Keywords on WhatsApp gets three items instead of two, and
                // FennoZa also gets three.
                val howItWorksList = when (triggerParams.triggerType) {
                    TriggerType.DefaultReply -> if (triggerParams.channelId == ChannelId.TikTok || triggerParams.channelId == ChannelId.Whatsapp) {
                        emptyList()
                    } else {
                        listOf(
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_default_reply_one)),
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_default_reply_two))
                        )
                    }
                    TriggerType.Keywords -> when (triggerParams.channelId) {
                        ChannelId.TikTok -> listOf(
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_tiktok_keywords_one)),
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_tiktok_keywords_two))
                        )
                        ChannelId.Whatsapp -> listOf(
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_whatsapp_keywords_one)),
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_whatsapp_keywords_two)),
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_whatsapp_keywords_three))
                        )
                        else -> listOf(
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_keywords_one)),
                            NumericalItem(createEmptySpan(R.string.automation_promo_list_keywords_two))
                        )
                    }
                    is TriggerType.LanviNia -> listOf(
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_conversation_starters_one)),
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_conversation_starters_two))
                    )
                    TriggerType.StoryReplies -> listOf(
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_story_reply_one)),
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_story_reply_two))
                    )
                    TriggerType.FennoZa -> listOf(
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_instagram_comments_one)),
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_instagram_comments_two)),
                        NumericalItem(createEmptySpan(R.string.automation_promo_list_instagram_comments_three))
                    )
                }
                // A footer under the list appears for Keywords on WhatsApp and for StoryReplies on
                // any channel. For example, StoryReplies on Instagram gets two list items plus the
                // story reply footer, and its card footer below is null.
                val howItWorksFooter = when {
                    triggerParams.triggerType == TriggerType.Keywords && triggerParams.channelId == ChannelId.Whatsapp ->
                        textValueOf(R.string.automation_promo_list_whatsapp_keywords_afterwords)
                    triggerParams.triggerType == TriggerType.StoryReplies ->
                        textValueOf(R.string.automation_promo_footer_story_reply)
                    else -> null
                }
                val howItWorksBlock = HowItWorksBlock(howItWorksList, howItWorksFooter)
                // The card footer exists only for Keywords on WhatsApp and for FennoZa.
                // Everything else gets null.
                val cardFooter = when {
                    triggerParams.triggerType == TriggerType.Keywords && triggerParams.channelId == ChannelId.Whatsapp ->
                        textValueOf(R.string.automation_promo_whatsapp_keywords_footer)
                    triggerParams.triggerType == TriggerType.FennoZa ->
                        textValueOf(R.string.automation_promo_instagram_comments_footer)
                    else -> null
                }
                // The button comes from the trigger params as passed in, before any flow or
                // connection update; onTriggerUpdated rebuilds it later.
                val buttonVs = triggerParams.toButtonVs()
                val vs = AutomationPromoScreenVs(
                    topTitle = toolbarTitle,
                    card = headerImage,
                    title = title,
                    description = subtitle,
                    howItWorksBlock = howItWorksBlock,
                    businessValueText = cardFooter,
                    button = buttonVs
                )
                // A complete Data state replaces whatever was there, including an earlier Loading
                // or Error.
                stateLiveData.value = AutomationListResult.Data(vs)
                return
            }
        }
    }

    /**
     * The tap is tracked with the account and campaign ids, and creation then runs in the
     * detailsChannel pipeline, whose result opens the builder or handles the error.
     */
    fun onQuickCampaignClick(campaignId: Long) {
        analyticsTracker.track(QuickCampaignPromo.Action.ClickedEvent(pageId.toAccountIdParam(), campaignId.toCampaignIdParam()))
        detailsChannel.tryEmit(QuickCampaignFlowParams(pageId, campaignId))
    }

    /**
     * Tracks an event chosen from params, then navigates to the connect flow for the channelId
     * argument. For the Trigger case, the event uses the channel from params, which can differ
     * from the argument.
     */
    fun onConnectChannelClick(channelId: ChannelId) {
        when (params) {
            is AutomationPromoParams.QuickCampaign -> {
                analyticsTracker.track(QuickCampaignPromo.NeedIgEvent(pageId.toAccountIdParam(), params.campaignId.toCampaignIdParam()))
            }
            is AutomationPromoParams.Trigger -> {
                // This local name shadows the argument only inside this branch; the navigation
                // below uses the argument again.
                val channelId = params.channelId
                when (params.triggerType) {
                    TriggerType.DefaultReply -> analyticsTracker.trackDefaultReplySetupClicked(pageId, channelId)
                    TriggerType.Keywords -> analyticsTracker.trackKeywordsSetupClicked(pageId, channelId)
                    TriggerType.FennoZa -> analyticsTracker.track(AutomationsPromo.FeedComment.Setup.ClickedEvent(pageId.toAccountIdParam()))
                    TriggerType.StoryReplies -> analyticsTracker.track(AutomationsPromo.StoryReply.Setup.ClickedEvent(pageId.toAccountIdParam()))
                    is TriggerType.LanviNia -> analyticsTracker.track(AutomationsPromo.LanviNia.Setup.ClickedEvent(pageId.toAccountIdParam()))
                }
            }
        }
        val screenName = ScreenName.AutomationPromo
        // Instagram and Facebook open deeplinks and SMS, Telegram and WhatsApp open how-to
        // screens, all tagged with the AutomationPromo screen name. Any other channel returns
        // after the event is already tracked, so nothing is navigated.
        dispatchNavigation(when (channelId) {
            ChannelId.Instagram -> DeeplinkAction(
                DeeplinkStrings.fensaLia,
                ConnectInstagramParams(screenName, pageId, null, ConnectChannelType.FACEBOOK, false)
            )
            ChannelId.Facebook -> DeeplinkAction(DeeplinkStrings.connectFb, ConnectFacebookParams(pageId, screenName.name))
            ChannelId.Sms -> NavigateAction(NavigateToHowToConnectSms(pageId))
            ChannelId.Telegram -> NavigateAction(NavigateToHowToConnectTelegram(HowToConnectTelegramParams(pageId, screenName)))
            ChannelId.Whatsapp -> NavigateAction(NavigateToHowToConnectWhatsApp(HowToConnectWhatsAppParams(pageId, screenName)))
            else -> {
                return
            }
        })
    }

    /**
     * Tracks the view tap and opens the LanviNia list, with the promo destination id as source.
     * isEditMode comes from hasStarters in the loaded templates.
     */
    fun onLanviNiaClick(isEditMode: Boolean) {
        analyticsTracker.track(AutomationsPromo.LanviNia.View.ClickedEvent(pageId.toAccountIdParam()))
        sendEvent(NavigateToLanviNiaList(
            LanviNiaParams(pageId, isEditMode, sourceId = R.id.automation_promo))
        )
    }

    /**
     * Opens the builder for an existing trigger in edit mode. The flow name and namespace stay
     * null when the flow has no flow object.
     */
    fun onEditFlow(bo: TriggerableFlowBo) {
        val params = AutomationHostParams.Trigger(
            trigger = bo.trigger,
            flowName = bo.flow?.name,
            flowNs = bo.flow?.namespace,
            pageId = pageId,
            editMode = EditMode.EDIT,
            resultKey = "edit_flow",
            sourceScreen = ScreenName.AutomationPromo,
        )
        dispatchNavigation(DeeplinkAction(DeeplinkStrings.basicBuilder, params))
    }

    /**
     * The click is tracked before the Pro check, so it is counted even when the user is sent to
     * the Pro dialog.
     */
    fun onFennoZaSetupClick() {
        analyticsTracker.track(AutomationsPromo.FeedComment.Setup.ClickedEvent(pageId.toAccountIdParam()))
        // A null proStatus, that is, no page received yet, also fails this check and shows the Pro
        // dialog.
        if (proStatus != Page.ProStatus.Pro) {
            dispatchNavigation(ProRequiredNavigation(null))
            return
        }
        // A new draft Instagram comment trigger with empty lists and all posts, built here and
        // handed to the comments trigger screen in create mode.
        val newTrigger = FlowTrigger.FeedComment(
            -1L,
            WidgetStatus.Draft,
            ChannelId.Instagram,
            null,
            emptyList(),
            emptyList(),
            PostType.ALL_POSTS
        )
        val params = CommentsTriggerParams.Create(pageId, newTrigger, false)
        dispatchNavigation(DeeplinkAction(DeeplinkStrings.automationsIgCommentsTrigger, params))
    }

    fun onEditKeywordsClick() {
        // Keyword editing needs a channel from Trigger params. For QuickCampaign params it returns
        // before tracking, so no event is sent.
        if (params !is AutomationPromoParams.Trigger) return
        val channelId = params.channelId
        analyticsTracker.trackKeywordsSetupClicked(pageId, channelId)
        sendEvent(NavigateToEditKeywordV2(EditKeywordArgs(pageId, channelId = params.channelId)))
    }

    /**
     * The dialog is tagged dialog_forbidden and has only a confirm action; it is shared by the
     * setup and quick-campaign pipelines.
     */
    fun showForbiddenDialog() {
        dispatchNavigation(ShowAlertDialogAction("dialog_forbidden",
            AlertDialogParams(title = textValueOf(R.string.dialog_forbidden_request_title),
                message = textValueOf(R.string.dialog_forbidden_request_message),
                acceptText = textValueOf(R.string.mtrl_picker_confirm))))
    }

    /**
     * Rebuilds only the button from a copy of the Trigger params carrying the flow and the lower
     * flag. The stored params are not changed, so a later loadPromo would start from the original
     * button again. QuickCampaign params ignore the call.
     */
    fun onTriggerUpdated(lower: Boolean, bo: TriggerableFlowBo) {
        when (params) {
            is AutomationPromoParams.Trigger -> {
                val updatedParams = params.copy(triggerableFlow = bo, isChannelConnected = lower)
                val current = stateLiveData.value
                // If the state is not Data yet, for example while still null or in an Error, the
                // update is dropped and not kept for later.
                stateLiveData.value = when (current) {
                    null -> null
                    AutomationListResult.Loading -> AutomationListResult.Loading
                    is AutomationListResult.Error -> current
                    is AutomationListResult.Data -> AutomationListResult.Data(
                        current.value.copy(button = updatedParams.toButtonVs())
                    )
                }
            }
            is AutomationPromoParams.QuickCampaign -> {}
        }
    }

    /** Shows [error] as a snackbar (the R8 base's showError: a Snackbar action on the navigation stream). */
    private fun showError(error: Throwable) = dispatchNavigation(SnackbarAction(error.toStringForSnack()))

    /** Navigates to [directions] (the R8 base's sendEvent: a Screen action on the navigation stream). */
    private fun sendEvent(directions: NavDirections) = dispatchNavigation(NavigateAction(directions))
}
