/*
 * Drives the screen shown after a SyvoTro automation succeeds: each user action is logged to
 * analytics, a like or dislike is saved in AppPrefs, and navigation actions either pop back to the
 * builder graph with an "eb_result" result or open a feedback survey tab.
 */
package com.evrilin.ui.automations.syvotro.success

import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.syvotro.base.presentation.SyvoTroResultAction
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SyvoTroSuccessViewModel @AssistedInject constructor(
    @Assisted private val params: SyvoTroSuccessParams,
    private val analytics: Analytics,
    private val appPrefs: AppPrefs
) : BaseViewModel(),
    BackPressedViewModelDelegate,
    SyvoTroSuccessCallbacks {

    /**
     * Rating visibility is read from prefs once here; rating on this screen updates prefs but not
     * this state.
     */
    val state: StateFlow<SyvoTroSuccessVs> =
        MutableStateFlow(SyvoTroSuccessVs(!appPrefs.isSyvoTroRateGiven))

    init {
        // Nothing is tracked on open when the params have no automation type.
        params.automationType?.let { automationType ->
            analytics.trackSuccessScreenAutomationsOpened(params.pageId, automationType)
        }
    }

    /**
     * Back press shares the close path, logging the close event and returning the plain Success
     * result.
     */
    override fun onBackPressed(): Boolean {
        onCloseRequested()
        return false
    }

    override fun onCloseClick() {
        onCloseRequested()
    }

    /**
     * Same key and graph as closing, but SuccessAndGoToAutomations lets the receiver tell the two
     * exits apart.
     */
    override fun onActionClick() {
        analytics.trackSuccessScreenAutomationsClicked(params.pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                "eb_result",
                SyvoTroResultAction.SuccessAndGoToAutomations,
                R.id.easy_builder_graph,
                true
            )
        )
    }

    /**
     * Like and dislike both mark the rating as given, so later instances start with the rating
     * hidden.
     */
    override fun onLikeClick() {
        analytics.trackSuccessScreenRateLikeClicked(params.pageId)
        appPrefs.isSyvoTroRateGiven = true
    }

    override fun onDislikeClick() {
        analytics.trackSuccessScreenRateDislikeClicked(params.pageId)
        appPrefs.isSyvoTroRateGiven = true
    }

    override fun onGivePositiveFeedbackClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_easy_builder_positive_feedback_survey.toTextValueResource()))
    }

    override fun onGiveNegativeFeedbackClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_easy_builder_negative_feedback_survey.toTextValueResource()))
    }

    private fun onCloseRequested() {
        analytics.trackSuccessScreenCloseClicked(params.pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                "eb_result",
                SyvoTroResultAction.Success,
                R.id.easy_builder_graph,
                true
            )
        )
    }

    /**
     * Callers pass the params; Dagger supplies analytics and prefs.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SyvoTroSuccessParams): SyvoTroSuccessViewModel
    }
}
