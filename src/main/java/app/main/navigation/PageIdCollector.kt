/*
 * Sends each pair's page id to the settings store's receiver as a PageIdEvent and drops the second
 * element.
 */
package app.main.navigation

import app.flow9.PageIdEvent
import com.evrilin.domain.entity.Page

class PageIdCollector(private val viewModel: MainViewModel) {

    suspend fun collect(pair: Pair<Page.Id, *>) {
        viewModel.settingsStore.receiver.tryEmit(PageIdEvent(pair.first))
    }
}
