/*
 * Applies a fetched batch of messages to a stored conversation inside the app's Room database,
 * which is passed to invoke. It looks up the conversation by page and user and writes nothing when
 * no row exists. Otherwise it runs a message update chosen by markAsRead, writes the message list,
 * syncs read state from the conversation row, and, when refreshStatus is set, derives the user's
 * subscription status from the first subscribe or unsubscribe event in the list. Each step runs
 * through DbHelper.runOnDatabase in this fixed order, and the method returns Unit.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.conversation.DbQueryLambda;
import app.conversation4.ConversationRepositoryImpl;
import app.conversation4.DeliveryStatusWriter;
import app.conversation4.MessageDaoImpl;
import app.dispatch.DispatchTask;
import app.messaging.Base;
import app.messaging.DeliveryStatus;
import app.messaging.Message2;
import app.messaging.UserSubscribed;
import app.messaging.UserUnsubscribed;
import app.data.model.UserStatus;
import app.playback.DatabaseWriteTask;
import app.db.DbHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationSyncTx implements Function1 {
    public final ConversationBo.Id conversationId;
    public final ChannelId channelId;
    /**
     * Elements are cast to Message2 when refreshStatus is set, so an element of another type
     * throws ClassCastException there.
     */
    public final List messages;
    public final boolean markAsRead;
    public final boolean refreshStatus;

    public ConversationSyncTx(
            ConversationBo.Id conversationId,
            boolean markAsRead,
            ChannelId channelId,
            List messages,
            boolean refreshStatus) {
        this.conversationId = conversationId;
        this.markAsRead = markAsRead;
        this.channelId = channelId;
        this.messages = messages;
        this.refreshStatus = refreshStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        AppRoomDatabase database = (AppRoomDatabase) obj;
        ConversationBo.Id conversationId = this.conversationId;
        Page.Id pageId = conversationId.getPageId();
        User.Id userId = conversationId.getUserId();
        ConversationRepositoryImpl filterDao = (ConversationRepositoryImpl) database.filterDao();
        // A null result means no stored conversation; then the method skips every write and
        // returns Unit.
        ConversationDbo dbo = filterDao.findConversation(pageId, userId);
        if (dbo != null) {
            // markAsRead chooses between two message updates for this page, user and channel; the
            // false branch passes DeliveryStatus.ERROR.
            if (markAsRead) {
                MessageDaoImpl messageDao = (MessageDaoImpl) database.messageDao();
                messageDao.getClass();
                // channelId must be non-null on either branch, or getClass throws before the
                // write.
                channelId.getClass();
                DbHelper.runOnDatabase(
                        messageDao.database,
                        false,
                        true,
                        new DbQueryLambda(23, pageId, userId, channelId, false));
            } else {
                MessageDaoImpl messageDao = (MessageDaoImpl) database.messageDao();
                messageDao.getClass();
                channelId.getClass();
                DbHelper.runOnDatabase(
                        messageDao.database,
                        false,
                        true,
                        new DispatchTask(
                                pageId,
                                userId,
                                channelId,
                                DeliveryStatus.ERROR,
                                10));
            }

            MessageDaoImpl messageDao2 = (MessageDaoImpl) database.messageDao();
            // Writes the given messages after the status update above and before read state is
            // synced from the conversation row.
            DbHelper.runOnDatabase(
                    messageDao2.database,
                    false,
                    true,
                    new DatabaseWriteTask(21, messageDao2, messages));

            // Passes the row fetched at the start of invoke, not a fresh read.
            ConversationReadSync.syncConversationRead(database, dbo);

            if (refreshStatus) {
                // First subscribe or unsubscribe event among the messages
                Iterator iterator = messages.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    Base payload = ((Message2) found).payload;
                    if (payload instanceof UserSubscribed)
                        break;
                    if (payload instanceof UserUnsubscribed)
                        break;
                }
                // Example: for a list holding a text message, then UserUnsubscribed, then
                // UserSubscribed, the loop stops at UserUnsubscribed, so the status becomes
                // Unsubscribed; an empty list, or one with neither event, leaves found null and
                // writes no status.
                Message2 message = (Message2) found;
                if (message != null) {
                    UserStatus userStatus;
                    // No other payload type reaches here, since the loop only stops on these two.
                    if (message.payload instanceof UserSubscribed) {
                        userStatus = UserStatus.Active;
                    } else {
                        userStatus = UserStatus.Unsubscribed;
                    }
                    DeliveryStatusWriter conversationDao =
                            database.filterDao();
                    Page.Id pageId2 = conversationId.getPageId();
                    User.Id userId2 = conversationId.getUserId();

                    ConversationRepositoryImpl filterDao2 = (ConversationRepositoryImpl) conversationDao;
                    filterDao2.getClass();
                    pageId2.getClass();
                    userId2.getClass();
                    // Stores the derived UserStatus for the conversation's page and user.
                    DbHelper.runOnDatabase(
                            filterDao2.database,
                            false,
                            true,
                            new DbQueryLambda(filterDao2, userStatus, pageId2, userId2, 21));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
