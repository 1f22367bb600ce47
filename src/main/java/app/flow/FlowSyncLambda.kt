/*
 * Builds a PairingFlow from paging params supplied by the caller, paired with the folder, passing
 * 0 where FolderLoadLambda passes 1.
 */
package app.flow

import app.flow.ops.TagParams
import app.messaging.AutomationFolder

class FolderFlowLambda(private val viewModel: SelectFlowViewModel) : suspend (Pair<AutomationFolder, TagParams>) -> PairingFlow {
    override suspend fun invoke(pair: Pair<AutomationFolder, TagParams>): PairingFlow {
        val (folder, params) = pair
        return PairingFlow(viewModel.paramsHolder.flowPagingWithStatus(params), folder, 0)
    }
}
