/*
 * Function applied to an open SQLite connection that updates the last-message columns of one
 * conversations row, chosen by page id and user id. The constructor sets the mode. The
 * MessageDirection constructor gives mode 1, which sets only msg_delivery_status where msg_type
 * matches and msg_id is at most timestampMs. The MessagePayload constructor gives mode 0, which
 * writes status, payload JSON and timestamp together. The type field holds whichever object the
 * constructor received, and invoke casts it back according to mode.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;
import app.messaging.MessagePayload;

import app.common.util.AppHelpers;
import mapping.LimiterMapper;
import pagejson.AdaptersKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OutgoingReadUpdate implements Function1 {

    // @formatter:off ========================================================

    /** 0: update the last message's status, payload and timestamp; otherwise: mark messages of a type up to an id. */
    public final int           mode;
    public final Page.Id       pageId;
    public final User.Id       userId;
    /** A {@link MessageDirection} or, in mode 0, a {@link MessagePayload}. */
    public final Object        type;
    public final long          timestampMs;
    public final DeliveryStatus status;

    // @formatter:on =========================================================

    public OutgoingReadUpdate(DeliveryStatus status, Page.Id pageId, User.Id userId, MessageDirection type, long timestampMs) {
        // Mode 1 here. invoke later casts type to MessageDirection, so this mode and that type
        // must stay paired.
        this.mode        = 1;
        this.status      = status;
        this.pageId      = pageId;
        this.userId      = userId;
        this.type        = type;
        this.timestampMs = timestampMs;
    }

    public OutgoingReadUpdate(DeliveryStatus status, MessagePayload payload, long timestampMs, Page.Id pageId, User.Id userId) {
        // Mode 0 here, paired with a MessagePayload for the cast in invoke.
        this.mode        = 0;
        this.status      = status;
        this.type        = payload;
        this.timestampMs = timestampMs;
        this.pageId      = pageId;
        this.userId      = userId;
    }

    @Override
    public Object invoke(Object o) {
        SQLiteConnection db = (SQLiteConnection) o;

        switch (mode) {
            // Both branches require msg_id IS NOT NULL, so a conversation without a last message
            // is left as it is.
            case 0: {
                SQLiteStatement stmt = db.prepare("\n"
                        + "        UPDATE conversations\n"
                        + "            SET msg_delivery_status = ?,\n"
                        + "                msg_payload = ?,\n"
                        + "                msg_timestamp_ms = ?\n"
                        + "        WHERE page_id = ?\n"
                        + "            AND user_id = ?\n"
                        + "            AND msg_id IS NOT NULL\n"
                        + "        ");

                try {
                    stmt.bindLong(1, status.code);

                    // The payload is stored as JSON; a null serialization stores NULL in
                    // msg_payload.
                    String payloadJson = AppHelpers.toJsonString((MessagePayload) type);
                    if (payloadJson == null)
                        stmt.bindNull(2);
                    else stmt.bindText(2, payloadJson);

                    // In this mode timestampMs becomes the stored msg_timestamp_ms.
                    stmt.bindLong(3, timestampMs);
                    stmt.bindText(4, pageId.asStringId());
                    stmt.bindText(5, userId.getValue());

                    // One step executes the update; the statement is closed in finally even if it
                    // throws.
                    stmt.step();
                } finally {
                    stmt.close();
                }
                break;
            }
            default: {
                SQLiteStatement stmt = db.prepare("\n"
                        + "        UPDATE conversations\n"
                        + "            SET msg_delivery_status = ?\n"
                        + "        WHERE page_id = ?\n"
                        + "            AND user_id = ?\n"
                        + "            AND msg_type = ?\n"
                        + "            AND msg_id IS NOT NULL\n"
                        + "            AND msg_id <= ?\n"
                        + "        ");

                try {
                    stmt.bindLong(1, status.code);
                    stmt.bindText(2, AdaptersKt.idToString(pageId));
                    stmt.bindText(3, LimiterMapper.userIdToString(userId));
                    stmt.bindLong(4, ((MessageDirection) type).code);
                    // timestampMs is bound as the upper bound in msg_id <= ?, so a last message
                    // whose id compares above it keeps its status.
                    stmt.bindLong(5, timestampMs);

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
