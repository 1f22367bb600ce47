/*
 * Declares the three click handlers a recap feedback banner calls, for like, dislike and
 * tell-more.
 */
package com.evrilin.ui.home.presentation.item.igrecap.feedback

interface RecapFeedbackBannerCallbacks {
    fun onRecapFeedbackBannerLikeClick()
    fun onRecapFeedbackBannerDislikeClick()
    fun onRecapFeedbackBannerTellMoreClick()

    companion object {
        // A single shared instance whose handlers all do nothing, for use where clicks need no
        // reaction.
        val Empty: RecapFeedbackBannerCallbacks = object : RecapFeedbackBannerCallbacks {
            override fun onRecapFeedbackBannerLikeClick() {}
            override fun onRecapFeedbackBannerDislikeClick() {}
            override fun onRecapFeedbackBannerTellMoreClick() {}
        }
    }
}
