/*
 * Holds a stored composable lambda that draws RecapFeedbackBanner at full width with
 * RecapFeedbackBannerCallbacks.Empty, so none of its clicks has any effect.
 */
package com.evrilin.ui.home.presentation.item.igrecap.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$RecapFeedbackBannerKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        RecapFeedbackBanner(
            modifier = Modifier.fillMaxWidth(),
            callbacks = RecapFeedbackBannerCallbacks.Empty,
        )
    }
}
