/*
 * Executes a caller-supplied SQL statement once for one conversation. It binds the page id and
 * user id as text to placeholders 1 and 2, and the list items to the placeholders after them. Each
 * run prepares, binds, steps once and closes the statement in a finally block, then returns Unit.
 */
package app.conversation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import pagejson.PageId;
import pagejson.StringIds;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import users.UserIdConverter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Binds page and user, then each list item from index 3: numeric ids in mode 0, label refs otherwise.
public final class LabelCrossRefWriter implements Function1 {
    /**
     * In mode 0 the items must be Numbers and in other modes LabelRefs; an item of the wrong type
     * fails with ClassCastException while binding.
     */
    public final List labelIds;
    public final Page.Id pageId;
    public final int mode;
    /**
     * Needs placeholders 1 and 2 plus one more for each list item.
     */
    public final String sql;
    public final User.Id userId;

    public LabelCrossRefWriter(String string, Page.Id id, User.Id id2, List list, int mode) {
        this.mode = mode;
        this.sql = string;
        this.pageId = id;
        this.userId = id2;
        this.labelIds = list;
    }

    @Override
    public final Object invoke(Object db) {
        Page.Id id;
        switch (this.mode) {
            case 0:
                Page.Id id3 = this.pageId;
                User.Id userId = this.userId;
                List list = this.labelIds;
                SQLiteConnection sqlDatabase = (SQLiteConnection) db;
                String sql = this.sql;
                sqlDatabase.getClass();
                SQLiteStatement statement = sqlDatabase.prepare(sql);
                try {
                    statement.bindText(1, PageId.idToString(id3));
                    statement.bindText(2, UserIdConverter.idToString(userId));
                    Iterator it = list.iterator();
                    // Items take consecutive indexes starting at 3; ids [7, 9] bind 7 to 3 and 9
                    // to 4, and an empty list binds only the two ids.
                    int i = 3;
                    while (it.hasNext()) {
                        statement.bindLong(i, ((Number) it.next()).longValue());
                        i++;
                    }
                    // Stepped once without reading a row, suiting a write such as a DELETE or
                    // INSERT.
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            default:
                id = this.pageId;
                User.Id id4 = this.userId;
                List<LabelRef> list2 = this.labelIds;
                SQLiteConnection sqlDatabase2 = (SQLiteConnection) db;
                String str = this.sql;
                sqlDatabase2.getClass();
                SQLiteStatement statement2 = sqlDatabase2.prepare(str);
                try {
                    statement2.bindText(1, PageId.idToString(id));
                    statement2.bindText(2, UserIdConverter.idToString(id4));
                    int i2 = 3;
                    for (LabelRef labelRef : list2) {
                        // Each LabelRef is turned into id text by StringIds.toIdString and bound
                        // from index 3 upward, as in mode 0.
                        statement2.bindText(i2, StringIds.toIdString(labelRef));
                        i2++;
                    }
                    statement2.step();
                    return Unit.INSTANCE;
                } finally {
                    statement2.close();
                }
        }
    }
}
