/*
 * Maps each folder emitted by the source flow to a function that calls openFolder with that folder
 * on whatever CufsContext it receives. Each collect runs the source again.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenFolderFlow(private val source: Flow<CufFolderBo>) : Flow<(CufsContext) -> CufsContext> {
    override suspend fun collect(collector: FlowCollector<(CufsContext) -> CufsContext>) {
        source.collect {
            // The lambda captures the folder emitted here, so each emitted function opens its own
            // folder.
            collector.emit({ ctx: CufsContext -> ctx.openFolder(it) })
        }
    }
}
