/*
 * Turns one argument into either a flow or a presenter state update, choosing the handler by the
 * caseIndex fixed at construction. Each case casts the argument to the type its handler expects,
 * stores it in input, then calls that handler. Indexes 0 to 3, 5 and any other value build a flow:
 * a collector is wrapped in DelegatingFlow and passed to FlowOps.flowOn with the dispatcher of the
 * presenter dependency that the same collector uses. Indexes 4, 6, 7 and 8 change presenter state
 * and return Unit. onFlowLoaded decides whether a loaded flow can be shown, and builds the menu it
 * gets.
 */
package app.automation

import app.automation.flow.FlowCreateCollector
import app.automation.flow.FlowCreateRequest
import flow.publish.FlowActivationRequest
import flow.publish.PublishFlowEmitter
import app.bridge2.TaggedWrapper
import app.messaging.ContentBase
import app.fennoza.DelegatingFlow
import app.flow8.FlowOps
import app.keyword2.PageRef
import app.keyword2.SwitchKeywordCollector
import app.ui.result.DefaultItemHolder
import app.menu.FixedMenuState
import app.menu.MenuState
import app.prefs.PreferencesRepository
import app.triggers.ActivationResult
import app.livechat.settings.ConfigModel
import app.automation.flow.PageTimestampRequest
import app.automation.flow.SwitchParamsLambda
import app.automation.flow.ToggleParams
import app.warnings.FlowWarnings
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.AnswerTypeSuggestions
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowEntity.Message
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.ui.automations.host.base.domain.FlowAvailability
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.evrilin.ui.automations.host.base.presentation.AutomationMenus

/**
 * One instance serves a single kind of input, because caseIndex never changes after construction.
 */
