/*
 * Runs one step of the automation promo screen, chosen by caseIndex. Cases 0, 4, 7 and 11 build a
 * flow from the params in value and return it. The other cases take a loading state, a result or a
 * throwable and update the view model: its loading flag, screen state, navigation or snackbar
 * actions, or shown errors. Each branch casts value to the type it expects, so an index paired
 * with the wrong value type throws ClassCastException. The view model's params and
 * connectedChannels decide which trigger setup is shown.
 */
package app.ui.navigation

import app.automation.defaultreply.DefaultReplyParams
import app.automation.defaultreply.SetupDefaultReplyFlow
import app.automation.flow2.CreateFlowByQuickCampaignFlow
import app.automation.flow2.QuickCampaignFlowParams
import app.campaign.CampaignNotFound
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignError.ChannelsDisabled
import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import app.collections.CollectionHelpers
import app.destinations.Destinations
import app.errorhandling.showError
import app.errormapping.ErrorMapper
import app.errors.AccessRestrictedException
import app.errorstate.ErrorVsMapper
import app.flowbuilder.BlockFlow
import app.flowmapping.MappedFlow
import app.flowops.FlowOps
import app.loadstate.InProgress
import ixtavo.IxtaVoParams
import ixtavo.PageIdParams
import ixtavo.QuickCampaignFlow
import app.ui.result.Data
import app.ui.result.Error
import app.ui.result.Loading
import app.ui.sizing.SizeMode
import com.bumptech.glide.d_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.resourceText
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel
import com.evrilin.ui.automations.promo.presentation.PromoUiMapper
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo
import com.mobile.analytics.generated.AutomationsPromo

/**
 * Coroutine steps of the automation promo screen; [caseIndex] selects the step run for [value].
 */
