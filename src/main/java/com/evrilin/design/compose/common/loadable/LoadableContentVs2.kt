package com.evrilin.design.compose.common.loadable

/**
 * State of the content loading
 */
sealed class LoadableContentVs2<out T> {
    /**
     * Object when content is loading
     */
    object Loading : LoadableContentVs2<Nothing>()

    /**
     * Content loaded successfully
     */
    data class Content<T>(val value: T) : LoadableContentVs2<T>()
}
