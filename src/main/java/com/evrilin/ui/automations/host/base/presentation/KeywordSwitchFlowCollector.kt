/*
 * Receives each keyword switch result and forwards it downstream as a pair with the keyword id, in
 * the order the source emits.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/** Collector helper for keyword switch flow mapping */
internal class KeywordSwitchFlowCollector(
    private val collector: FlowCollector<Pair<ContentBo<Boolean>, Long>>,
    private val params: SwitchKeywordUC.Params,
) : FlowCollector<ContentBo<Boolean>> {

    override suspend fun emit(value: ContentBo<Boolean>) {
        // Params is fixed at construction, so every value is paired with the same id; any
        // exception thrown downstream propagates back into the source flow.
        collector.emit(value to params.keywordId)
    }
}
