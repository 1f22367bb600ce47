/*
 * Copies the read state of a stored conversation row onto its messages. syncConversationRead takes
 * the row, applies its read flag through markConversationRead, then marks messages read up to the
 * id of the last message the user read and updates incoming and outgoing delivery statuses.
 * markConversationRead is the shared step also called by the transaction classes, and it writes
 * only when the flag is true.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.domain.entity.Message$Id;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.conversation4.DeliveryStatusWriter;
import app.conversation4.MessageDaoImpl;
import app.conversation4.MessageDeliveryDao;
import app.conversation4.MessageTypeStatusUpdate;
import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;
import app.db.DbHelper;

public abstract class ConversationReadSync {
    public static final void syncConversationRead(
            AppRoomDatabase database,
            ConversationDbo dbo) {
        database.getClass();
        dbo.getClass();
        Page.Id pageId = dbo.getId().pageId;
        User.Id userId = dbo.getId().userId;
        ConversationReadSync.markConversationRead(
                database,
                pageId,
                userId,
                dbo.isRead());

        // A missing last-read message id becomes 0, and that 0 is passed to both read-up-to
        // writers below.
        Message$Id lastReadByUserMessage = dbo.getLastReadByUserMessageId();
        long lastReadByUserMessageId;
        if (lastReadByUserMessage != null) {
            lastReadByUserMessageId = lastReadByUserMessage.extract();
        } else {
            lastReadByUserMessageId = 0;
        }

        MessageDeliveryDao.markMessagesRead(
                database.messageDao(),
                pageId,
                userId,
                lastReadByUserMessageId);

        // Incoming delivery status is marked read only for a read conversation; outgoing statuses
        // are updated either way.
        if (dbo.isRead()) {
            DeliveryStatusWriter.markIncomingRead(
                    database.filterDao(),
                    pageId,
                    userId);
        }

        DeliveryStatusWriter.markOutgoingReadUpTo(
                database.filterDao(),
                pageId,
                userId,
                lastReadByUserMessageId);
    }

    public static final void markConversationRead(
            AppRoomDatabase database,
            Page.Id pageId,
            User.Id userId,
            boolean isRead) {
        database.getClass();
        pageId.getClass();
        userId.getClass();

        // When isRead is false nothing is written; the method only checks its arguments for null.
        if (isRead) {
            MessageDaoImpl impl = (MessageDaoImpl) database.messageDao();
            impl.getClass();
            // Sets the status of incoming messages of this page and user to READ.
            DbHelper.runOnDatabase(
                    impl.database,
                    false,
                    true,
                    new MessageTypeStatusUpdate(
                            DeliveryStatus.READ,
                            pageId,
                            userId,
                            MessageDirection.IN,
                            1));
        }
    }
}
