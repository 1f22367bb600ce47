/*
 * Writes a batch of conversation and label changes to the given database through a fixed sequence
 * of DAO calls, then runs the read sync for each conversation in the batch.
 */
package app.conversation3

import app.conversation.LabelRef
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.data.db.dbo.ConversationDbo
import com.evrilin.domain.entity.Page

class DeleteConversationLabelsLambda(
    private val dbos: ArrayList<ConversationDbo>,
    private val deleteLabels: Boolean,
    private val pageId: Page.Id,
    private val repository: LabelRef,
    private val labelIds: ArrayList<*>,
    private val userIds: ArrayList<*>,
    private val crossRefs: ArrayList<*>,
) {
    suspend operator fun invoke(database: AppRoomDatabase) {
        database.filterDao().updateConversations(dbos)
        // Aliases for this page and reference are deleted only when deleteLabels is set, and
        // always before the inserts below.
        if (deleteLabels) {
            database.locationDao().deleteAliases(
                pageId,
                repository,
            )
        }
        database.locationDao().insertAliases(labelIds)
        database.cacheDao().deleteCrossRefsByUsers(pageId, userIds)
        database.cacheDao().insertAliases(crossRefs)

        dbos.forEach {
            ConversationReadSync.syncConversationRead(database, it)
        }
    }
}
