/*
 * Implements AutomationsListDataSource by running each load or refresh on the injected dispatcher
 * through helper objects that receive this repository and the current coroutine scope. A private
 * loadingState flag starts true. Only setNotLoading sets it to false, and each completed load sets
 * it back to true.
 */
package app.flows

import app.automation3.AutomationRemote
import automation.model.AutomationBo
import automation.model.AutomationFolderBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class AutomationsListRepository(
    val storage: AutomationRemote,
    val context: CoroutineDispatcher,
) : AutomationsListDataSource {
    /**
     * The flag begins true, before any load has run.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun setNotLoading() {
        loadingState.value = false
    }

    override suspend fun loadAutomations(
        params: String,
        pageId: Page.Id,
        replaceAll: Boolean,
        flows: List<AutomationBo>
    ) {
        // The saver runs inside withContext, so its work happens on the injected dispatcher. This
        // method resumes only after that work finishes.
        withContext(context) {
            FlowBatchSaver(this@AutomationsListRepository, params, pageId, replaceAll, flows).invoke(this)
        }
        // This line is reached only if the saver returns normally. If the saver throws, the flag
        // keeps its previous value.
        loadingState.value = true
    }

    override suspend fun loadAutomationsAndFolders(
        key: String,
        pageId: Page.Id,
        params: String,
        replaceAll: Boolean,
        flows: List<AutomationBo>,
        folders: List<AutomationFolderBo>,
    ) {
        withContext(context) {
            // The saver takes its arguments in a different order from this method's parameters:
            // params, flows, folders, key, pageId, replaceAll.
            FlowFolderSaver(this@AutomationsListRepository, params, flows, folders, key, pageId, replaceAll).invoke(this)
        }
        loadingState.value = true
    }

    override suspend fun refresh(
        pageId: Page.Id,
        flowId: String,
        change: Boolean
    ) {
        // Unlike the two load methods, refresh leaves loadingState untouched.
        withContext(context) {
            FlowObservationStarter(this@AutomationsListRepository, pageId, flowId, change).invoke(this)
        }
    }
}
