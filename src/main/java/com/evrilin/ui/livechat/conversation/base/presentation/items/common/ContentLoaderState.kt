/*
 * States for ContentLoader: indeterminate loading, loading with a progress fraction, or idle with
 * a drawable resource icon.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.annotation.DrawableRes

sealed class ContentLoaderState {
    object Loading : ContentLoaderState()
    data class LoadingProgress(val progress: Float) : ContentLoaderState()
    data class Idle(@DrawableRes val idleIcon: Int) : ContentLoaderState()
}
