/*
 * Exposes the stored filter of one page as a flow. observeFilters gets the DAO from the database,
 * turns the page id into its string form and builds a Room flow over the conversation_filters
 * table that runs FilterByPageQuery variant 0, then wraps it in a DispatchFlow together with this
 * source.
 */
package app.filter3;

import app.chat.compose.DispatchFlow;
import app.conversation.filter.ConversationFilterBo;
import app.conversation.filter.NoFilter;
import app.util7.ProtoUtils;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.Page;

public final class PageFilterSource {
    public final AppRoomDatabase database;

    public final ConversationFilterBo gsonLazy;

    public final Page.Id pageId;

    public PageFilterSource(Page.Id pageId, AppRoomDatabase appRoomDatabase) {
        pageId.getClass();
        appRoomDatabase.getClass();
        this.pageId = pageId;
        this.database = appRoomDatabase;
        // Builds a ConversationFilterBo around NoFilter at construction, before any row is read.
        NoFilter conversationFilterModel = new NoFilter(0);
        this.gsonLazy = new ConversationFilterBo(conversationFilterModel);
    }

    public final DispatchFlow observeFilters() {
        ConversationFilterDao searchDao = this.database.searchDao();
        String asStringId = this.pageId.asStringId();
        searchDao.getClass();
        asStringId.getClass();
        // Only the conversation_filters table is listed for the flow, and the query is the variant
        // without LIMIT 1.
        return new DispatchFlow(ProtoUtils.createRoomFlow(searchDao.database, false, new String[]{"conversation_filters"}, new FilterByPageQuery(asStringId, searchDao, 0)), this, 27);
    }
}
