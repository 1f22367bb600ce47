package app.flow

import app.messaging.AutomationFolder

/**
 * backStack is replaced as a whole, so anything holding the previous value keeps the old stack.
 */
class PushFolderLambda(private val viewModel: SelectFlowViewModel) : suspend (AutomationFolder) -> Unit {
    override suspend fun invoke(folder: AutomationFolder) {
        // Puts the folder on top of the previous stack entry.
        viewModel.backStack = a3.g_2(viewModel.backStack, folder)
    }
}
