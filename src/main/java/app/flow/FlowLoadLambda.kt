/*
 * Maps a folder to a PairingFlow that pages the folder's flows for the view model's page without a
 * limit, passing 1 as the third argument.
 */
package app.flow

import app.flow.ops.TagParams
import app.messaging.AutomationFolder
import app.messaging.NoLimit

class FolderLoadLambda(private val viewModel: SelectFlowViewModel) : suspend (AutomationFolder) -> PairingFlow {
    override suspend fun invoke(folder: AutomationFolder): PairingFlow =
        PairingFlow(
            viewModel.paramsHolder.flowPagingWithStatus(TagParams(viewModel.pageId, folder.id, NoLimit)),
            folder,
            1
        )
}
