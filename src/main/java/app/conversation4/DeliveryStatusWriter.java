/*
 * Entry points that mark a conversation's messages as read by running a status update through
 * DbHelper.perform on the repository's database. markIncomingRead targets an incoming last
 * message. markOutgoingReadUpTo targets an outgoing one, bounded by timestampMs.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;

import dbutil.DbHelper;

public interface DeliveryStatusWriter {

    // ==========================================================================================================
    // COMMANDS
    // ==========================================================================================================

    static void markIncomingRead(DeliveryStatusWriter writer, Page.Id pageId, User.Id userId) {
        // The writer must be a ConversationRepositoryImpl; any other implementation fails with
        // ClassCastException.
        var impl = (ConversationRepositoryImpl)writer;

        // Mode 0 makes the update touch the conversations row rather than the messages table.
        DbHelper.perform(impl.database, false, true,
                new MessageTypeStatusUpdate(DeliveryStatus.READ, pageId, userId, MessageDirection.IN, 0));
    }

    static void markOutgoingReadUpTo(DeliveryStatusWriter writer, Page.Id pageId, User.Id userId, long timestampMs) {
        var impl = (ConversationRepositoryImpl)writer;

        DbHelper.perform(impl.database, false, true,
                new OutgoingReadUpdate(DeliveryStatus.READ, pageId, userId, MessageDirection.OUT, timestampMs));
    }
}
