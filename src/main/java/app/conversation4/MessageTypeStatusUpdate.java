/*
 * Function applied to an open SQLite connection that sets one delivery status on the rows of a
 * page and user whose message type matches. mode picks the target. With 0 it changes
 * msg_delivery_status of the conversations row; any other value changes delivery_status on every
 * matching row of the messages table. Each call prepares one statement, binds the status code, the
 * key and the type code, steps once, and closes the statement.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;

import mapping.LimiterMapper;
import pagejson.AdaptersKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageTypeStatusUpdate implements Function1 {

    // @formatter:off ========================================================

    /** 0: update the conversations table; otherwise: update the messages table. */
    public final int           mode;
    public final Page.Id       pageId;
    public final User.Id       userId;
    public final MessageDirection type;
    public final DeliveryStatus status;

    // @formatter:on =========================================================

    public MessageTypeStatusUpdate(DeliveryStatus status, Page.Id pageId, User.Id userId, MessageDirection type, int mode) {
        this.mode   = mode;
        this.status = status;
        this.pageId = pageId;
        this.userId = userId;
        this.type   = type;
    }

    @Override
    public Object invoke(Object o) {
        SQLiteConnection db = (SQLiteConnection) o;

        // Any non-zero mode, negative values included, takes the default branch.
        switch (mode) {
            case 0: {
                // msg_id IS NOT NULL skips conversations with no stored last message, whose msg_
                // columns are all NULL. msg_type = ? limits the change to a last message of the
                // given direction: for example, READ with IN leaves an outgoing last message
                // untouched.
                SQLiteStatement stmt = db.prepare("\n"
                        + "        UPDATE conversations\n"
                        + "            SET msg_delivery_status = ?\n"
                        + "        WHERE page_id = ?\n"
                        + "            AND user_id = ?\n"
                        + "            AND msg_type = ?\n"
                        + "            AND msg_id IS NOT NULL\n"
                        + "        ");

                try {
                    stmt.bindLong(1, status.code);
                    stmt.bindText(2, AdaptersKt.idToString(pageId));
                    stmt.bindText(3, LimiterMapper.userIdToString(userId));
                    stmt.bindLong(4, type.code);

                    // A single step runs the UPDATE. Nothing is read back, and matching no rows is
                    // not an error.
                    stmt.step();
                } finally {
                    // Closing in finally releases the statement even if binding or stepping
                    // throws.
                    stmt.close();
                }
                break;
            }
            default: {
                SQLiteStatement stmt = db.prepare("\n"
                        + "        UPDATE messages\n"
                        + "            SET delivery_status = ?\n"
                        + "        WHERE page_id = ?\n"
                        + "            AND user_id = ?\n"
                        + "            AND type = ?\n"
                        + "    ");

                try {
                    // Unlike mode 0, every message of this type for the page and user is updated,
                    // not only the latest one.
                    stmt.bindLong(1, status.code);
                    stmt.bindText(2, AdaptersKt.idToString(pageId));
                    stmt.bindText(3, LimiterMapper.userIdToString(userId));
                    stmt.bindLong(4, type.code);

                    stmt.step();
                } finally {
                    stmt.close();
                }
                break;
            }
        }

        // Returns Unit because callers only need the side effect.
        return Unit.INSTANCE;

    }
}
