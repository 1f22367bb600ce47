/*
 * Exposes a content flow as a flow of only its Data values by collecting the source through
 * ContentDataCollector.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentDataFlow(
    private val flow: Flow<ContentBo>,
) : Flow<ContentBo.Data> {

    override suspend fun collect(collector: FlowCollector<ContentBo.Data>) =
        flow.collect(ContentDataCollector(collector))

}
