/*
 * Runs a PageQuery for one page id on the database behind the page DAO when invoked; no query
 * result is returned to the caller.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.conversation.PageQuery
import app.conversation4.PageDaoImpl
import app.image.transition.DbHelper

class PageLoadLambda(private val service: PageStore, private val pageId: Page.Id) {

    suspend operator fun invoke() {
        val pageDao = service.queue.pageDao() as PageDaoImpl
        val task = PageQuery(pageId, 2)
        DbHelper.perform(pageDao.database, false, true, task)
    }
}
