/*
 * Converts ContentBo to ContentVs2 in the same way as the ContentVs version; an absent onLoading
 * or onError yields the default Loading, or an Error built by toEmptyVs2.
 */
@file:JvmName("ContentVs2ExKt")

package com.evrilin.common.presentation.vs2

import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.base.ContentVs2
import com.evrilin.domain.entity.ContentBo

fun <T : Any, R : Any> ContentBo<T>.flatMapToVs(
    onLoading: (() -> ContentVs2<R>)? = null,
    onError: ((Throwable) -> ContentVs2<R>)? = null,
    onData: (T) -> ContentVs2<R>
): ContentVs2<R> = when (this) {
    ContentBo.Loading -> onLoading?.invoke() ?: ContentVs2.Loading
    is ContentBo.Error -> onError?.invoke(throwable) ?: ContentVs2.Error(throwable.toEmptyVs2())
    is ContentBo.Data -> onData.invoke(value)
}
