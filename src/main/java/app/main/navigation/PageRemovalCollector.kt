/*
 * Removes each collected page's id from the session helper's pages.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page

class PageRemovalCollector(private val viewModel: MainViewModel) {

    suspend fun collect(page: Page) {
        viewModel.sessionHelper.pages.remove(page.id)
    }
}
