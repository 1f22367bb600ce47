/*
 * Stores a page's new behaviour value in the local database when invoked, by running a
 * DatabaseWriteTask on the database behind the page DAO from the service's queue.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.conversation4.PageDaoImpl
import app.image.transition.DbHelper
import app.playback.DatabaseWriteTask

class LcBehaviorLambda(private val service: PageStore, private val pageId: Page.Id, private val newBehavior: Page.LcBehavior) {

    suspend operator fun invoke() {
        // The cast to PageDaoImpl is needed to reach its database; another DAO implementation
        // would throw here.
        val pageDao = service.queue.pageDao() as PageDaoImpl
        val operation = DatabaseWriteTask(25, newBehavior, pageId)
        DbHelper.perform(pageDao.database, false, true, operation)
    }
}
