package app.util7;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Library helpers under the decompiled (R8-merged) name their callers import; each hands on to the
 * library: Room's FlowUtil.createFlow / StringUtil.appendPlaceholders, and the raw class of a type.
 */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    /** The raw class of a type (List for List&lt;String&gt;), as the call adapter factories read it. */
    public static Class<?> getRawClass(Type type) {
        return Types.getRawType(type);
    }

    /** Appends count "?" placeholders separated by commas (Room's IN (...) lists). */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** Room's observable query: re-runs block on the given tables' invalidations. */
    public static <R> Flow<R> createFlow(RoomDatabase db, boolean inTransaction, String[] tableNames,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return FlowUtil.createFlow(db, inTransaction, tableNames, block);
    }

    /** Same as {@link #createFlow} (the DAO pieces call it under both names). */
    public static <R> Flow<R> createRoomFlow(RoomDatabase db, boolean inTransaction, String[] tableNames,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return FlowUtil.createFlow(db, inTransaction, tableNames, block);
    }
}
