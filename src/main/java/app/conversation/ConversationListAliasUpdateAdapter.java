/*
 * Binds a conversation-list alias cross-reference to an UPDATE that finds the row by page, user
 * and alias and writes the same entity's values back into those columns.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo;
import app.coroutines3.EntityInsertionAdapter;
import bg.LimiterMapper;
import pagejson.PageAbilityCodec;
import pagejson.StringIds;
import androidx.sqlite.SQLiteStatement;

public final class ConversationListAliasUpdateAdapter extends EntityInsertionAdapter {
    @Override // app.coroutines3.EntityInsertionAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        ConversationListAliasCrossRefDbo entity = (ConversationListAliasCrossRefDbo) obj;
        statement.getClass();
        entity.getClass();
        // New values take placeholders 1 to 3 and the WHERE keys take 4 to 6. Positions are
        // explicit, so binding 6 before 4 and 5 does not matter.
        LabelRef labelRef = entity.alias;
        statement.bindText(1, StringIds.toIdString(labelRef));
        statement.bindText(2, PageAbilityCodec.idToString(entity.pageUserId.pageId));
        statement.bindText(3, LimiterMapper.toUserIdString(entity.pageUserId.userId));
        statement.bindText(6, labelRef.asStringId());
        statement.bindText(4, PageAbilityCodec.idToString(entity.pageUserId.pageId));
        statement.bindText(5, entity.pageUserId.userId.getValue());
    }

    @Override // app.coroutines3.EntityInsertionAdapter
    public final String createQuery() {
        return "UPDATE `conversation_list_alias_cross_ref` SET `alias` = ?,`page_id` = ?,`user_id` = ? WHERE `page_id` = ? AND `user_id` = ? AND `alias` = ?";
    }
}
