package com.evrilin.domain.entity

/**
 * Covariant in T, so Error and Loading (typed Nothing) fit any ContentBo<T>.
 */
sealed class ContentBo<out T> {

    data class Data<T>(val value: T) : ContentBo<T>()

    data class Error(val throwable: Throwable) : ContentBo<Nothing>()

    object Loading : ContentBo<Nothing>()
}
