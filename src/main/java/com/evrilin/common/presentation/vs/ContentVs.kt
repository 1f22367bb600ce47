/*
 * Models presentation state as loading, a data value, or an error carrying an EmptyVs.
 */
package com.evrilin.common.presentation.vs

import com.evrilin.common.presentation.emptyview.EmptyVs

sealed class ContentVs<out T> {

    object Loading : ContentVs<Nothing>()

    data class Data<T>(val value: T) : ContentVs<T>()

    data class Error(val data: EmptyVs) : ContentVs<Nothing>()
}
