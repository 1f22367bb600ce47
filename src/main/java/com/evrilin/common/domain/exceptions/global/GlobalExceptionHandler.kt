/*
 * Mixin that gives implementers extensions running a callback only for GlobalException errors; the
 * Flow variant applies the same check to each error passed to onContentError.
 */
package com.evrilin.common.domain.exceptions.global

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.exceptions.pro.GlobalException
import kotlinx.coroutines.flow.Flow

interface GlobalExceptionHandler {

    fun <T> Flow<ContentBo<T>>.onGlobalException(block: (GlobalException) -> Unit): Flow<ContentBo<T>> =
        onContentError { it.onGlobalException(block) }

    fun Throwable.onGlobalException(block: (GlobalException) -> Unit) {
        if (isGlobalException()) {
            // The cast succeeds because the type was just checked; other throwables are ignored.
            block(this as GlobalException)
        }
    }
}
