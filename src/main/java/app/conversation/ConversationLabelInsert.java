/*
 * Binds one ConversationLabelDbo to the eight placeholders of the conversation_labels insert and
 * supplies that SQL text, so the placeholder numbers in the binding method and the column list in
 * the SQL must change together.
 */
package app.conversation;

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo;
import com.google.android.gms.internal.measurement.z3_2;

import pagejson.PageAbilityCodec;
import androidx.sqlite.SQLiteStatement;

public final class ConversationLabelInsert extends z3_2 {
    @Override
    public final void j(final SQLiteStatement sqlStatement, Object obj) {
        final ConversationLabelDbo conversationLabelDbo2 = (ConversationLabelDbo) obj;
        sqlStatement.getClass();
        // The getClass() calls act as null checks, so a null statement or label fails here with
        // NullPointerException before anything is bound.
        conversationLabelDbo2.getClass();
        sqlStatement.bindText(1, PageAbilityCodec.idToString(conversationLabelDbo2.pageId));
        sqlStatement.bindLong(2, conversationLabelDbo2.id);
        sqlStatement.bindText(3, conversationLabelDbo2.name);
        sqlStatement.bindText(4, conversationLabelDbo2.emoji);
        // Booleans are bound as 1 or 0. orderIndex and aiIntent are the only fields that can bind
        // SQL NULL.
        sqlStatement.bindLong(5, conversationLabelDbo2.isAvailable ? 1 : 0);
        Integer num = conversationLabelDbo2.orderIndex;
        if (num == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, num.intValue());
        }
        sqlStatement.bindLong(7, conversationLabelDbo2.isEnabled ? 1 : 0);
        AiIntent aiIntent = conversationLabelDbo2.aiIntent;
        if (aiIntent == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindText(8, ConversationLabelSyncServiceImpl.toStorageString(aiIntent));
        }
    }

    @Override
    public final String q() {
        return "INSERT INTO `conversation_labels` (`page_id`,`id`,`name`,`emoji`,`is_available`,`order_index`,`is_enabled`,`ai_intent`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
