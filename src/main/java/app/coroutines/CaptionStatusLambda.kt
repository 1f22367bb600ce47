/*
 * Writes a new caption status for one page to the local database when invoked, by running a
 * DatabaseWriteTask on the database behind the service's page DAO.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.conversation4.PageDaoImpl
import app.image.transition.DbHelper
import app.playback.DatabaseWriteTask

class CaptionStatusLambda(private val service: PageStore, private val pageId: Page.Id, private val newStatus: Page.CaptionStatus) {

    suspend operator fun invoke() {
        // The cast assumes the DAO is a PageDaoImpl; any other implementation throws
        // ClassCastException here.
        val pageDao = service.database.pageDao() as PageDaoImpl
        val operation = DatabaseWriteTask(24, newStatus, pageId)
        DbHelper.perform(pageDao.database, false, true, operation)
    }
}
