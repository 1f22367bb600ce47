/*
 * Sealed set of states ContentLoader renders: indeterminate loading, idle with a drawable resource
 * id, or loading with a progress fraction.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.annotation.DrawableRes

sealed class ContentLoaderState {

    object Loading : ContentLoaderState()

    data class Idle(
        @DrawableRes val idleIcon: Int,
    ) : ContentLoaderState()

    data class LoadingProgress(
        val progress: Float,
    ) : ContentLoaderState()
}
