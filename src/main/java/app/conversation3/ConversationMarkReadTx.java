/*
 * Applies a read or unread change to one conversation inside the app's Room database, which is
 * passed as the invoke argument. Mode 0 runs a conversation update with the flag true, marks
 * incoming messages read through ConversationReadSync, and then marks incoming delivery status
 * read. Any other mode runs the same update with the flag false and calls markConversationRead
 * with false, which writes nothing in the shown code, so no message status changes.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.conversation4.ConversationRepositoryImpl;
import app.conversation4.DeliveryStatusWriter;
import app.db.DbHelper;
import chat.render.ConversationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationMarkReadTx implements Function1 {
    public final ConversationBo.Id conversationId;
    /**
     * Taken as given from the constructor; 0 selects the read path and every other value the
     * unread path.
     */
    public final int mode;

    public ConversationMarkReadTx(ConversationBo.Id conversationId, int i) {
        this.mode = i;
        this.conversationId = conversationId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                AppRoomDatabase database = (AppRoomDatabase) obj;
                ConversationBo.Id conversationId = this.conversationId;
                Page.Id pageId = conversationId.getPageId();
                User.Id userId = conversationId.getUserId();
                ConversationRepositoryImpl filterDao = (ConversationRepositoryImpl) database.filterDao();
                // Null checks: a null DAO, page id or user id throws before any write runs.
                filterDao.getClass();
                pageId.getClass();
                userId.getClass();
                DbHelper.runOnDatabase(filterDao.database, false, true, new ConversationLambda(2, pageId, userId, true));
                ConversationReadSync.markConversationRead(database, pageId, userId, true);
                // Only the read path updates incoming delivery status.
                DeliveryStatusWriter.markIncomingRead(database.filterDao(), pageId, userId);
                break;
            default:
                AppRoomDatabase database2 = (AppRoomDatabase) obj;
                ConversationBo.Id conversationId2 = this.conversationId;
                Page.Id pageId2 = conversationId2.getPageId();
                User.Id userId2 = conversationId2.getUserId();
                ConversationRepositoryImpl filterDao2 = (ConversationRepositoryImpl) database2.filterDao();
                filterDao2.getClass();
                pageId2.getClass();
                userId2.getClass();
                DbHelper.runOnDatabase(filterDao2.database, false, true, new ConversationLambda(2, pageId2, userId2, false));
                ConversationReadSync.markConversationRead(database2, pageId2, userId2, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
