package sqlutil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's statement column helper under the name the code calls (SQLiteStatementUtil.columnIndexOf: the
 * column's index, -1 when the statement has none of that name). Java, because Room keeps it internal to Kotlin.
 */
public final class StatementUtils {
    private StatementUtils() {
    }

    public static int columnIndexOf(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.columnIndexOf(statement, name);
    }
}
