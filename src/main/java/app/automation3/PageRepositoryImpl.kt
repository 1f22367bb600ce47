/*
 * Writes automation, folder and page records to a Room database through the AutomationRemote
 * interface. Each mutating method is a suspend function that builds one query or action object
 * holding its arguments and passes it to DbHelper.execute, always with the same client and the
 * same two flags, so each method issues exactly one call and returns nothing. The companion object
 * turns stored strings back into PostType, AutomationStatus and BuilderKind, and fails through
 * Preconditions on any value it does not list.
 */
package app.automation3

import app.conversation4.StoredQueryFunction
import app.conversation.ConversationLabelQuery
import app.conversation.PageQuery
import androidx.room.RoomDatabase
import com.evrilin.domain.entity.Page
import database.DbHelper
import automation.model.AutomationStatus
import automation.model.PostType
import validation.Preconditions

internal class PageRepositoryImpl(
    val client: RoomDatabase
) : AutomationRemote {

    private val localCache = AutomationInsertAdapter()
    private val remoteSource = AutomationFolderInsertAdapter()

    suspend fun updatePageName(id: Page.Id, name: String) {
        DbHelper.execute(client, false, true, StoredQueryFunction(3, id, name))
    }

    override suspend fun deleteAutomationsInNamespace(pageId: Page.Id, namespace: String) {
        DbHelper.execute(client, false, true, StoredQueryFunction(3, pageId, namespace))
    }

    override suspend fun deleteAutomationsInPath(pageId: Page.Id, namespace: String, path: String) {
        DbHelper.execute(client, false, true, AutomationWriteAction(pageId, namespace, path))
    }

    override suspend fun deleteAutomation(name: String, pageId: Page.Id, path: String) {
        DbHelper.execute(client, false, true, AutomationWriteAction(name, pageId, path))
    }

    override suspend fun deleteAllFolders(pageId: Page.Id) {
        DbHelper.execute(client, false, true, PageQuery(pageId, 5))
    }

    override suspend fun deleteFoldersInPath(pageId: Page.Id, path: String) {
        DbHelper.execute(client, false, true, StoredQueryFunction(5, pageId, path))
    }

    override suspend fun insertAutomations(items: List<AutomationDBo>) {
        // The action receives this repository as well as the list. The trailing number tells the
        // two inserts apart: 1 here and 0 in insertFolders.
        DbHelper.execute(client, false, true, AutomationReplaceAction(this, items, 1))
    }

    override suspend fun insertFolders(folders: List<AutomationFolderDBo>) {
        DbHelper.execute(client, false, true, AutomationReplaceAction(this, folders, 0))
    }

    override suspend fun updateFolderItemsCount(itemsCount: Long, pageId: Page.Id, path: String) {
        DbHelper.execute(client, false, true, ConversationLabelQuery(itemsCount, pageId, path))
    }

    companion object {

        /**
         * Matching is exact and case-sensitive: "Image" gives PostType.Image, while "image"
         * reaches Preconditions.fail. The "Unknown" string maps to its own constant and is not a
         * fallback for unmatched input.
         */
        fun parseMediaType(param: String): PostType {
            return when (param) {
                "Image" -> PostType.Image
                "Video" -> PostType.Video
                "Carousel" -> PostType.Carousel
                "Unknown" -> PostType.Unknown
                else -> Preconditions.fail("Can't convert value to enum, unknown value: " + param)
            }
        }

        fun parseStatus(param: String): AutomationStatus {
            return when (param) {
                "Live" -> AutomationStatus.Live
                "Draft" -> AutomationStatus.Draft
                "Stopped" -> AutomationStatus.Stopped
                "Unknown" -> AutomationStatus.Unknown
                else -> Preconditions.fail("Can't convert value to enum, unknown value: " + param)
            }
        }

        /**
         * Unlike the two parsers above, there is no "Unknown" case here, so any value other than
         * these two strings fails.
         */
        fun parseBuilderType(param: String): BuilderKind {
            return when (param) {
                "BasicBuilder" -> BuilderKind.BasicBuilder
                "WebSyvoTro" -> BuilderKind.WebSyvoTro
                else -> Preconditions.fail("Can't convert value to enum, unknown value: " + param)
            }
        }

    }

}
