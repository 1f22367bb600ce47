/*
 * Supplies the INSERT for a conversation-label cross-reference and binds one
 * ConversationLabelCrossRefDbo to it: the label id as a long, then the conversation's page and
 * user ids as text, in the column order the SQL lists.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo;
import com.google.android.gms.internal.measurement.z3_2;

import app.data.model.PageUserId;
import pagejson.PageId;
import androidx.sqlite.SQLiteStatement;
import users.UserIdConverter;

public final class ConversationLabelCrossRefInsert extends z3_2 {
    @Override
    public final String q() {
        return "INSERT INTO `conversation_label_cross_ref` (`label_id`,`page_id`,`user_id`) VALUES (?,?,?)";
    }

    @Override
    public final void j(SQLiteStatement statement, Object obj) {
        ConversationLabelCrossRefDbo conversationLabelCrossRefDbo = (ConversationLabelCrossRefDbo) obj;
        // Both getClass calls throw NullPointerException on a null statement or entity before
        // anything is bound.
        statement.getClass();
        conversationLabelCrossRefDbo.getClass();
        statement.bindLong(1, conversationLabelCrossRefDbo.labelId);
        PageUserId pageUserId = conversationLabelCrossRefDbo.conversationId;
        statement.bindText(2, PageId.idToString(pageUserId.pageId));
        statement.bindText(3, UserIdConverter.idToString(pageUserId.userId));
    }
}
