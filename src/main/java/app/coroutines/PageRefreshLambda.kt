/*
 * Applies a PageBlockToggle with a false flag to one page, performing it on the database behind
 * the page DAO when invoked and returning nothing.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.compose5.PageBlockToggle
import app.conversation4.PageDaoImpl
import app.image.transition.DbHelper

class PageRefreshLambda(private val service: PageStore, private val pageId: Page.Id) {

    suspend operator fun invoke() {
        val pageDao = service.queue.pageDao() as PageDaoImpl
        val operation = PageBlockToggle(false, pageId, 2)
        DbHelper.perform(pageDao.database, false, true, operation)
    }
}
