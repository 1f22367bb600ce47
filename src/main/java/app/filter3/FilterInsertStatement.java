/*
 * Binds a ConversationFilterDbo to an INSERT into conversation_filters: q supplies the SQL and j
 * fills its five placeholders in column order, writing status as text and conditions as JSON
 * through the owner DAO's holder.
 */
package app.filter3;

import com.google.android.gms.internal.measurement.z3_2;

import pagejson.FilterConditionsHolder;

import androidx.sqlite.SQLiteStatement;

public final class FilterInsertStatement extends z3_2 {
    public final ConversationFilterDao owner;

    public FilterInsertStatement(ConversationFilterDao owner) {
        this.owner = owner;
    }


    @Override
    public final String q() {
        // The placeholder order here must match the bind indexes 1 to 5 in j.
        return "INSERT INTO `conversation_filters` (`page_id`,`manager_id`,`open_thread_count`,`status`,`conditions`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void j(SQLiteStatement statement, Object obj) {
        ConversationFilterDbo conversationFilterDbo = (ConversationFilterDbo) obj;
        statement.getClass();
        conversationFilterDbo.getClass();
        statement.bindText(1, conversationFilterDbo.pageId);
        String managerId = conversationFilterDbo.managerId;
        // A null manager id is stored as SQL NULL rather than as text.
        if (managerId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, managerId);
        }
        statement.bindLong(3, (long) conversationFilterDbo.openThreadCount);
        statement.bindText(4, ConversationFilterDao.statusToString(this.owner, conversationFilterDbo.status));
        FilterConditionsHolder holder = (FilterConditionsHolder) this.owner.jsonLazy.getValue();
        // Conditions are serialized with the same adapter FilterByPageQuery uses to read them
        // back; getClass makes a null JSON result fail before binding.
        String json = holder.filterConditionsAdapter.toJson(conversationFilterDbo.conditions);
        json.getClass();
        statement.bindText(5, json);

    }


}
