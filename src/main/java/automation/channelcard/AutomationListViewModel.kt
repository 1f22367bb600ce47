/*
 * Backs the automation list screen. Automations loaded for each page id emitted on pageIdFlow are
 * mapped to card view state and published in startersStateFlow, while page updates keep the
 * enabled channels in starters. Card callbacks navigate by deeplink, send an event, or launch
 * SelectAutomationLambda in the injected scope to record the picked automation. That pick lands in
 * selectedAutomation and selectedStateFlow, and onDismiss reads selectedAutomation to open the
 * matching builder, so a selection callback must run before onDismiss for it to navigate anywhere.
 */
package automation.channelcard

import androidx.lifecycle.viewModelScope
import app.automations.remote.AutomationEditor
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.coroutine.cancel.ApplicationScope
import com.evrilin.flags.v2.FeatureToggles
import app.flow9.ScheduledMessageMapper
import app.livedata.sendEvent
import app.main.navigation.OpenLanviNia
import app.messaging.ContentBase
import app.messaging.ContentMapFlow
import app.messaging.NoContent
import app.viewmodel.BaseViewModel
import automation.model.AutomationBo
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.NavIcon
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The helper lambdas created here receive this instance and read or write its internal fields
 * directly.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AutomationListViewModel(
    private val pageId: Page.Id,
    internal val automationsState: AutomationEditor,
    private val scope: ApplicationScope,
    private val screenName: ScreenName.AutomationList,
    internal val analytics: FeatureToggles,
    scheduledMessageMapper: ScheduledMessageMapper,
) : BaseViewModel(), ChannelCardActions {

    /**
     * Set by SelectAutomationLambda, and set to null when no automation matches; onDismiss reads
     * it but does not reset it.
     */
    internal var selectedAutomation: AutomationBo? = null

    /**
     * Passed as viewId when opening the basic builder.
     */
    val layoutId: Int = R.id.automation_list_v2

    /**
     * Each page id emitted here starts one load; flatMapConcat collects each load's flow to its
     * end before starting the next one.
     */
    val pageIdFlow = MutableSharedFlow<Page.Id>()

    /**
     * Starts as NoContent and is overwritten by every item the load pipeline produces, including
     * ErrorContent when loading fails.
     */
    internal val startersStateFlow = MutableStateFlow<ContentBase>(NoContent)

    /**
     * Same object as startersStateFlow, exposed under a public name.
     */
    val startersFlow = startersStateFlow

    /**
     * Holds DefaultReplyCardKey or FollowToDmCardKey for the selected card, or null after
     * onDismiss.
     */
    internal val selectedStateFlow = MutableStateFlow<Any?>(null)

    val selectedFlow = selectedStateFlow

    /**
     * Enabled channel ids of the page; this stays empty until the first non-null page arrives, and
     * it feeds componentHasChannels.
     */
    internal var starters = emptyList<ChannelId>()

    init {
        val automationsFlow = pageIdFlow.flatMapConcat(PageAutomationsLambda(viewModel = this))
        val errorHandler = ErrorHandlerLambda()
        // Any upstream exception becomes a single ErrorContent(null) item, after which the flow
        // completes.
        val safeAutomationsFlow = automationsFlow.catch { emit(errorHandler(it)) }
        // Collected in viewModelScope, so this ends when the view model is cleared.
        ContentMapFlow(safeAutomationsFlow, AutomationsStateLambda(viewModel = this), 0)
            .onEach(EventConsumerLambda(viewModel = this))
            .launchIn(viewModelScope)

        // Keeps starters in step with the page: null emissions are dropped, and each page replaces
        // the whole list.
        scheduledMessageMapper.schedulersFlow(pageId)
            .filterNotNull()
            .onEach(PageUpdateLambda(viewModel = this))
            .launchIn(viewModelScope)
    }

    /**
     * Case 1 of SelectAutomationLambda matches the namespace against the Instagram follow-to-DM
     * automation.
     */
    override fun onFollowToDmPromptChanged(namespace: String) {
        scope.launch(block = SelectAutomationLambda(this, namespace, 1))
    }

    /**
     * Opens the results mediator for this namespace; onFollowToDmTextChanged builds the same
     * params.
     */
    override fun onTextChanged(namespace: String) {
        val params = AutomationResultsMediatorParams(
            pageId = pageId,
            namespace = namespace
        )
        navigator.navigate(
            DeeplinkAction(
                DeeplinkStrings.automationResultsMediatorFragment, params
            )
        )
    }

    /**
     * componentHasChannels is true only if the channel is in starters, so it is false for every
     * channel before the first page update.
     */
    override fun onChannelSelected(channelId: ChannelId) {
        val trigger = AutomationPromoParams.Trigger(
            pageId = pageId,
            screenName = ScreenName.AutomationsListPredefinedTemplates,
            sourceTag = "automation_changed",
            channelId = channelId,
            automationTypeForTracking = TriggerType.DefaultReply,
            componentHasChannels = starters.contains(channelId)
        )
        navigator.navigate(DeeplinkAction(DeeplinkStrings.automationsPromo, trigger))
    }

    override fun onDismiss() {
        // Cleared before navigating, so the key is null whether or not an automation was selected.
        selectedStateFlow.value = null
        selectedAutomation?.let {
            // The builder type decides the destination: the basic builder for BasicBuilder, the
            // web easy builder in edit mode for WebSyvoTro.
            when (val builder = it.builderType) {
                BuilderType.BasicBuilder -> {
                    val params = AutomationHostParams.Trigger(
                        screenTitle = null,
                        name = it.name,
                        namespace = it.namespace,
                        pageId = pageId,
                        editMode = EditMode.EDIT,
                        sourceTag = "edit_flow",
                        analyticsName = screenName,
                        navIcon = NavIcon.BACK,
                        viewId = layoutId
                    )
                    navigator.navigate(DeeplinkAction(DeeplinkStrings.basicBuilder, params))
                }
                is BuilderType.WebSyvoTro -> {
                    val params = SyvoTroWebParams.Edit(
                        pageId = pageId,
                        namespace = it.namespace,
                        subtype = builder.subtype
                    )
                    navigator.navigate(DeeplinkAction(DeeplinkStrings.syvoTroWeb, params))
                }
            }
        }
    }

    /**
     * Case 0 searches the default replies for this namespace.
     */
    override fun onKeywordChanged(namespace: String) {
        scope.launch(block = SelectAutomationLambda(this, namespace, 0))
    }

    override fun onFollowToDmTextChanged(namespace: String) {
        val params = AutomationResultsMediatorParams(
            pageId = pageId,
            namespace = namespace
        )
        navigator.navigate(
            DeeplinkAction(
                DeeplinkStrings.automationResultsMediatorFragment, params
            )
        )
    }

    /**
     * Starts a new Instagram follow-to-DM campaign in the web builder.
     */
    override fun onEmptyFollowToDmClick() {
        val params = SyvoTroWebParams.Create(
            pageId = pageId,
            campaign = SyvoTroWebCampaignBo.InstagramFollowToDm
        )
        navigator.navigate(DeeplinkAction(DeeplinkStrings.syvoTroWeb, params))
    }

    /**
     * Opens the promo screen when there is no state, no LanviNia entry, or that entry has no
     * starters; otherwise it sends OpenLanviNia carrying the entry's enabled flag.
     */
    override fun onAddClick() {
        val lanviNia = automationsState.state?.instagramLanviNia
        if (lanviNia == null || !lanviNia.hasStarters) {
            // componentHasChannels reflects whether Instagram is in starters.
            val trigger = AutomationPromoParams.Trigger(
                pageId = pageId,
                screenName = ScreenName.AutomationsListPredefinedTemplates,
                sourceTag = "automation_changed",
                channelId = ChannelId.Instagram,
                automationTypeForTracking = TriggerType.LanviNia(
                    disabledFeature = false,
                ),
                componentHasChannels = starters.contains(ChannelId.Instagram)
            )
            navigator.navigate(DeeplinkAction(DeeplinkStrings.automationsPromo, trigger))
        } else {
            val params = LanviNiaParams(
                pageId = pageId,
                enabled = lanviNia.isEnabled
            )
            sendEvent(OpenLanviNia(params))
        }
    }
}
