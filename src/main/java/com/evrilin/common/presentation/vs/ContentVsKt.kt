/*
 * Extension functions convert ContentBo states into ContentVs or ContentVs2 and transform
 * ContentVs data, passing Loading and Error through so that only Data runs the caller's mapper.
 */
@file:JvmName("ContentVsKt")

package com.evrilin.common.presentation.vs

import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.base.ContentVs2
import com.evrilin.domain.entity.ContentBo

/**
 * Error is returned as the same instance, because its type parameter is Nothing and so it already
 * fits ContentVs<R>.
 */
fun <T : Any, R : Any> ContentVs<T>.map(onData: (T) -> R): ContentVs<R> {
    return when (this) {
        is ContentVs.Data -> ContentVs.Data(onData.invoke(value))
        ContentVs.Loading -> ContentVs.Loading
        is ContentVs.Error -> this
    }
}

fun <T : Any, R : Any> ContentBo<T>.flatMapToVs(
    onLoading: (() -> ContentVs<R>)? = null,
    onError: ((Throwable) -> ContentVs<R>)? = null,
    onData: (T) -> ContentVs<R>
): ContentVs<R> = when (this) {
    // When a callback is absent, its state falls back to the default; onData chooses the whole
    // result, so it may even return Loading or Error.
    ContentBo.Loading -> onLoading?.invoke() ?: ContentVs.Loading
    is ContentBo.Error -> onError?.invoke(throwable) ?: ContentVs.Error(throwable.toEmptyVs())
    is ContentBo.Data -> onData.invoke(value)
}

fun <T : Any, R : Any> ContentBo<T>.mapToVs(onData: (T) -> R): ContentVs<R> = when (this) {
    ContentBo.Loading -> ContentVs.Loading
    is ContentBo.Error -> ContentVs.Error(throwable.toEmptyVs())
    is ContentBo.Data -> ContentVs.Data(onData.invoke(value))
}

fun <T : Any, R : Any> ContentBo<T>.mapToVs2(onData: (T) -> R): ContentVs2<R> = when (this) {
    ContentBo.Loading -> ContentVs2.Loading
    is ContentBo.Error -> ContentVs2.Error(throwable.toEmptyVs2())
    is ContentBo.Data -> ContentVs2.Data(onData.invoke(value))
}

/**
 * Gives null for both Loading and Error, so callers cannot tell those two apart through this
 * property.
 */
val <T : Any> ContentVs<T>.dataOrNull: T?
    get() = if (this is ContentVs.Data) this.value else null
