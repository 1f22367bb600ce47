/*
 * Asks the page storage to set the page's name to the fixed value recent_automations. No data is
 * read or returned; the call only updates the page name.
 */
package app.flows

import app.automation3.PageRepositoryImpl
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class RecentAutomationsLoader(
    private val repository: AutomationsListRepository,
    private val pageId: Page.Id,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        (repository.storage as PageRepositoryImpl).updatePageName(
            pageId = pageId,
            name = "recent_automations",
        )
    }
}
