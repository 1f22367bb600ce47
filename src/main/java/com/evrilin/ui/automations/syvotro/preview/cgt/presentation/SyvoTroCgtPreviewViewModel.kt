/*
 * Drives the preview screen for a CGT automation. It builds a first view state from the screen
 * params, then rebuilds it once the page's connected Instagram channel loads, adding the username
 * and avatar. User actions arrive through the callbacks interface: go-live creates the automation
 * and update edits an existing one. Each request sets the action button to loading while it runs
 * and back to enabled when it ends, then navigates or shows a snackbar. Every action first sends
 * an analytics event keyed by the page id.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.presentation.SyvoTroResultAction
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewVs
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessParams
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC
import com.evrilin.ui.page.channels.domain.getConnectedChannel
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.mobile.analytics.Analytics
import com.evrilin.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * The assisted Factory supplies params from the caller, while the other dependencies are injected.
 */
class SyvoTroCgtPreviewViewModel @AssistedInject constructor(
    @Assisted val params: SyvoTroCgtPreviewParams,
    private val loadConnectedChannelsUC: LoadConnectedChannelsUC,
    private val repository: SyvoTroRepository,
    private val appPrefs: AppPrefs,
    private val mapper: SyvoTroCgtPreviewMapper,
    private val analytics: Analytics,
) : BaseViewModel(),
    BackPressedViewModelDelegate,
    SyvoTroCgtPreviewCallbacks {

    @AssistedFactory
    interface Factory {
        fun create(params: SyvoTroCgtPreviewParams): SyvoTroCgtPreviewViewModel
    }

    /**
     * Kotlin runs property initializers in declaration order, so _state already holds a value
     * before init starts loading.
     */
    private val _state = MutableStateFlow(getInitialState())
    val state: StateFlow<SyvoTroCgtPreviewVs> = _state

    init {
        loadIgAccountInfo()
    }

    /**
     * Logs the back event, then lets the BackPressedViewModelDelegate implementation decide the
     * returned Boolean.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackSyvoTroPreviewBackClicked(params.pageId)

        return super<BackPressedViewModelDelegate>.onBackPressed()
    }

    /**
     * The toolbar icon logs the same event as system back, but always dispatches Back directly.
     */
    override fun onNavigationIconClick() {
        analytics.trackSyvoTroPreviewBackClicked(params.pageId)

        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * The repository flow only runs once launchIn collects it in viewModelScope, so clearing the
     * ViewModel cancels the request.
     */
    override fun onGoLiveClick() {
        analytics.trackSyvoTroPreviewGoLiveClicked(params.pageId)

        repository.createCgtAutomation(params.pageId, params.syvoTroType, params.config)
            .onContentLoading {
                _state.update { it.copy(actionButtonState = TextButtonState.Loading) }
            }.onContentData<Unit> {
                // The first-use flag is cleared only after a successful create, never on error.
                appPrefs.isFirstSyvoTroUse = false

                _state.update { it.copy(actionButtonState = TextButtonState.Enabled) }

                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.syvoTroSuccess,
                        params = SyvoTroSuccessParams(params.pageId, automationType = null),
                    )
                )
            }.onContentError {
                // Re-enabling the button lets the user retry, and the error is turned into
                // snackbar text.
                _state.update { it.copy(actionButtonState = TextButtonState.Enabled) }

                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }.launchIn(viewModelScope)
    }

    /**
     * Only Update preview mode carries a namespace; in any other mode this returns before tracking
     * or sending a request.
     */
    override fun onUpdateClick() {
        val namespace =
            ((params.previewMode as? SyvoTroCgtPreviewParams.PreviewMode.Update)?.namespace) ?: return

        analytics.trackSyvoTroPreviewUpdateClicked(params.pageId, namespace, true)

        repository.editCgtAutomation(params.pageId, namespace, params.config, params.syvoTroType)
            .onContentLoading {
                _state.update { it.copy(actionButtonState = TextButtonState.Loading) }
            }.onContentData<Unit> {
                _state.update { it.copy(actionButtonState = TextButtonState.Enabled) }

                // The saved-changes snackbar is dispatched before the back navigation, so both
                // actions are queued in that order.
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        R.string.automation_list_changes_saved_title.toTextValueResource()
                    )
                )

                // Returns SuccessAction under the "eb_result" key to the easy_builder_graph
                // destination, so the caller can react to the finished edit.
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        "eb_result",
                        SyvoTroResultAction.Success,
                        R.id.easy_builder_graph,
                        true,
                    )
                )
            }.onContentError {
                _state.update { it.copy(actionButtonState = TextButtonState.Enabled) }

                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }.launchIn(viewModelScope)
    }

    /**
     * Tab selection is only tracked; the selected tab is not written into state.
     */
    override fun onTabSelected(tab: SyvoTroCgtPreviewTab) {
        analytics.trackSyvoTroPreviewSegmentClicked(params.pageId, tab)
    }

    /**
     * For example, if the page has no connected Instagram channel, the mapped value is null, and
     * updateState builds the state with a null username and avatar.
     */
    private fun loadIgAccountInfo() {
        loadConnectedChannelsUC(params.pageId, true)
            .mapContentData { it.getConnectedChannel(ChannelConnectionBo.Id.INSTAGRAM) }
            .onContentData(::updateState)
            .launchIn(viewModelScope)
    }

    /**
     * The update lambda ignores the current state, so any actionButtonState set earlier is
     * replaced by whatever the mapper returns.
     */
    private fun updateState(igStatus: ChannelConnectionBo.Status.Connected?) {
        _state.update {
            mapper.mapState(
                config = params.config,
                initialTab = params.initialTab,
                previewMode = params.previewMode,
                postData = params.postData,
                username = igStatus?.name,
                userAvatarUrl = igStatus?.avatarUrl,
            )
        }
    }

    /**
     * Same mapping as updateState but without username or avatar, so those come from the mapper's
     * defaults until the channel load finishes.
     */
    private fun getInitialState(): SyvoTroCgtPreviewVs {
        return mapper.mapState(
            config = params.config,
            initialTab = params.initialTab,
            previewMode = params.previewMode,
            postData = params.postData,
        )
    }
}
