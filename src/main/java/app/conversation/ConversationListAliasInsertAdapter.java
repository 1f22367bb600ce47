/*
 * Binds a conversation-list alias cross-reference to the three placeholders of a plain INSERT: the
 * label reference, the page id and the user id, in that order.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo;
import bg.LimiterMapper;
import com.google.android.gms.internal.measurement.z3_2;
import pagejson.PageAbilityCodec;
import pagejson.StringIds;
import androidx.sqlite.SQLiteStatement;

public final class ConversationListAliasInsertAdapter extends z3_2 {
    @Override
    public final void j(SQLiteStatement statement, Object obj) {
        ConversationListAliasCrossRefDbo entity = (ConversationListAliasCrossRefDbo) obj;
        statement.getClass();
        entity.getClass();
        statement.bindText(1, StringIds.toIdString(entity.alias));
        statement.bindText(2, PageAbilityCodec.idToString(entity.pageUserId.pageId));
        statement.bindText(3, LimiterMapper.toUserIdString(entity.pageUserId.userId));
    }

    @Override
    public final String q() {
        return "INSERT INTO `conversation_list_alias_cross_ref` (`alias`,`page_id`,`user_id`) VALUES (?,?,?)";
    }
}
