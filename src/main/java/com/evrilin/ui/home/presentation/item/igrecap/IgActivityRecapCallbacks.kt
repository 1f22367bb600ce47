/*
 * Defines the events a recap item reports: a time-scope choice, plus the like, dislike and
 * tell-more actions inherited from the feedback banner callbacks.
 */
package com.evrilin.ui.home.presentation.item.igrecap

import com.evrilin.ui.home.domain.HomeDataBo
import com.evrilin.ui.home.presentation.item.igrecap.feedback.RecapFeedbackBannerCallbacks

interface IgActivityRecapCallbacks : RecapFeedbackBannerCallbacks {

    fun onIgActivityRecapTimeScopeSelected(timeScope: HomeDataBo.IgActivityRecap.TimeScope)

    companion object {
        // Ignores every event. The sample items in ComposableSingletons use it.
        val Empty: IgActivityRecapCallbacks = object : IgActivityRecapCallbacks {

            override fun onIgActivityRecapTimeScopeSelected(timeScope: HomeDataBo.IgActivityRecap.TimeScope) {
                // no-op
            }

            override fun onRecapFeedbackBannerLikeClick() {
                // no-op
            }

            override fun onRecapFeedbackBannerDislikeClick() {
                // no-op
            }

            override fun onRecapFeedbackBannerTellMoreClick() {
                // no-op
            }
        }
    }
}
