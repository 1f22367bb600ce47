/*
 * Forwards each upstream value downstream as its Page id; a non-Page value throws
 * ClassCastException at the cast.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class PageIdCollector<T>(private val downstream: FlowCollector<Page.Id>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as Page).id)
    }
}
