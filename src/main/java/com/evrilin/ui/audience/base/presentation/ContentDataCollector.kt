/*
 * Wraps a collector so that only the Data variant of content values reaches it.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.FlowCollector

class ContentDataCollector(
    private val collector: FlowCollector<ContentBo.Data>
) : FlowCollector<ContentBo> {

    override suspend fun emit(value: ContentBo) {
        // Other variants are dropped without any signal.
        if (value is ContentBo.Data) {
            collector.emit(value)
        }
    }

}
