package com.evrilin.common.presentation.vs

import com.evrilin.domain.entity.ContentBo

/**
 * [flatMapToVs] under the name the education and select-tag/sequence screens call it by: loading and
 * errors get the default states, data goes through [dataMapper].
 */
fun <T : Any, R : Any> ContentBo<T>.toVs(dataMapper: (T) -> ContentVs<R>): ContentVs<R> =
    flatMapToVs(onData = dataMapper)
