/*
 * Pairs the page list with the selected id and drops the selection's second element.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page

class PageListCombiner {

    suspend fun combine(pages: List<Page>, selection: Pair<Page.Id, *>): Any {
        return Pair(pages, selection.first)
    }
}
