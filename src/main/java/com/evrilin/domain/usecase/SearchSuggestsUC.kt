package com.evrilin.domain.usecase

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Drops Loading emissions, so downstream collectors see only non-loading states.
 */
private fun <T> Flow<ContentBo<T>>.ignoreLoadingState(): Flow<ContentBo<T>> = filter { it !is ContentBo.Loading }
