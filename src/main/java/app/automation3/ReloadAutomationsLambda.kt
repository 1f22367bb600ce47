/*
 * Callable wrapper that forwards its stored arguments to loadAutomations, with path as the title.
 */
package app.automation3

import com.evrilin.domain.entity.Page

private class ReloadAutomationsLambda(
    private val repository: PageRepositoryImpl,
    private val path: String,
    private val pageId: Page.Id,
    private val isRoot: Boolean,
    private val items: ArrayList<AutomationDBo>,
) {
    suspend operator fun invoke() {
        // isRoot decides whether the namespace is emptied before items are inserted.
        repository.loadAutomations(
            title = path,
            pageId = pageId,
            isRoot = isRoot,
            items = items,
        )
    }
}
