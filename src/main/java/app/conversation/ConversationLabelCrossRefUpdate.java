/*
 * Supplies an UPDATE for a conversation-label cross-reference and binds one
 * ConversationLabelCrossRefDbo to it. The WHERE clause matches the row by the same page, user and
 * label values written into the SET clause, so a matching row is rewritten with its own key and
 * keeps the same content.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo;
import com.evrilin.domain.entity.User;

import app.coroutines3.EntityInsertionAdapter;
import app.data.model.PageUserId;
import pagejson.PageId;
import androidx.sqlite.SQLiteStatement;
import users.UserIdConverter;

public final class ConversationLabelCrossRefUpdate extends EntityInsertionAdapter {
    @Override
    public final String createSql() {
        return "UPDATE `conversation_label_cross_ref` SET `label_id` = ?,`page_id` = ?,`user_id` = ? WHERE `page_id` = ? AND `user_id` = ? AND `label_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        ConversationLabelCrossRefDbo conversationLabelCrossRefDbo = (ConversationLabelCrossRefDbo) obj;
        statement.getClass();
        conversationLabelCrossRefDbo.getClass();
        long j = conversationLabelCrossRefDbo.labelId;
        statement.bindLong(1, j);
        PageUserId pageUserId = conversationLabelCrossRefDbo.conversationId;
        statement.bindText(2, PageId.idToString(pageUserId.pageId));
        User.Id id = pageUserId.userId;
        statement.bindText(3, UserIdConverter.idToString(id));
        // Indexes are explicit, so binding 6 before 4 and 5 is harmless: indexes 1 to 3 fill SET
        // and 4 to 6 fill WHERE.
        statement.bindLong(6, j);
        statement.bindText(4, PageId.idToString(pageUserId.pageId));
        statement.bindText(5, UserIdConverter.idToString(id));
    }
}
