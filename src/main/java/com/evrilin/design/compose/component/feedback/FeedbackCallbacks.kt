package com.evrilin.design.compose.component.feedback

/** What [Feedback] reports: the rating tapped, then the follow-up action after it. */
interface FeedbackCallbacks {
    fun onLikeClick()
    fun onDislikeClick()
    fun onGivePositiveFeedbackClick()
    fun onGiveNegativeFeedbackClick()
}
