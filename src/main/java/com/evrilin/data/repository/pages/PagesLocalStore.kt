/*
 * Stores pages in AppDatabase and moves database work onto the database dispatcher. Callers can
 * observe all pages, pages grouped, or one page. Writes either replace the whole set, insert one
 * page, clear everything, or flip one channel's turnedOn flag by reading and rewriting the page's
 * channels inside a transaction.
 */
package com.evrilin.data.repository.pages

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

class PagesLocalStore @Inject constructor(
    val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
){
    /**
     * @param byGroups true to observe the pages by groups
     */
    suspend fun observePages(byGroups: Boolean): Flow<List<Page>> = withContext(dbDispatcher) {
        // Only the creation of the flow runs inside withContext here; unlike observePage, no
        // flowOn is applied to the returned flow.
        if (byGroups) db.pagesDao.observePagesByGroups()
        else db.pagesDao.observePages()
    }

    /**
     * filterNotNull drops emissions while the page is missing, and distinctUntilChanged skips
     * repeats of an equal page, so collectors see only changes.
     */
    fun observePage(pageId: Page.Id): Flow<Page> =
        db.pagesDao.observePage(pageId)
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(dbDispatcher)

    suspend fun save(pages: List<Page>) {
        withContext(dbDispatcher) {
            db.transaction {
                // Deleting before inserting inside one transaction makes the list a full
                // replacement, so pages absent from it are removed.
                db.pagesDao.deleteAll()
                db.pagesDao.insert(pages)
            }
        }
    }

    suspend fun save(page: Page) {
        withContext(dbDispatcher) {
            db.transaction {
                db.pagesDao.insert(page)
            }
        }
    }

    suspend fun clear() {
        withContext(dbDispatcher) { db.pagesDao.deleteAll() }
    }

    /**
     * Update one channel in the Page.channels by pageId
     */
    suspend fun updateChannel(pageId: Page.Id, channel: ChannelId, isConnected: Boolean) {
        withContext(dbDispatcher) {
            db.transaction {
                val pagesDao = db.pagesDao
                // An unknown pageId ends the transaction without writing anything.
                val page = pagesDao.findById(pageId) ?: return@transaction
                // Channel types not listed fall through to the unchanged channels, which are still
                // written back by updateChannels.
                val channels = when(channel) {
                    is ChannelId.Facebook ->  page.channels.copy(fb = page.channels.fb.copy(turnedOn = isConnected))
                    is ChannelId.Instagram -> page.channels.copy(instagram = page.channels.instagram.copy(turnedOn = isConnected))
                    is ChannelId.Whatsapp -> page.channels.copy(whatsApp = page.channels.whatsApp.copy(turnedOn = isConnected))
                    is ChannelId.Sms -> page.channels.copy(sms = page.channels.sms.copy(turnedOn = isConnected))
                    is ChannelId.TikTok -> page.channels.copy(tiktok = page.channels.tiktok.copy(turnedOn = isConnected))
                    else -> page.channels
                }
                pagesDao.updateChannels(pageId, channels)
            }
        }
    }
}
