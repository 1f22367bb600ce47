/*
 * Sets the delivery status of a send-data row found by client id. Mode 0, from the (String,
 * DeliveryStatus) constructor, takes the app's Room database, runs a mode 1 instance of this class
 * through DbHelper on the repository's database, then reads the row back and maps it, returning
 * null when none exists. Mode 1, from the (DeliveryStatus, String) constructor, takes a SQLite
 * connection and writes the status code directly.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataMapper;

import app.conversation4.MessageSendDataRepository;
import app.messaging.DeliveryStatus;
import app.db.DbHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageSendStatusTx implements Function1 {
    public final String clientId;
    public final DeliveryStatus deliveryStatus;
    /**
     * Fixed by constructor argument order; only 0 and 1 are ever set.
     */
    public final int mode;

    public MessageSendStatusTx(String clientId, DeliveryStatus deliveryStatus) {
        this.mode = 0;
        this.clientId = clientId;
        this.deliveryStatus = deliveryStatus;
    }

    public MessageSendStatusTx(DeliveryStatus deliveryStatus, String str) {
        this.mode = 1;
        this.deliveryStatus = deliveryStatus;
        this.clientId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    AppRoomDatabase database = (AppRoomDatabase) obj;
                    MessageSendDataRepository impl = (MessageSendDataRepository) database.conversationDao();
                    String str = this.clientId;
                    impl.getClass();
                    // A null client id throws here, before any write.
                    str.getClass();
                    DbHelper.runOnDatabase(
                            impl.database,
                            false,
                            true,
                            new MessageSendStatusTx(
                                    this.deliveryStatus,
                                    str));
                    MessageSendDataRepository impl2 = (MessageSendDataRepository) database.conversationDao();
                    // The read-back follows the nested write, so it sees the row after the status
                    // change, or gets null if no row has this client id.
                    MessageSendDataDto dto = impl2.getMessageSendData(str);
                    if (dto == null) {
                        return null;
                    }
                    return MessageSendDataMapper.toMessageSendBo(dto);
                default:
                    DeliveryStatus deliveryStatus = this.deliveryStatus;
                    String value = this.clientId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("UPDATE messageSendData SET delivery_status = ? WHERE client_id = ?");
                    try {
                        // The status is stored as its numeric code field.
                        statement.bindLong(1, deliveryStatus.code);
                        statement.bindText(2, value);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
