/*
 * Rewrites a page's stored conversation filter: reads it by page id, falls back to
 * pageStore.gsonLazy when none is stored, applies transform and writes the result back.
 */
package app.filter3

import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.domain.entity.Page
import app.conversation.filter.ConversationFilterBo

internal suspend fun AppRoomDatabase.updatePage(
    pageId: Page.Id,
    pageStore: PageFilterSource,
    transform: (ConversationFilterBo) -> ConversationFilterBo
) {
    val dao = searchDao()
    val id = pageId.asStringId()
    val oldFilterInDb = dao.getConversationFilterByPageId(id)
    val oldFilter = oldFilterInDb?.toBo() ?: pageStore.gsonLazy
    val newFilter = transform(oldFilter)
    searchDao().updateConversationFilter(newFilter.toDbo(pageId))
}
