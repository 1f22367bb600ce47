/*
 * Drives a screen that lists conversation starters for one page. Two indexed state flows, one
 * holding starter models and one a boolean, are combined and handed to StartersContentLambda,
 * which publishes the screen state and the enabled flag through the LiveData pairs below. Three
 * event flows (load, refresh and sync) each feed a pipeline built from startWith, chain, attach
 * and BaseViewModel.withHandler, and each pipeline is launched in viewModelScope, so all of them
 * end with the view model. The lateinit params and pageId must be assigned before either public
 * method runs.
 */
package lanvinia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.channels.events.BackWithResultAction
import app.lanvinia.ConversationStarterModel
import app.lanvinia.LanviNiaSource
import app.flow.chain.ChainedFlow
import app.flow.combine.CombinedFlow
import app.flow.core.EventFlow
import app.flow.core.launchIn
import app.flow.core.startWith
import app.flow.core.stateFlowOf
import app.flow.handlers.LoadHandlerLambda
import app.flow.ops.TransformingFlow
import app.flow.steps.attach
import app.flow.steps.chain
import app.livedata.sendEvent
import app.ui.result.ScreenResultState
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs
import com.mobile.analytics.generated.LanviNiaList

class LanviNiaViewModel(
    val startersSource: LanviNiaSource,
    val pagesSource: LanviNiaSource,
    val settingsSource: LanviNiaSource,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Both lateinit fields are read by openEditConversationStarter and onScreenClosed, so calling
     * either method before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var params: LanviNiaParams
    lateinit var pageId: Page.Id
    var isFromLiveChat: Boolean = false

    /**
     * Each mutable holder is exposed a second time as the same instance, typed as read-only
     * LiveData for observers.
     */
    val mutableStarters = MutableLiveData<ScreenResultState>()
    val starters: LiveData<ScreenResultState> = mutableStarters

    val mutableErrors = MutableLiveData<Any>()
    val errors: LiveData<Any> = mutableErrors

    val mutableEvents = MutableLiveData<Any>()
    val events: LiveData<Any> = mutableEvents

    val enabledMutable = MutableLiveData<Boolean>()
    val enabledState: LiveData<Boolean> = enabledMutable

    val loadTrigger: EventFlow<Unit> = com.bumptech.glide.e_2.d()
    val refreshTrigger: EventFlow<Unit> = com.bumptech.glide.e_2.d()
    val syncTrigger: EventFlow<Unit> = com.bumptech.glide.e_2.d()

    /**
     * The starter state begins as an empty list and the flag as false; given an empty list,
     * StartersContentLambda posts the error state that holds the empty-state config.
     */
    val starterState = stateFlowOf(IndexedValue(0, emptyList<ConversationStarterModel>()))
    val syncState = stateFlowOf(IndexedValue(0, false))

    init {
        val startersFlow = TransformingFlow(IndexedValueFlow(starterState, 0), 1)
        val syncFlow = TransformingFlow(IndexedValueFlow(syncState, 1), 2)
        // StartersContentLambda receives this view model, so it always takes its LanviNiaViewModel
        // branch here.
        launchIn(CombinedFlow(startersFlow, syncFlow, StartersContentLambda(this), 2), viewModelScope)

        val loadFlow = startWith(StartersFlowLambda(this, null, 3), loadTrigger)
        val chainedLoadFlow = ChainedFlow(loadFlow, StartersFlowLambda(this, null, 4), 17)
        launchIn(
            BaseViewModel.withHandler(
                this,
                chain(attach(StartersFlowLambda(this, null, 5), chainedLoadFlow), LoadHandlerLambda(2, this, null)),
                StartersFlowLambda(this, null, 0)
            ),
            viewModelScope
        )

        val refreshFlow = startWith(StartersFlowLambda(this, null, 1), refreshTrigger)
        launchIn(
            BaseViewModel.withHandler(
                this,
                attach(RefreshFlowLambda(this, null, 0), refreshFlow),
                RefreshFlowLambda(this, null, 1)
            ),
            viewModelScope
        )

        val syncResultFlow = BaseViewModel.withHandler(
            this,
            chain(startWith(StartersFlowLambda(this, null, 2), syncTrigger), SyncFlowLambda(this, null)),
            SyncResultLambda(this, null)
        )
        launchIn(attach(SyncStateLambda(this, null), syncResultFlow), viewModelScope)
    }

    fun openEditConversationStarter() {
        // The edit screen opens with three null arguments, the Instagram channel and the current
        // enabled flag from params.
        val args = EditConversationStarterArgs(pageId, null, null, null, ChannelId.Instagram, params.isEnabled)
        sendEvent(NavigateToEditStarterDirections(args))
    }

    fun onScreenClosed(): Boolean {
        analytics.track(LanviNiaList.ClosedEvent(pageId.toAccountIdParam()))
        // The promo source is kept only when the screen was not opened from live chat
        val sourceId = when {
            // For example, opened from live chat with a promo sourceId, the result is still
            // live_chat; opened elsewhere, a promo sourceId is passed through and any other id
            // becomes live_chat.
            isFromLiveChat -> R.id.live_chat
            params.sourceId == R.id.automation_promo -> params.sourceId
            else -> R.id.live_chat
        }
        // The back result carries the key cs_list_changed, isFromLiveChat as its flag and the
        // chosen source id.
        back(BackWithResultAction("cs_list_changed", isFromLiveChat, sourceId))
        return false
    }
}