class PromoStateLambda(
    private val caseIndex: Int,
    private val value: Any?,
    private val viewModel: AutomationPromoViewModel,
) {

    suspend operator fun invoke(): Any? {
        val viewModel = this.viewModel

        val value = this.value

        when (caseIndex) {
            0 -> {
                // Case 0 runs quick-campaign flow creation on the repository's dispatcher and
                // returns the mapped flow to the caller instead of Unit.
                val params = value as QuickCampaignFlowParams
                val repository = viewModel.flowRepository
                val flow = FlowOps.onDispatcher(
                    BlockFlow(CreateFlowByQuickCampaignFlow(repository, params, null)),
                    repository.dispatcher,
                )
                return MappedFlow(flow, params, 21)
            }

            1 -> {
                // Loading is true only when value equals InProgress; any other state, including
                // results and errors, clears it.
                viewModel.setLoading(value == InProgress)
            }

            2 -> {
                val pair = value as Pair<*, *>
                // The first element may be any Number, such as an Int or a Long, and is widened to
                // Long; the second must be a FlowEntity or the cast throws.
                val flowId = (pair.first as Number).toLong()
                val flow = pair.second as FlowEntity
                val campaign = AutomationHostParams.QuickCampaign(
                    flowId,
                    flow.name,
                    flow.namespace,
                    viewModel.params.pageId,
                    EditMode.EDIT,
                    "edit_flow",
                    ScreenName.AutomationPromo,
                )
                // Opens the automation host in edit mode for the created flow, using the page id
                // from the current params.
                viewModel.actions.post(NavigationAction(Destinations.AUTOMATION_HOST, campaign, 4))
            }

            3 -> {
                val error = value as Throwable
                // Order matters here: access restriction is checked before the other types, so an
                // AccessRestrictedException never reaches the generic error mapping.
                if (error is AccessRestrictedException) {
                    viewModel.onAccessRestricted()
                } else if (error is CampaignNotFound) {
                    val text = resourceText(R.string.automation_promo_quick_campaign_campaign_not_found)
                    viewModel.actions.post(SnackbarAction(text))
                } else if (error is ChannelsDisabled) {
                    // Only the first disabled channel is handled; an empty channelIds list falls
                    // back to showing the mapped API error.
                    val channelId = CollectionHelpers.firstOrNull(error.channelIds) as ChannelId?
                    if (channelId == null) {
                        viewModel.showError(ErrorMapper.fromApiError(error.apiError))
                    } else {
                        viewModel.onChannelDisabled(channelId)
                    }
                } else if (error !is GlobalException) {
                    viewModel.showError(ErrorMapper.fromThrowable(error))
                }
            }

            4 -> {
                val params = value as PageIdParams
                // Returns a flow that loads the quick campaign for the page in params; unlike
                // cases 0 and 7, no dispatcher is applied.
                return BlockFlow(QuickCampaignFlow(viewModel.quickCampaignRepository, params, null))
            }

            5 -> {
                val campaign = value as QuickCampaignBo
                // A loaded campaign replaces the screen state with its mapped view state.
                viewModel.screenState.k(Data(PromoUiMapper.toScreenVs(campaign)))
            }

            6 -> {
                val error = value as Throwable
                // A failed load becomes an error view state sized with SizeMode.HUG.
                viewModel.screenState.k(Error(ErrorVsMapper.toErrorVs(error, SizeMode.HUG)))
            }

            7 -> {
                val params = value as DefaultReplyParams
                val repository = viewModel.defaultReplyRepository
                // Returns the default-reply setup flow on the repository's dispatcher; unlike case
                // 0, no mapping step is added.
                return FlowOps.onDispatcher(
                    BlockFlow(SetupDefaultReplyFlow(repository, params, null)),
                    repository.dispatcher,
                )
            }

            8 -> {
                // Same loading rule as case 1.
                viewModel.setLoading(value == InProgress)
            }

            9 -> {
                val error = value as Throwable
                // Same handling as case 3, without the campaign and channel errors.
                if (error is AccessRestrictedException) {
                    viewModel.onAccessRestricted()
                } else if (error !is GlobalException) {
                    viewModel.showError(ErrorMapper.fromThrowable(error))
                }
            }

            10 -> {
                val flow = value as TriggerableFlowBo
                val params = viewModel.params
                // Runs only for Trigger params; with QuickCampaign params the created flow is
                // ignored and isFlowCreated stays unchanged.
                if (params is AutomationPromoParams.Trigger) {
                    viewModel.isFlowCreated = true
                    // The trigger counts as connected only if connectedChannels, filled from the
                    // page, contains the trigger's channel.
                    viewModel.showTriggerState(viewModel.connectedChannels.contains(params.channelId), flow)
                    viewModel.showFlow(flow)
                    // flowCreated is emitted only after the flag is set and the flow is shown.
                    viewModel.refreshEvents.flowCreated.emit(true)
                }
            }

            11 -> {
                // Returns the templates loader's mapped state for the given params.
                return viewModel.templatesLoader.mapState(value as IxtaVoParams)
            }

            12 -> {
                // Same loading rule as case 1.
                viewModel.setLoading(value == InProgress)
            }

            13 -> {
                val error = value as Throwable
                val screenState = viewModel.screenState
                // On failure the shown content gets its default button back
                val restored = when (val current = screenState.d()) {
                    null -> null
                    Loading -> Loading
                    is Error -> current
                    is Data -> Data(
                        AutomationPromoScreenVs.withButton(current.content, PromoUiMapper.defaultButtonLazy.value),
                    )
                }
                screenState.k(restored)
                // As in case 3, a GlobalException shows no message.
                if (error !is GlobalException) {
                    viewModel.showError(ErrorMapper.fromThrowable(error))
                }
            }

            else -> {
                // Any caseIndex not listed above, including negative values and values past 13,
                // lands here, and its value must be a CombinedTemplatesBo.
                val result = value as CombinedTemplatesBo
                when (val params = viewModel.params) {
                    is AutomationPromoParams.Trigger -> {
                        val isChannelConnected = viewModel.connectedChannels.contains(params.channelId)
                        when (val triggerType = params.triggerType) {
                            TriggerType.DefaultReply -> {
                                // Only Instagram, WhatsApp and TikTok have a reply template here.
                                // Any other channel returns at once without updating the trigger
                                // state. A missing template for a listed channel gives a null
                                // flow.
                                val flow = when (params.channelId) {
                                    ChannelId.Instagram -> result.templates.instagramReply?.let { d_2.C(it) }
                                    ChannelId.Whatsapp -> result.templates.whatsappReply?.let { d_2.C(it) }
                                    ChannelId.TikTok -> result.templates.tiktokReply?.let { d_2.C(it) }
                                    else -> return Unit
                                }
                                viewModel.showTriggerState(isChannelConnected, flow)
                                val instagramReply = result.templates.instagramReply
                                if (instagramReply != null) {
                                    val instagramFlow = d_2.C(instagramReply)
                                    if (instagramFlow != null) {
                                        viewModel.showFlow(instagramFlow)
                                    }
                                }
                            }

                            is TriggerType.LanviNia -> {
                                // Each remaining trigger type shows the trigger state with no
                                // flow, then opens its own setup.
                                viewModel.showTriggerState(isChannelConnected, null)
                                viewModel.openLanviNia(result.templates.lanviNia.hasStarters)
                            }

                            TriggerType.Keywords -> {
                                viewModel.showTriggerState(isChannelConnected, null)
                                viewModel.openKeywords()
                            }

                            TriggerType.FennoZa -> {
                                viewModel.showTriggerState(isChannelConnected, null)
                                viewModel.openFennoZa()
                            }

                            TriggerType.StoryReplies -> {
                                viewModel.showTriggerState(isChannelConnected, null)
                                // Tracks the setup click with the current page id, then navigates
                                // to story-reply setup for that same page.
                                val analytics = viewModel.analytics
                                val pageId = viewModel.currentPageId
                                analytics.track(
                                    AutomationsPromo.StoryReply.Setup.ClickedEvent(toAccountIdParam(pageId)),
                                )
                                viewModel.actions.post(NavigationAction(Destinations.STORY_REPLY_SETUP, pageId, 4))
                            }
                        }
                    }

                    is AutomationPromoParams.QuickCampaign -> {
                        // QuickCampaign params ignore the loaded templates and load the campaign
                        // by its id instead.
                        viewModel.loadQuickCampaign(params.campaignId)
                    }
                }
            }
        }
        // Every case that does not return a flow ends here with Unit.
        return Unit
    }
}
