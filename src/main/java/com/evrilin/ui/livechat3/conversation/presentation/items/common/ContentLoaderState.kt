/*
 * Three display states for ContentLoader: an idle icon, indeterminate loading, or fractional
 * progress.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.annotation.DrawableRes

sealed class ContentLoaderState {
    data class Idle(@DrawableRes val idleIcon: Int) : ContentLoaderState()
    object Loading : ContentLoaderState()
    data class LoadingProgress(val progress: Float) : ContentLoaderState()
}
