/*
 * Helpers that read, build and transform DataWrapperBo: converting a Result, and mapping the value
 * or the error while passing the other case through unchanged.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.util.Result

/**
 * Returns null for Error, so a caller cannot tell an error apart from a Data holding null.
 */
internal fun <T> DataWrapperBo<T>.getValueOrNull(): T? {
    return (this as? DataWrapperBo.Data<T>)?.value
}

internal fun <T> Result<T>.toDataWrapperBo(): DataWrapperBo<T> {
    return if (isSuccess) {
        DataWrapperBo.Data(value = getOrNull()!!)
    } else {
        DataWrapperBo.Error(error = exceptionOrNull()!!)
    }
}

internal fun <T, R> DataWrapperBo<T>.mapData(func: (T) -> R): DataWrapperBo<R> {
    return when (this) {
        is DataWrapperBo.Data<T> -> DataWrapperBo.Data(func(value))
        is DataWrapperBo.Error -> this
    }
}

internal fun <T> DataWrapperBo<T>.mapError(func: (Throwable) -> Throwable): DataWrapperBo<T> {
    return when (this) {
        is DataWrapperBo.Data<T> -> this
        is DataWrapperBo.Error -> DataWrapperBo.Error(func(error))
    }
}
