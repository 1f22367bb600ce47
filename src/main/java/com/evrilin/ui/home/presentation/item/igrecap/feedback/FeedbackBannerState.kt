/*
 * Three values for a feedback banner's state: initial, negative or positive.
 */
package com.evrilin.ui.home.presentation.item.igrecap.feedback

enum class FeedbackBannerState {
    INITIAL,
    NEGATIVE_FEEDBACK,
    POSITIVE_FEEDBACK,
}
