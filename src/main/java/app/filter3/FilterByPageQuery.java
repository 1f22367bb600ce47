/*
 * Loads the conversation_filters row for one page id from an SQLiteConnection and maps it to a
 * ConversationFilterDbo. Variant 0 runs the query without a limit and any other variant adds LIMIT
 * 1; both read only the first row and return null when there is none. Status text is decoded
 * through ConversationFilterDao.parseStatus, and conditions JSON through the owner's lazily built
 * holder, with a missing or null-decoding value turned into an empty list. PageFilterSource passes
 * variant 0 into its flow over the conversation_filters table.
 */
package app.filter3;

import app.core2.FeedbackHelpers;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import pagejson.FilterConditionsHolder;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FilterByPageQuery implements Function1 {
    /**
     * 0 selects the query without a limit; every other value selects the LIMIT 1 query.
     */
    public final int variant;

    public final String pageId;

    /**
     * Supplies the JSON holder used to decode the conditions column.
     */
    public final ConversationFilterDao owner;

    public FilterByPageQuery(String pageId, ConversationFilterDao owner, int variant) {
        this.variant = variant;
        this.pageId = pageId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        try {
            // Failures from either query leave through rethrow unwrapped, so checked SQL
            // exceptions reach the caller unchanged.
            switch (variant) {
                case 0:
                    return invoke$lambda$0((SQLiteConnection) obj);
                default:
                    return invoke$lambda$1((SQLiteConnection) obj);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final ConversationFilterDbo invoke$lambda$1(SQLiteConnection _connection) throws Exception {
        // SELECT * FROM conversation_filters WHERE page_id = ? LIMIT 1
        SQLiteStatement query = _connection.prepare("SELECT * FROM conversation_filters WHERE page_id = ? LIMIT 1");
        // The finally block closes the statement on every path, including a throwing parseStatus
        // or JSON decode.
        try {
            query.bindText(1, pageId);
            // Indexes are resolved by column name, so the mapping still holds if the table's
            // column order changes, and a missing column throws before stepping.
            int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(query, "page_id");
            int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(query, "manager_id");
            int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(query, "open_thread_count");
            int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(query, "conditions");
            ConversationFilterDbo conversationFilterDbo = null;

            if (query.step()) {
                String pageId = query.getText(columnIndexOrThrow);
                // manager_id is the only column read with a null check; the others are read as
                // present.
                String managerId = query.isNull(columnIndexOrThrow2) ? null : query.getText(columnIndexOrThrow2);
                // The stored long is narrowed to int, so values beyond the int range wrap.
                int openThreadCount = (int)query.getLong(columnIndexOrThrow3);
                // A status outside ALL, OPEN and CLOSED goes to failArgument inside parseStatus.
                FilterStatus status = ConversationFilterDao.parseStatus(query.getText(columnIndexOrThrow4));
                String conditionsJson = query.getText(columnIndexOrThrow5);
                // The first read of jsonLazy builds the holder; later reads through this DAO reuse
                // it.
                FilterConditionsHolder holder = (FilterConditionsHolder) this.owner.jsonLazy.getValue();
                List conditions;
                if (conditionsJson != null) {
                    conditions = (List) holder.filterConditionsAdapter.fromJson(conditionsJson);
                    // JSON that decodes to null, as well as a null column, gives an empty list, so
                    // conditions is never null.
                    if (conditions == null) {
                        conditions = EmptyList.INSTANCE;
                    }
                } else {
                    conditions = EmptyList.INSTANCE;
                }
                conversationFilterDbo = new ConversationFilterDbo(pageId, managerId, openThreadCount, status, conditions);
            }
            return conversationFilterDbo;
        } finally {
            query.close();
        }
    }

    /**
     * Same mapping as the LIMIT 1 query, but without the limit; still only the first row returned
     * by step is read.
     */
    private final ConversationFilterDbo invoke$lambda$0(SQLiteConnection _connection) throws Exception {
        // SELECT * FROM conversation_filters WHERE page_id = ?
        SQLiteStatement query = _connection.prepare("SELECT * FROM conversation_filters WHERE page_id = ?");
        try {
            query.bindText(1, pageId);
            int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(query, "page_id");
            int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(query, "manager_id");
            int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(query, "open_thread_count");
            int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(query, "conditions");
            ConversationFilterDbo conversationFilterDbo = null;
            if (query.step()) {
                String pageId = query.getText(columnIndexOrThrow);
                String managerId = query.isNull(columnIndexOrThrow2) ? null : query.getText(columnIndexOrThrow2);
                int openThreadCount = (int)query.getLong(columnIndexOrThrow3);
                FilterStatus status = ConversationFilterDao.parseStatus(query.getText(columnIndexOrThrow4));
                String conditionsJson = query.getText(columnIndexOrThrow5);
                FilterConditionsHolder holder = (FilterConditionsHolder) this.owner.jsonLazy.getValue();
                List conditions;
                if (conditionsJson != null) {
                    conditions = (List) holder.filterConditionsAdapter.fromJson(conditionsJson);
                    if (conditions == null) {
                        conditions = EmptyList.INSTANCE;
                    }
                } else {
                    conditions = EmptyList.INSTANCE;
                }
                conversationFilterDbo = new ConversationFilterDbo(pageId, managerId, openThreadCount, status, conditions);
            }
            return conversationFilterDbo;
        } finally {
            query.close();
        }

    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
