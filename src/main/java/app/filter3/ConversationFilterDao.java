/*
 * Reads and writes page-scoped conversation filters in a Room database. The constructor stores the
 * database, a lazily built holder whose filterConditionsAdapter converts condition lists to and
 * from JSON, and an adapter pairing the insert and update binders, which both read that holder
 * through this DAO. parseStatus and statusToString convert FilterStatus to and from the text kept
 * in the status column. updateOpenThreadCount runs a blocking write through DatabaseAction mode 0.
 */
package app.filter3;

import errors.ErrorReporter2;

import androidx.room.RoomDatabase;
import app.conversation3.ServiceProvider;
import app.database.TypedHolder;

import androidx.room.util.DBUtil;

import kotlin.Lazy;

import checks.Preconditions;

public final class ConversationFilterDao {
    public final RoomDatabase database;

    public final Lazy jsonLazy;

    public final TypedHolder adapter;


    public ConversationFilterDao(RoomDatabase database) {
        ServiceProvider gsonProvider = new ServiceProvider(database, 1);
        this.jsonLazy = kotlin.LazyKt.lazy(gsonProvider);
        this.database = database;
        this.adapter = new TypedHolder(6, new FilterInsertStatement(this), new FilterUpdateStatement(this));
    }

    /**
     * Switches on the string's hash and then confirms with equals, so matching is exact and
     * case-sensitive: "OPEN" hashes to 2432586 and maps to OPEN, while "open" falls through to
     * failArgument, after which null is returned if that call comes back.
     */
    public static FilterStatus parseStatus(String value) {
        switch (value.hashCode()) {
            case 64897:
                if (value.equals("ALL")) {
                    return FilterStatus.ALL;
                }
                break;
            case 2432586:
                if (value.equals("OPEN")) {
                    return FilterStatus.OPEN;
                }
                break;
            case 1990776172:
                if (value.equals("CLOSED")) {
                    return FilterStatus.CLOSED;
                }
                break;
        }
        Preconditions.failArgument("Can't convert value to enum, unknown value: ".concat(value));
        return null;
    }

    /**
     * The getClass call makes a null page id fail at once; this constructor order puts the count
     * in the generation field and the page id in workSpecId, with action 0 picking the
     * open_thread_count update.
     */
    public final void updateOpenThreadCount(int i, String str) {
        str.getClass();
        DatabaseAction databaseAction = new DatabaseAction(i, str, 0);
        DBUtil.performBlocking(this.database, false, true, databaseAction);
    }

    /**
     * Maps by ordinal, so reordering the FilterStatus constants changes the text written to the
     * status column.
     */
    public static final String statusToString(ConversationFilterDao dao, FilterStatus status) {
        switch (status.ordinal()) {
            case 0:
                return "ALL";
            case 1:
                return "OPEN";
            case 2:
                return "CLOSED";
            default:
                ErrorReporter2.unreachable();
                return null;
        }

    }


}
