/*
 * Updates rows found by a string id, using a timestamp, with the mode picking the table and the
 * argument type the caller must pass. Mode 0 takes the app's Room database, runs a mode 1 instance
 * of this class through DbHelper on the send-data repository's database, then reads back the send
 * data for clientId and maps it to a business object, or returns null when no row exists. Mode 1
 * takes a SQLite connection and writes the send-data row's delivery status and timestamp. Mode 2
 * and any other mode take a SQLite connection and set a workspec timestamp column for the row
 * whose id is clientId.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataMapper;

import app.conversation4.MessageSendDataRepository;
import androidx.room.util.SQLiteConnectionUtil;
import app.db.DbHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageSendDataTx implements Function1 {
    public final String clientId;
    /**
     * The (String, long) constructor sets 0, the (long, String) constructor sets 1, and the
     * three-argument constructor takes any value; values other than 0, 1 and 2 use the
     * last_enqueue_time update.
     */
    public final int mode;
    public final long timestampMs;

    public MessageSendDataTx(String clientId, long timestampMs, int i) {
        this.mode = i;
        this.timestampMs = timestampMs;
        this.clientId = clientId;
    }

    public MessageSendDataTx(String clientId, long timestampMs) {
        this.mode = 0;
        this.clientId = clientId;
        this.timestampMs = timestampMs;
    }

    public MessageSendDataTx(long timestampMs, String str) {
        this.mode = 1;
        this.timestampMs = timestampMs;
        this.clientId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    AppRoomDatabase database = (AppRoomDatabase) obj;
                    MessageSendDataRepository impl = (MessageSendDataRepository) database.conversationDao();
                    String str = this.clientId;
                    impl.getClass();
                    str.getClass();
                    DbHelper.runOnDatabase(
                            impl.database,
                            false,
                            true,
                            new MessageSendDataTx(
                                    this.timestampMs,
                                    str));
                    MessageSendDataRepository impl2 = (MessageSendDataRepository) database.conversationDao();
                    // Null means no send-data row has this client id, and the update above then
                    // changed nothing.
                    MessageSendDataDto dto = impl2.getMessageSendData(str);
                    if (dto != null) {
                        return MessageSendDataMapper.toMessageSendBo(dto);
                    }
                    return null;
                }
                case 1: {
                    long timestampMs = this.timestampMs;
                    String clientId = this.clientId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE messageSendData SET delivery_status = ?, timestamp_ms = ? WHERE client_id = ?");
                    try {
                        // Delivery status is written as the literal 0 together with the new
                        // timestamp, for every row with this client id.
                        statement.bindLong(1, 0L);
                        statement.bindLong(2, timestampMs);
                        statement.bindText(3, clientId);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    long timestampMs = this.timestampMs;
                    String clientId = this.clientId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    int changes;
                    try {
                        statement.bindLong(1, timestampMs);
                        statement.bindText(2, clientId);
                        statement.step();
                        // Read before the statement closes; the count is returned boxed as an
                        // Integer rather than Unit.
                        changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changes;
                }
                default: {
                    long timestampMs = this.timestampMs;
                    String clientId = this.clientId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Reached for any mode other than 0, 1 and 2.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement.bindLong(1, timestampMs);
                        statement.bindText(2, clientId);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The helper throws the original throwable unchanged; this throw only keeps the
            // compiler satisfied.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
