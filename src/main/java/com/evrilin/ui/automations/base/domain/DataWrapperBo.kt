/*
 * Holds either a successful value or a throwable, covariant in T.
 */
package com.evrilin.ui.automations.base.domain

sealed class DataWrapperBo<out T> {
    data class Data<out T>(val value: T) : DataWrapperBo<T>()
    data class Error(val error: Throwable) : DataWrapperBo<Nothing>()
}
