/*
 * Writes one ConversationDbo into the 24 placeholders of the conversations INSERT returned by q(),
 * binding each value at the index its column holds in that column list. j receives a prepared
 * statement and the entity. It binds the flat fields first, then the page and user key, then the
 * embedded user, then the optional last message and assigned manager; when either of those objects
 * is absent, all of its columns are bound NULL. Status values become strings or numeric codes, and
 * the channel list becomes JSON text.
 */
package app.conversation4;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.data.db.dbo.ConversationDbo;

import app.common.util.AppHelpers;
import app.ui.attachments.ComposeUtils;
import mapping.LimiterMapper;
import pagejson.AdaptersKt;
import pagejson.PageAdapters;
import androidx.sqlite.SQLiteStatement;

public final class ConversationInsertBinder extends z3_2 {

    @Override
    public void j(SQLiteStatement stmt, Object o) {
        ConversationDbo entity = (ConversationDbo)o;

        // Dereferencing both arguments makes a null statement or entity fail with
        // NullPointerException before any column is bound. The later getClass() calls do the same
        // for channels, id and user, but by then the earlier columns are already bound.
        stmt.getClass();
        entity.getClass();

        stmt.bindText(1, ConversationRepositoryImpl.stateToString(entity.getStatus()));
        // read is stored as an integer flag: true binds 1 and false binds 0.
        stmt.bindLong(2, entity.isRead() ? 1L : 0L);

        var lastReadId = AppHelpers.messageIdToString(entity.getLastReadByUserMessageId());
        if (lastReadId == null)
            stmt.bindNull(3);
        else stmt.bindText(3, lastReadId);

        stmt.bindLong(4, entity.getAutomationPausedUntilMs());

        var channels = entity.getChannels();
        channels.getClass();
        // The whole channel list is stored in one JSON text column. The check that follows makes a
        // null serialization throw instead of binding NULL into column 5.
        String channelsJson = PageAdapters.channelDboListAdapter.toJson(channels);
        channelsJson.getClass();

        stmt.bindText(5, channelsJson);
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getLastSyncedAt());
        stmt.bindLong(8, entity.getSortId());

        var id = entity.getId();
        id.getClass();
        // Page id and user id together form the key that the update binder's WHERE clause matches
        // on.
        stmt.bindText(9, AdaptersKt.idToString(id.pageId));
        stmt.bindText(10, LimiterMapper.userIdToString(id.userId));

        var user = entity.getUser();
        user.getClass();
        stmt.bindText(11, user.name);

        var userTitle = user.title;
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

        // Without a last message, all six msg_ columns (16 to 21) are bound NULL together, so no
        // placeholder in that group is left unbound.
        if (lastMessage != null) {
            String lastMessageId = lastMessage.id.asStringId();
            if (lastMessageId == null)
                stmt.bindNull(16);
            else stmt.bindText(16, lastMessageId);

            stmt.bindLong(17, lastMessage.deliveryStatus.code);
            stmt.bindLong(18, lastMessage.type.code);

            var msgPayload = lastMessage.payload;

            String msgPayloadJson = AppHelpers.toJsonString(msgPayload);
            if (msgPayloadJson == null)
                stmt.bindNull(19);
            else stmt.bindText(19, msgPayloadJson);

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

        // Columns 22 to 24 are NULL together when there is no assigned manager. Otherwise the id
        // is bound as text, and name and avatar may each be NULL on their own.
        if (assignedMgr != null) {
            stmt.bindText(22, assignedMgr.id);

            var assignedName = assignedMgr.name;
            if (assignedName == null)
                stmt.bindNull(23);
            else stmt.bindText(23, assignedName);

            var assignedAvatar = assignedMgr.avatarUrl;
            if (assignedAvatar == null)
                stmt.bindNull(24);
            else stmt.bindText(24, assignedAvatar);
        } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
        }
    }

    @Override
    public String q() {
        // Placeholder order must match the bind indexes in j. A column added here needs its own
        // bind index there, or values shift into the wrong columns.
        return "INSERT INTO `conversations` (`status`,`read`,`last_read_by_user_message_id`,`automation_paused_until_ms`,`channels`,`timestamp_ms`,`last_synced_ms`,`sort_id`,`page_id`,`user_id`,`user_name`,`user_title`,`user_avatar_url`,`user_status`,`user_phoneCountryCode`,`msg_id`,`msg_delivery_status`,`msg_type`,`msg_payload`,`msg_lc_channel`,`msg_timestamp_ms`,`assigned_agent_id`,`assigned_agent_name`,`assigned_agent_avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
