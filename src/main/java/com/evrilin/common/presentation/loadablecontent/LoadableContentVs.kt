/*
 * Sealed state for content that is either still loading, optionally with a progress color, or
 * loaded with a value.
 */
package com.evrilin.common.presentation.loadablecontent

import com.evrilin.design.value.ColorValue

sealed class LoadableContentVs<out T> {

    data class Loading<out T>(
        val progressColor: ColorValue? = null
    ) : LoadableContentVs<T>()

    data class Content<out T>(val value: T) : LoadableContentVs<T>()
}
