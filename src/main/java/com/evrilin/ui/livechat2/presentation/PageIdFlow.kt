/*
 * Maps a Flow of Page to a Flow of their ids, collecting upstream only when this flow is
 * collected.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageIdFlow(private val upstream: Flow<Page>) : Flow<Page.Id> {

    override suspend fun collect(collector: FlowCollector<Page.Id>) {
        upstream.collect(PageIdCollector(collector))
    }
}
