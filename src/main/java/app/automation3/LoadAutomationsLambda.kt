/*
 * Callable wrapper that clears one path of a page by calling syncAutomations with the fixed title
 * "automations_list".
 */
package app.automation3

import com.evrilin.domain.entity.Page

private class LoadAutomationsLambda(
    private val repository: PageRepositoryImpl,
    private val pageId: Page.Id,
    private val path: String,
) {
    suspend operator fun invoke() {
        repository.syncAutomations("automations_list", pageId, path)
    }
}
