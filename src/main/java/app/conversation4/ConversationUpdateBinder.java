/*
 * Binds a ConversationDbo to the UPDATE returned by createQuery, which rewrites every column of
 * the conversations row identified by page id and user id. Indexes 1 to 24 follow the same column
 * order and null rules as the insert binder. Indexes 25 and 26 bind the key again for the WHERE
 * clause. Since SET and WHERE both take the key from getId(), the key columns are written back
 * with the values that were matched.
 */
package app.conversation4;

import com.evrilin.data.db.dbo.ConversationDbo;

import app.common.util.AppHelpers;
import app.coroutines3.EntityInsertionAdapter;
import app.ui.attachments.ComposeUtils;
import mapping.LimiterMapper;
import pagejson.AdaptersKt;
import pagejson.PageAdapters;
import androidx.sqlite.SQLiteStatement;

public final class ConversationUpdateBinder extends EntityInsertionAdapter {

    @Override
    public void bind(SQLiteStatement stmt, Object o) {
        ConversationDbo entity = (ConversationDbo)o;

        // Null statement or entity throws NullPointerException here, before any binding.
        stmt.getClass();
        entity.getClass();
        stmt.bindText(1, ConversationRepositoryImpl.stateToString(entity.getStatus()));
        stmt.bindLong(2, entity.isRead() ? 1L : 0L);
        var lastReadId = AppHelpers.messageIdToString(entity.getLastReadByUserMessageId());
        if (lastReadId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindText(3, lastReadId);
        }

        stmt.bindLong(4, entity.getAutomationPausedUntilMs());

        var channels = entity.getChannels();
        channels.getClass();
        // Channels are serialized to JSON text; a null result throws on the next line rather than
        // binding NULL.
        String channelsJson = PageAdapters.channelDboListAdapter.toJson(channels);
        channelsJson.getClass();

        stmt.bindText(5, channelsJson);
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getLastSyncedAt());
        stmt.bindLong(8, entity.getSortId());

        var id = entity.getId();
        id.getClass();
        stmt.bindText(9, AdaptersKt.idToString(id.pageId));
        stmt.bindText(10, LimiterMapper.userIdToString(id.userId));

        // USER

        var user = entity.getUser();
        user.getClass();
        stmt.bindText(11, user.name);

        String userTitle = user.title;
        if (userTitle == null)
            stmt.bindNull(12);
        else stmt.bindText(12, userTitle);

        String userAvatarUrl = user.avatarUrl;
        if (userAvatarUrl == null)
            stmt.bindNull(13);
        else stmt.bindText(13, userAvatarUrl);

        stmt.bindText(14, ConversationRepositoryImpl.subscriptionStatusToString(user.status));

        String phoneCountryCode = user.phoneCountryCode;
        if (phoneCountryCode == null)
            stmt.bindNull(15);
        else stmt.bindText(15, phoneCountryCode);

        // LAST MESSAGE

        var lastMessage = entity.getLastMessage();

        // With no last message, columns 16 to 21 all become NULL, which clears any message data
        // the row held before.
        if (lastMessage != null) {
            String lastMessageId = lastMessage.id.asStringId();
            if (lastMessageId == null)
                stmt.bindNull(16);
            else stmt.bindText(16, lastMessageId);

            stmt.bindLong(17, lastMessage.deliveryStatus.code);
            stmt.bindLong(18, lastMessage.type.code);

            var msgPayload = lastMessage.payload;

            // A payload that serializes to null stores NULL in msg_payload.
            String msgPayloadJson = AppHelpers.toJsonString(msgPayload);
            if (msgPayloadJson != null) stmt.bindText(19, msgPayloadJson);
            else stmt.bindNull(19);

            stmt.bindText(20, ComposeUtils.channelName(lastMessage.channelId));
            stmt.bindLong(21, lastMessage.timestamp);
        } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
        }

        // ASSIGNED MANAGER

        var assignedMgr = entity.getAssignedManager();

        // Manager columns 22 to 24 are cleared together when no manager is assigned.
        if (assignedMgr != null) {
            stmt.bindText(22, assignedMgr.id);

            String assignedName = assignedMgr.name;
            if (assignedName != null) stmt.bindText(23, assignedName);
            else stmt.bindNull(23);

            String assignedAvatar = assignedMgr.avatarUrl;
            if (assignedAvatar != null) stmt.bindText(24, assignedAvatar);
            else stmt.bindNull(24);
        } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
        }

        // Indexes 25 and 26 come after the 24 SET placeholders and feed the WHERE clause; when no
        // row has this page_id and user_id, the statement changes nothing.
        var key = entity.getId();

        stmt.bindText(25, AdaptersKt.idToString(key.pageId));
        stmt.bindText(26, LimiterMapper.userIdToString(key.userId));
    }

    @Override
    public String createQuery() {
        // Every column is overwritten, so a field that is null on the entity erases the stored
        // value instead of keeping it.
        return "UPDATE `conversations` SET `status` = ?,`read` = ?,`last_read_by_user_message_id` = ?,`automation_paused_until_ms` = ?,`channels` = ?,`timestamp_ms` = ?,`last_synced_ms` = ?,`sort_id` = ?,`page_id` = ?,`user_id` = ?,`user_name` = ?,`user_title` = ?,`user_avatar_url` = ?,`user_status` = ?,`user_phoneCountryCode` = ?,`msg_id` = ?,`msg_delivery_status` = ?,`msg_type` = ?,`msg_payload` = ?,`msg_lc_channel` = ?,`msg_timestamp_ms` = ?,`assigned_agent_id` = ?,`assigned_agent_name` = ?,`assigned_agent_avatar` = ? WHERE `page_id` = ? AND `user_id` = ?";
    }
}
