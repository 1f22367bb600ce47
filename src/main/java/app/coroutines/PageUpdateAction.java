/*
 * Writes per-page counters to the pages table. Kind 0 takes the database and performs two separate
 * blocking operations through the page DAO's database: a kind 1 instance setting active_users to
 * count, then a PageBlockToggle for the same page id. Kind 1 and every other kind take a SQLite
 * connection and set one column, active_users or open_thread_count, for the row whose id matches.
 */
package app.coroutines;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.compose5.PageBlockToggle;
import app.conversation4.PageDaoImpl;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageUpdateAction implements Function1 {
    public final int kind;
    public final int count;
    public final Page.Id pageId;

    /**
     * This constructor always builds kind 0, the entry point that takes the database.
     */
    public PageUpdateAction(Page.Id id, int i) {
        this.kind = 0;
        this.pageId = id;
        this.count = i;
    }

    public PageUpdateAction(int i, int i2, Page.Id id) {
        this.kind = i2;
        this.count = i;
        this.pageId = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 receives the database and runs the updates in transactions;
        // the other kinds receive the connection and run a single UPDATE
        switch (this.kind) {
            case 0:
                AppRoomDatabase db = (AppRoomDatabase) obj;
                Page.Id id = this.pageId;
                // The two calls run one after the other, each with its own transaction, so the
                // count update stays committed even if the second call fails.
                DBUtil.performBlocking(((PageDaoImpl) db.userDao()).database, false, true, new PageUpdateAction(this.count, 1, id));
                DBUtil.performBlocking(((PageDaoImpl) db.userDao()).database, false, true, new PageBlockToggle(true, id, 2));
                break;
            case 1:
                SQLiteConnection db2 = (SQLiteConnection) obj;
                Page.Id id2 = this.pageId;
                db2.getClass();
                SQLiteStatement statement = db2.prepare("UPDATE pages SET active_users = ? WHERE id = ?");
                try {
                    statement.bindLong(1, this.count);
                    statement.bindText(2, id2.asStringId());
                    // Parameters are 1-based; an id that matches no row leaves the table
                    // unchanged, and the finally closes the statement even when step throws.
                    statement.step();
                    break;
                } finally {
                    statement.close();
                }
            default:
                SQLiteConnection db3 = (SQLiteConnection) obj;
                Page.Id id3 = this.pageId;
                db3.getClass();
                SQLiteStatement statement2 = db3.prepare("UPDATE pages SET open_thread_count = ? WHERE id = ?");
                try {
                    statement2.bindLong(1, this.count);
                    statement2.bindText(2, id3.asStringId());
                    statement2.step();
                    break;
                } finally {
                    statement2.close();
                }
        }
        return Unit.INSTANCE;
    }
}
