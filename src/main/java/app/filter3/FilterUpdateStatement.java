/*
 * Binds a ConversationFilterDbo to an UPDATE of the conversation_filters row it identifies: the
 * five column values go into placeholders 1 to 5, and the page id again into placeholder 6 as the
 * WHERE key.
 */
package app.filter3;

import app.coroutines3.EntityInsertionAdapter;

import pagejson.FilterConditionsHolder;

import androidx.sqlite.SQLiteStatement;

public final class FilterUpdateStatement extends EntityInsertionAdapter {
    public final ConversationFilterDao owner;

    public FilterUpdateStatement(ConversationFilterDao conversationFilterDao) {
        this.owner = conversationFilterDao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        ConversationFilterDbo conversationFilterDbo = (ConversationFilterDbo) obj;
        statement.getClass();
        conversationFilterDbo.getClass();
        // The page id is bound twice, as the new value and as the key, so the update rewrites the
        // row in place and never moves it to another page id.
        String pageId = conversationFilterDbo.pageId;
        statement.bindText(1, pageId);
        String managerId = conversationFilterDbo.managerId;
        if (managerId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, managerId);
        }
        statement.bindLong(3, (long) conversationFilterDbo.openThreadCount);
        // Status and conditions are converted the same way as in FilterInsertStatement, so both
        // writers store the same text forms.
        statement.bindText(4, ConversationFilterDao.statusToString(this.owner, conversationFilterDbo.status));
        FilterConditionsHolder holder = (FilterConditionsHolder) this.owner.jsonLazy.getValue();
        String json = holder.filterConditionsAdapter.toJson(conversationFilterDbo.conditions);
        json.getClass();
        statement.bindText(5, json);
        statement.bindText(6, pageId);
    }

    @Override
    public final String createQuery() {
        // Placeholder 6 is the WHERE key bound last in bind.
        return "UPDATE `conversation_filters` SET `page_id` = ?,`manager_id` = ?,`open_thread_count` = ?,`status` = ?,`conditions` = ? WHERE `page_id` = ?";
    }
}
