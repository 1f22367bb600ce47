/*
 * Splits a page id and cause pair, then re-emits into the collector every value of the view
 * model's loadCufsUC flow for them.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class FlatMapLoadCufs(private val viewModel: EditCufsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, it: Pair<Page.Id, EditCufCause>) {
        val (pageId, cause) = it
        collector.emitAll(
            viewModel.loadCufsUC(pageId, cause) )
    }
}
