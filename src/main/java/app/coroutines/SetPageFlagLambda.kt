/*
 * Writes a new flag value for one page by performing a PageUpdateAction on the page DAO's database
 * during this call, without going through the queue.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.conversation4.PageDaoImpl
import app.image.transition.DbHelper

class SetPageFlagLambda(private val service: PageStore, private val pageId: Page.Id, private val newFlag: Int) {

    suspend operator fun invoke() {
        val pageDao = service.queue.pageDao() as PageDaoImpl
        val operation = PageUpdateAction(newFlag, 1, pageId)
        DbHelper.perform(pageDao.database, false, true, operation)
    }
}
