/*
 * Forwards each received page id into the owner's uriFlow, suspending until emit returns.
 */
package app.screens

import com.evrilin.domain.entity.Page

class PageIdCollector(
    private val owner: AppLaunchViewModel,
) : suspend (Page.Id) -> Unit {
    override suspend operator fun invoke(pageId: Page.Id) {
        owner.uriFlow.emit(pageId)
    }
}
