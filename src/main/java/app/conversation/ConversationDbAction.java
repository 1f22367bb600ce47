/*
 * Runs one of five fixed SQLite operations for a single conversation, keyed by a page id and a
 * user id, with the operation code set when the object is built. invoke takes an open
 * SQLiteConnection, prepares the statement and binds the page and user ids as text. It then either
 * steps once to delete rows, or steps through the result to build a single ConversationDbo or
 * null, a list pairing the conversation with each joined label, or a list of Message2 rows. Each
 * branch closes its statement in a finally block, so the statement is released whether the branch
 * returns or throws.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo;
import android.support.v4.media.session.c_2;

import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.domain.entity.Message$Id;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User$Id;

import app.ui.attachments.ComposeUtils;
import dbutil.AndroidCursor2;
import app.messaging.DeliveryStatus;
import app.messaging.Message2;
import app.messaging.MessageDirection;
import messaging.Payload;
import app.messaging.Sender;
import app.data.model.AssignedManager;
import app.data.model.ConversationState;
import app.data.model.ConversationWithLabelFlatDbo;
import app.data.model.LastMessage;
import app.data.model.PageUserId;
import app.data.model.SimpleUser2;
import pagejson.PageAdapters;
import pagejson.PageId;
import app.conversation4.ConversationRepositoryImpl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import users.UserIdConverter;
import app.common.util.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Operation: 0 deletes the label refs, 1 deletes the list alias refs, 2 loads the conversation,
// 3 loads it joined with its labels, anything else loads its messages of type 3.
public final class ConversationDbAction implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 3 have their own cases, and every other value falls to
     * the messages query.
     */
    public final int operation;
    public final Page.Id pageId;
    public final User$Id userId;

    /**
     * Fixes the operation at 4, which reaches the default branch, so instances built this way
     * always load messages of type 3.
     */
    public ConversationDbAction(Page.Id pageId, User$Id userId) {
        this.operation = 4;
        this.pageId = pageId;
        this.userId = userId;
    }

    /**
     * The code is taken as given with no range check, so any value outside 0 to 3 also runs the
     * messages query.
     */
    public ConversationDbAction(Page.Id pageId, User$Id userId, int operation) {
        this.operation = operation;
        this.pageId = pageId;
        this.userId = userId;
    }

    // The repository argument is not used.
    public ConversationDbAction(Page.Id pageId, User$Id userId, ConversationRepositoryImpl repository, int operation) {
        this.operation = operation;
        this.pageId = pageId;
        this.userId = userId;
    }

    /**
     * Returns Unit for the two deletes, a ConversationDbo or null for operation 2, and an
     * ArrayList for operation 3 and the default. db must be a SQLiteConnection, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object db) {
        User$Id id;
        switch (this.operation) {
            case 0:
                Page.Id pageId1 = this.pageId;
                User$Id id1 = this.userId;
                SQLiteConnection sqlDatabase0 = (SQLiteConnection) db;
                String sql0 = "\n        DELETE FROM conversation_label_cross_ref\n        WHERE page_id = ? AND user_id = ?\n    ";
                // getClass throws NullPointerException when db is null, before any SQL is
                // prepared.
                sqlDatabase0.getClass();
                SQLiteStatement sqlStatementGetOrCreate0 = sqlDatabase0.prepare(sql0);
                try {
                    // Both ids are bound as text through their converters, page id to the first
                    // placeholder and user id to the second.
                    sqlStatementGetOrCreate0.bindText(1, PageId.idToString(pageId1));
                    sqlStatementGetOrCreate0.bindText(2, UserIdConverter.idToString(id1));
                    // A DELETE yields no rows, so one step runs it and removes every matching
                    // cross-reference row; zero matching rows is not an error.
                    sqlStatementGetOrCreate0.step();
                    return Unit.INSTANCE;
                } finally {
                    // Runs after the return value is computed and also when binding or stepping
                    // throws, so the prepared statement is closed before invoke leaves.
                    sqlStatementGetOrCreate0.close();
                }
            case 1:
                Page.Id pageId4 = this.pageId;
                User$Id id2 = this.userId;
                SQLiteConnection sqlDatabase = (SQLiteConnection) db;
                // Same shape as operation 0 but aimed at the list-alias cross-reference table, so
                // label links for the conversation are left in place.
                String sql = "\n        DELETE FROM conversation_list_alias_cross_ref\n        WHERE page_id = ? AND user_id = ?\n    ";
                sqlDatabase.getClass();
                SQLiteStatement sqlStatementGetOrCreate = sqlDatabase.prepare(sql);
                try {
                    sqlStatementGetOrCreate.bindText(1, PageId.idToString(pageId4));
                    sqlStatementGetOrCreate.bindText(2, UserIdConverter.idToString(id2));
                    sqlStatementGetOrCreate.step();
                    return Unit.INSTANCE;
                } finally {
                    sqlStatementGetOrCreate.close();
                }
            case 2:
                Page.Id id3 = this.pageId;
                id = this.userId;
                SQLiteConnection sqlDatabase2 = (SQLiteConnection) db;
                sqlDatabase2.getClass();
                // SELECT * returns every conversations column; positions are resolved by name
                // below, so column order in the table does not matter.
                SQLiteStatement sqlStatementGetOrCreate2 = sqlDatabase2.prepare("SELECT * from conversations WHERE page_id = ? AND user_id = ?");
                try {
                    sqlStatementGetOrCreate2.bindText(1, PageId.idToString(id3));
                    sqlStatementGetOrCreate2.bindText(2, UserIdConverter.idToString(id));
                    // Each column position is looked up once, before the first step, and reused
                    // when the row is read.
                    int column = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "status");
                    int column2 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "read");
                    int column3 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "last_read_by_user_message_id");
                    int column4 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "automation_paused_until_ms");
                    int column5 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "channels");
                    int column6 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "timestamp_ms");
                    int column7 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "last_synced_ms");
                    int column8 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "sort_id");
                    int column9 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "page_id");
                    int column10 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_id");
                    int column11 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_name");
                    int column12 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_title");
                    int column13 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_avatar_url");
                    int column14 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_status");
                    int column15 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "user_phoneCountryCode");
                    int column16 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_id");
                    int column17 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_delivery_status");
                    int column18 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_type");
                    int column19 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_payload");
                    int column20 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_lc_channel");
                    int column21 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "msg_timestamp_ms");
                    int column22 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "assigned_agent_id");
                    int column23 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "assigned_agent_name");
                    int column24 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate2, "assigned_agent_avatar");
                    // Only the first row is read: extra rows matching page and user are ignored,
                    // and if none match the method returns null.
                    if (sqlStatementGetOrCreate2.step()) {
                        ConversationState conversationStateParseStateString = ConversationRepositoryImpl.parseStateString(sqlStatementGetOrCreate2.getText(column));
                        // The read flag is stored as an integer; any nonzero value, e.g. 1 or 2,
                        // becomes true and 0 becomes false.
                        boolean z = ((int) sqlStatementGetOrCreate2.getLong(column2)) != 0;
                        // A NULL last-read id passes null to parseMessageId instead of reading
                        // text.
                        Message$Id messageIdParseMessageId = AppHelpers.parseMessageId(sqlStatementGetOrCreate2.isNull(column3) ? null : sqlStatementGetOrCreate2.getText(column3));
                        long j = sqlStatementGetOrCreate2.getLong(column4);
                        String channelsJson = sqlStatementGetOrCreate2.getText(column5);
                        // Throws NullPointerException if the channels text is null, before it
                        // reaches the JSON adapter.
                        channelsJson.getClass();
                        LastMessage lastMessage;
                        // The last message is absent only when all six msg_ columns are NULL; a
                        // single non-null column forces the full parse below, including the id and
                        // payload checks.
                        if (sqlStatementGetOrCreate2.isNull(column16) && sqlStatementGetOrCreate2.isNull(column17) && sqlStatementGetOrCreate2.isNull(column18) && sqlStatementGetOrCreate2.isNull(column19) && sqlStatementGetOrCreate2.isNull(column20) && sqlStatementGetOrCreate2.isNull(column21)) {
                            lastMessage = null;
                        } else {
                            Message$Id lastMessageId = AppHelpers.parseMessageId(sqlStatementGetOrCreate2.isNull(column16) ? null : sqlStatementGetOrCreate2.getText(column16));
                            // A null id here means the row has message data but no usable id,
                            // which aborts the whole read with IllegalStateException.
                            if (lastMessageId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.");
                            }
                            // Delivery status and message type are stored as integers and mapped
                            // through lookup helpers; msg_type supplies the message direction.
                            DeliveryStatus lastDeliveryStatus = AppHelpers.findDeliveryStatus((int) sqlStatementGetOrCreate2.getLong(column17));
                            MessageDirection lastMessageDirection = AppHelpers.findMessageDirection((int) sqlStatementGetOrCreate2.getLong(column18));
                            Payload lastPayload = AppHelpers.parsePayload(sqlStatementGetOrCreate2.isNull(column19) ? null : sqlStatementGetOrCreate2.getText(column19));
                            if (lastPayload == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.");
                            }
                            // Channel text and message timestamp are read without NULL checks.
                            lastMessage = new LastMessage(lastMessageId, lastDeliveryStatus, lastMessageDirection, lastPayload, ComposeUtils.parseChannelId(sqlStatementGetOrCreate2.getText(column20)), sqlStatementGetOrCreate2.getLong(column21));
                        }
                        // Arguments in order: the page and user ids, the user summary with
                        // nullable title, avatar and phone country code, the last message, parsed
                        // state, read flag, last-read message id, the assigned manager, automation
                        // pause time, channels decoded from JSON, then timestamp, last sync time
                        // and sort id. The manager is null only when all three assigned_agent
                        // columns are NULL; otherwise its id is read as text with no NULL check.
                        return new ConversationDbo(new PageUserId(PageId.toPageId(sqlStatementGetOrCreate2.getText(column9)), UserIdConverter.toUserId(sqlStatementGetOrCreate2.getText(column10))), new SimpleUser2(sqlStatementGetOrCreate2.getText(column11), sqlStatementGetOrCreate2.isNull(column12) ? null : sqlStatementGetOrCreate2.getText(column12), sqlStatementGetOrCreate2.isNull(column13) ? null : sqlStatementGetOrCreate2.getText(column13), ConversationRepositoryImpl.parseSubscriptionStatus(sqlStatementGetOrCreate2.getText(column14)), sqlStatementGetOrCreate2.isNull(column15) ? null : sqlStatementGetOrCreate2.getText(column15)), lastMessage, conversationStateParseStateString, z, messageIdParseMessageId, (sqlStatementGetOrCreate2.isNull(column22) && sqlStatementGetOrCreate2.isNull(column23) && sqlStatementGetOrCreate2.isNull(column24)) ? null : new AssignedManager(sqlStatementGetOrCreate2.getText(column22), sqlStatementGetOrCreate2.isNull(column23) ? null : sqlStatementGetOrCreate2.getText(column23), sqlStatementGetOrCreate2.isNull(column24) ? null : sqlStatementGetOrCreate2.getText(column24)), j, (List) PageAdapters.channelDboListAdapter.fromJson(channelsJson), sqlStatementGetOrCreate2.getLong(column6), sqlStatementGetOrCreate2.getLong(column7), sqlStatementGetOrCreate2.getLong(column8));
                    }
                    return null;
                } finally {
                    sqlStatementGetOrCreate2.close();
                }
            case 3:
                Page.Id pageId5 = this.pageId;
                User$Id id4 = this.userId;
                SQLiteConnection sqlDatabase3 = (SQLiteConnection) db;
                // The LEFT JOINs keep the conversation even without labels and give one row per
                // linked label. Label columns carry an l_ prefix so they don't clash with c.*
                // names such as page_id. Labels A and B give two rows, no labels give one row
                // whose l_ columns are all NULL, and an unknown conversation gives no rows.
                String sql2 = "\n        SELECT c.*,\n               l.page_id   AS l_page_id,\n               l.id        AS l_id,\n               l.name      AS l_name,\n               l.emoji     AS l_emoji,\n               l.is_available AS l_is_available,\n               l.order_index AS l_order_index,\n               l.is_enabled AS l_is_enabled,\n               l.ai_intent AS l_ai_intent\n        FROM conversations c\n        LEFT JOIN conversation_label_cross_ref cl\n          ON cl.page_id = c.page_id AND cl.user_id = c.user_id\n        LEFT JOIN conversation_labels l\n          ON l.id = cl.label_id AND l.page_id = cl.page_id\n        WHERE c.page_id = ?\n          AND c.user_id = ?\n    ";
                sqlDatabase3.getClass();
                SQLiteStatement sqlStatementGetOrCreate3 = sqlDatabase3.prepare(sql2);
                try {
                    sqlStatementGetOrCreate3.bindText(1, pageId5.asStringId());
                    sqlStatementGetOrCreate3.bindText(2, id4.getValue());
                    // Conversation columns are resolved as in operation 2, followed by the eight
                    // aliased label columns.
                    int column25 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "status");
                    int column26 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "read");
                    int column27 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "last_read_by_user_message_id");
                    int column28 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "automation_paused_until_ms");
                    int column29 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "channels");
                    int column30 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "timestamp_ms");
                    int column31 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "last_synced_ms");
                    int column32 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "sort_id");
                    int column33 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "page_id");
                    int column34 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_id");
                    int column35 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_name");
                    int column36 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_title");
                    int column37 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_avatar_url");
                    int column38 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_status");
                    int column39 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "user_phoneCountryCode");
                    int column40 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_id");
                    int column41 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_delivery_status");
                    int column42 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_type");
                    int column43 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_payload");
                    int column44 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_lc_channel");
                    int column45 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "msg_timestamp_ms");
                    int column46 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "assigned_agent_id");
                    int column47 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "assigned_agent_name");
                    int column48 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "assigned_agent_avatar");
                    int column49 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_page_id");
                    int column50 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_id");
                    int column51 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_name");
                    int column52 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_emoji");
                    int column53 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_is_available");
                    int column54 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_order_index");
                    int column55 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_is_enabled");
                    int column56 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate3, "l_ai_intent");
                    ArrayList arrayList = new ArrayList();
                    // Every row is read, so the conversation fields are parsed again for each
                    // label row.
                    while (sqlStatementGetOrCreate3.step()) {
                        ConversationState conversationStateParseStateString2 = ConversationRepositoryImpl.parseStateString(sqlStatementGetOrCreate3.getText(column25));
                        boolean z2 = ((int) sqlStatementGetOrCreate3.getLong(column26)) != 0;
                        Message$Id messageIdParseMessageId2 = AppHelpers.parseMessageId(sqlStatementGetOrCreate3.isNull(column27) ? null : sqlStatementGetOrCreate3.getText(column27));
                        long j2 = sqlStatementGetOrCreate3.getLong(column28);
                        String channelsJson2 = sqlStatementGetOrCreate3.getText(column29);
                        channelsJson2.getClass();
                        LastMessage lastMessage2;
                        if (sqlStatementGetOrCreate3.isNull(column40) && sqlStatementGetOrCreate3.isNull(column41) && sqlStatementGetOrCreate3.isNull(column42) && sqlStatementGetOrCreate3.isNull(column43) && sqlStatementGetOrCreate3.isNull(column44) && sqlStatementGetOrCreate3.isNull(column45)) {
                            lastMessage2 = null;
                        } else {
                            Message$Id lastMessageId2 = AppHelpers.parseMessageId(sqlStatementGetOrCreate3.isNull(column40) ? null : sqlStatementGetOrCreate3.getText(column40));
                            if (lastMessageId2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.");
                            }
                            DeliveryStatus lastDeliveryStatus2 = AppHelpers.findDeliveryStatus((int) sqlStatementGetOrCreate3.getLong(column41));
                            MessageDirection lastMessageDirection2 = AppHelpers.findMessageDirection((int) sqlStatementGetOrCreate3.getLong(column42));
                            Payload lastPayload2 = AppHelpers.parsePayload(sqlStatementGetOrCreate3.isNull(column43) ? null : sqlStatementGetOrCreate3.getText(column43));
                            if (lastPayload2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.");
                            }
                            lastMessage2 = new LastMessage(lastMessageId2, lastDeliveryStatus2, lastMessageDirection2, lastPayload2, ComposeUtils.parseChannelId(sqlStatementGetOrCreate3.getText(column44)), sqlStatementGetOrCreate3.getLong(column45));
                        }
                        ConversationDbo conversationDbo = new ConversationDbo(new PageUserId(PageId.toPageId(sqlStatementGetOrCreate3.getText(column33)), UserIdConverter.toUserId(sqlStatementGetOrCreate3.getText(column34))), new SimpleUser2(sqlStatementGetOrCreate3.getText(column35), sqlStatementGetOrCreate3.isNull(column36) ? null : sqlStatementGetOrCreate3.getText(column36), sqlStatementGetOrCreate3.isNull(column37) ? null : sqlStatementGetOrCreate3.getText(column37), ConversationRepositoryImpl.parseSubscriptionStatus(sqlStatementGetOrCreate3.getText(column38)), sqlStatementGetOrCreate3.isNull(column39) ? null : sqlStatementGetOrCreate3.getText(column39)), lastMessage2, conversationStateParseStateString2, z2, messageIdParseMessageId2, (sqlStatementGetOrCreate3.isNull(column46) && sqlStatementGetOrCreate3.isNull(column47) && sqlStatementGetOrCreate3.isNull(column48)) ? null : new AssignedManager(sqlStatementGetOrCreate3.getText(column46), sqlStatementGetOrCreate3.isNull(column47) ? null : sqlStatementGetOrCreate3.getText(column47), sqlStatementGetOrCreate3.isNull(column48) ? null : sqlStatementGetOrCreate3.getText(column48)), j2, (List) PageAdapters.channelDboListAdapter.fromJson(channelsJson2), sqlStatementGetOrCreate3.getLong(column30), sqlStatementGetOrCreate3.getLong(column31), sqlStatementGetOrCreate3.getLong(column32));
                        // A label is built unless all eight l_ columns are NULL, which is the
                        // no-label row from the LEFT JOIN. order_index stays nullable as an
                        // Integer, both flags treat nonzero as true, and ai_intent goes to
                        // parseLeadCategory only when it is not NULL.
                        ConversationLabelDbo conversationLabelDbo = (sqlStatementGetOrCreate3.isNull(column49) && sqlStatementGetOrCreate3.isNull(column50) && sqlStatementGetOrCreate3.isNull(column51) && sqlStatementGetOrCreate3.isNull(column52) && sqlStatementGetOrCreate3.isNull(column53) && sqlStatementGetOrCreate3.isNull(column54) && sqlStatementGetOrCreate3.isNull(column55) && sqlStatementGetOrCreate3.isNull(column56)) ? null : new ConversationLabelDbo(PageId.toPageId(sqlStatementGetOrCreate3.getText(column49)), sqlStatementGetOrCreate3.getLong(column50), sqlStatementGetOrCreate3.getText(column51), sqlStatementGetOrCreate3.getText(column52), ((int) sqlStatementGetOrCreate3.getLong(column53)) != 0, sqlStatementGetOrCreate3.isNull(column54) ? null : Integer.valueOf((int) sqlStatementGetOrCreate3.getLong(column54)), ((int) sqlStatementGetOrCreate3.getLong(column55)) != 0, (sqlStatementGetOrCreate3.isNull(column56) ? null : sqlStatementGetOrCreate3.getText(column56)) == null ? null : ConversationRepositoryImpl.parseLeadCategory(sqlStatementGetOrCreate3.getText(column56)));
                        // Each entry pairs a full ConversationDbo with at most one label; with
                        // labels A and B the list holds two entries built from the same
                        // conversation columns.
                        arrayList.add(new ConversationWithLabelFlatDbo(conversationDbo, conversationLabelDbo));
                    }
                    // An empty list means no conversation matched the page and user.
                    return arrayList;
                } finally {
                    sqlStatementGetOrCreate3.close();
                }
            default:
                Page.Id pageId6 = this.pageId;
                User$Id id5 = this.userId;
                SQLiteConnection sqlDatabase4 = (SQLiteConnection) db;
                // There is no ORDER BY, so rows come back in no guaranteed order and the list is
                // not sorted here.
                String sql3 = "SELECT * FROM messages WHERE page_id = ? AND user_id = ? AND type = ?";
                sqlDatabase4.getClass();
                SQLiteStatement sqlStatementGetOrCreate4 = sqlDatabase4.prepare(sql3);
                try {
                    sqlStatementGetOrCreate4.bindText(1, PageId.idToString(pageId6));
                    sqlStatementGetOrCreate4.bindText(2, UserIdConverter.idToString(id5));
                    // The type filter is fixed at 3 and bound as a long.
                    sqlStatementGetOrCreate4.bindLong(3, 3L);
                    // Column positions are found by name once, before iterating.
                    int column57 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "id");
                    int column58 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "block_index");
                    int column59 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "client_id");
                    int column60 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "delivery_status");
                    int column61 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "type");
                    int column62 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "payload");
                    int column63 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "reply");
                    int column64 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "lc_channel");
                    int column65 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "timestamp_ms");
                    int column66 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "sort_id");
                    int column67 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "emojis");
                    int column68 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "m_id");
                    int column69 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "message_tag");
                    int column70 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "otn_reason_id");
                    int column71 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "page_id");
                    int column72 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "user_id");
                    int column73 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "sender_id");
                    int column74 = AndroidCursor2.getColumnIndexOrThrow(sqlStatementGetOrCreate4, "sender_avatar_url");
                    ArrayList arrayList2 = new ArrayList();
                    while (sqlStatementGetOrCreate4.step()) {
                        // Every row must give a non-null message id and payload, otherwise the
                        // whole load stops with IllegalStateException and the partial list is
                        // discarded.
                        Message$Id messageIdParseMessageId3 = AppHelpers.parseMessageId(sqlStatementGetOrCreate4.isNull(column57) ? null : sqlStatementGetOrCreate4.getText(column57));
                        if (messageIdParseMessageId3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.");
                        }
                        // block_index is narrowed from long to int.
                        int i = (int) sqlStatementGetOrCreate4.getLong(column58);
                        String clientId = sqlStatementGetOrCreate4.isNull(column59) ? null : sqlStatementGetOrCreate4.getText(column59);
                        DeliveryStatus deliveryStatus = AppHelpers.findDeliveryStatus((int) sqlStatementGetOrCreate4.getLong(column60));
                        // The query pins type to 3, so every message here gets the direction
                        // findMessageDirection maps from 3.
                        MessageDirection messageDirection = AppHelpers.findMessageDirection((int) sqlStatementGetOrCreate4.getLong(column61));
                        Payload payload = AppHelpers.parsePayload(sqlStatementGetOrCreate4.isNull(column62) ? null : sqlStatementGetOrCreate4.getText(column62));
                        if (payload == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.");
                        }
                        // The sender is null only when both sender columns are NULL; otherwise
                        // sender_id is read with no NULL check. reply, emojis, m_id, message_tag
                        // and otn_reason_id stay nullable, and otn_reason_id is boxed as a Long.
                        arrayList2.add(new Message2(messageIdParseMessageId3, i, clientId, new PageUserId(PageId.toPageId(sqlStatementGetOrCreate4.getText(column71)), UserIdConverter.toUserId(sqlStatementGetOrCreate4.getText(column72))), (sqlStatementGetOrCreate4.isNull(column73) && sqlStatementGetOrCreate4.isNull(column74)) ? null : new Sender(sqlStatementGetOrCreate4.getText(column73), sqlStatementGetOrCreate4.isNull(column74) ? null : sqlStatementGetOrCreate4.getText(column74)), deliveryStatus, messageDirection, payload, AppHelpers.parseReply(sqlStatementGetOrCreate4.isNull(column63) ? null : sqlStatementGetOrCreate4.getText(column63)), ComposeUtils.parseChannelId(sqlStatementGetOrCreate4.getText(column64)), sqlStatementGetOrCreate4.getLong(column65), sqlStatementGetOrCreate4.getLong(column66), c_2.x(sqlStatementGetOrCreate4.isNull(column67) ? null : sqlStatementGetOrCreate4.getText(column67)), sqlStatementGetOrCreate4.isNull(column68) ? null : sqlStatementGetOrCreate4.getText(column68), sqlStatementGetOrCreate4.isNull(column69) ? null : sqlStatementGetOrCreate4.getText(column69), sqlStatementGetOrCreate4.isNull(column70) ? null : Long.valueOf(sqlStatementGetOrCreate4.getLong(column70))));
                    }
                    // Empty when the conversation has no messages of type 3.
                    return arrayList2;
                } finally {
                    sqlStatementGetOrCreate4.close();
                }
        }
    }
}
