/*
 * Flat-map step that runs the refresh-permissions use case for a page ID and relays all of its
 * emissions downstream.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RefreshPermissionsFlatMapAction(private val viewModel: MessageListViewModel2) {
    suspend operator fun invoke(collector: FlowCollector<Any>, id: Page.Id) {
        val flow = viewModel.refreshPermissionsUC(id)
        collector.emitAll(flow)
    }
}