internal class FlowHostLambda(
    private val caseIndex: Int,
    private val presenter: AutomationHostViewModel
) {
    /**
     * Set only after the cast succeeds, so an argument of the wrong type throws ClassCastException
     * and leaves the previous value in place.
     */
    var input: Any? = null

    /**
     * Example: caseIndex 2 with a PageTimestampRequest goes to triggerFlow with index 2, and the
     * flow comes back tagged 1.
     */
    suspend operator fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> { this.input = value as PageRef; return keywordFlow(value) }
            // Indexes 1 and 2 share one handler, and the index is passed on only to choose the
            // tag.
            1, 2 -> { this.input = value as PageTimestampRequest; return triggerFlow(value, caseIndex) }
            3 -> { this.input = value as ToggleParams; return toggleFlow(value) }
            4 -> { this.input = value as FlowEntity; return onFlowLoaded(value) }
            5 -> { this.input = value as FlowActivationRequest; return activationFlow(value) }
            6 -> { this.input = value as ContentBase; return updateMessageEvents(value) }
            7 -> {
                this.input = value as FlowEntity
                AutomationHostViewModel.applyFlowEntity(presenter, value)
                Unit
            }
            8 -> {
                this.input = value as Throwable
                AutomationHostViewModel.handleError(presenter, value)
                Unit
            }
            else -> { this.input = value as FlowCreateRequest; return createFlow(value) }
        }
    }

    private fun keywordFlow(request: PageRef): Any {
        // The collector and the dispatcher both come from automationRepository, so the work runs
        // on the dispatcher of the repository doing it.
        val flow = FlowOps.flowOn(DelegatingFlow(SwitchKeywordCollector(presenter.automationRepository, request, null)), presenter.automationRepository.dispatcher)
        // The caller receives the request along with the flow, inside the wrapper.
        return TaggedWrapper(flow, request, 18)
    }

    private fun triggerFlow(request: PageTimestampRequest, index: Int): Any {
        val flow = FlowOps.flowOn(DelegatingFlow(ConfigModel(presenter.triggerMapper, request, null)), presenter.triggerMapper.dispatcher)
        // Index 1 maps to 0, and every other index maps to 1; only 2 can reach here besides 1.
        return ToggleResultFlow(flow, request, if (index == 1) 0 else 1)
    }

    private fun toggleFlow(params: ToggleParams): Any {
        return FlowOps.flowOn(DelegatingFlow(SwitchParamsLambda(params, presenter.flowEditor, null)), presenter.flowEditor.dispatcher)
    }

    private fun activationFlow(request: FlowActivationRequest): Any {
        return FlowOps.flowOn(DelegatingFlow(PublishFlowEmitter(request, presenter.analytics, null)), presenter.analytics.dispatcher)
    }

    private fun createFlow(request: FlowCreateRequest): Any {
        return FlowOps.flowOn(DelegatingFlow(FlowCreateCollector(presenter.flowFetcher, request, null)), presenter.flowFetcher.dispatcher)
    }

    private fun updateMessageEvents(content: ContentBase) {
        val state = presenter.messageEventsSource
        // True only for NoContent; every other content, errors included, gives false.
        val flow = content is ContentBase.NoContent
        state.k(flow)
    }

    private fun onFlowLoaded(entity: FlowEntity) {
        // The same channel list checks the keyword triggers and the single content.
        val includes: List<ChannelId> = listOf(ChannelId.Instagram, ChannelId.Whatsapp, ChannelId.Facebook, ChannelId.Telegram, ChannelId.TikTok)
        val state = presenter.modalProgress
        val triggers = entity.triggers
        // Every trigger, the single content's channel and all of its messages must be supported here.
        val supported = (triggers == null ||
                (!triggers.hasOther &&
                        triggers.keywords?.all {
                            // A keyword trigger passes only on a listed channel with exactly one
                            // rule; a null keywords list passes because the check is != false.
                            includes.contains(it.channelId) && it.keywordRules.size == 1
                        } != false &&
                        triggers.lanviNia?.all {
                            // Every lanviNia entry must be Instagram; a null list passes.
                            it.channelId == ChannelId.Instagram
                        } != false &&
                        triggers.storyReply?.let {
                            // A story reply rejects the flow only when it is both off Instagram
                            // and in Unknown status; a null storyReply passes because the check is
                            // != true.
                            it.channelId != ChannelId.Instagram && it.status is WidgetStatus.Unknown
                        } != true &&
                        triggers.feedComment?.isSupported() != false)) &&
                entity.contents.size == 1 &&
                includes.contains(entity.contents[0].channelId) &&
                !entity.contents[0].data.messages.any {
                    (it is Message.UserInput &&
                            when (it.answerType) {
                                // A user input question with one of these answer types must keep
                                // its default suggestion list; for example, EMAIL with adapters
                                // different from emailSuggestions.value makes the whole flow
                                // unsupported.
                                AnswerTypeBo.EMAIL -> it.adapters != AnswerTypeSuggestions.emailSuggestions.value
                                AnswerTypeBo.PHONE -> it.adapters != AnswerTypeSuggestions.phoneSuggestions.value
                                AnswerTypeBo.FIRST_NAME -> it.adapters != AnswerTypeSuggestions.firstNameSuggestions.value
                                AnswerTypeBo.LAST_NAME -> it.adapters != AnswerTypeSuggestions.lastNameSuggestions.value
                            })
                } &&
                !entity.contents[0].data.messages.any {
                    // Any Unknown message, or any text keyboard button of Unknown type, also makes
                    // the flow unsupported.
                    it is Message.Unknown ||
                            (it as? Message.Text)?.keyboard?.any { key ->
                                key.type is KeyboardTypeBo.Unknown
                            } == true
                }
        val menuState: MenuState
        // An unsupported flow closes its namespace, and it still gets DefaultItemHolder.instance
        // as its menu.
        if (!supported) {
            presenter.onClose(entity.namespace)
            menuState = DefaultItemHolder.instance
        } else {
            // Onboarding is offered only when there is no feedComment trigger and the stored flag
            // is not false, with true as the default passed in.
            val showOnboarding = triggers?.feedComment == null &&
                    (presenter.preferences as PreferencesRepository).storage.getBoolean("show_automations_context_menu_onboard", true)
            val proStatus = presenter.proStatus
            // A missing pro status is evaluated as Pro.
            val availability = FlowAvailability.evaluate(entity, proStatus ?: Page.ProStatus.Pro)
            // Availability that is not an ActivationResult reaches buildMenu as null.
            val activation = availability as? ActivationResult
            val warnings = FlowWarnings.collect(entity)
            // Unpublished changes replace the built menu with the fixed unpublishedMenu.
            menuState = if (entity.hasUnpublishedChanges) {
                FixedMenuState(AutomationMenus.unpublishedMenu)
            } else {
                AutomationMenus.buildMenu(entity, activation, false, showOnboarding, warnings)
            }
        }
        // Both branches end here, so modalProgress always receives a menu state.
        state.k(menuState)

        // Scans every content, not just the first one that the support check looked at.
        val nullableHasPending = entity.contents.any { content ->
            content.data.messages.any { it is Message.PendingImage }
        }
        // Negated, so the flag is true when no PendingImage exists; this also runs for unsupported
        // flows.
        presenter.hasNoPendingImages.k(!nullableHasPending)
    }
}
