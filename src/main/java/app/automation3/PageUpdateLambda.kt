/*
 * Holds a page id, name, tag and timestamp so that a later call can forward them unchanged to the
 * repository's updateStatistics.
 */
package app.automation3

import com.evrilin.domain.entity.Page

private class PageUpdateLambda(
    private val repository: PageRepositoryImpl,
    private val pageId: Page.Id,
    private val name: String,
    private val tag: String,
    private val timestamp: Long
) {

    suspend operator fun invoke() {
        repository.updateStatistics(pageId, name, tag, timestamp)
    }

}
