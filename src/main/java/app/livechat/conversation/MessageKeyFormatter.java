/*
 * Builds a string key for a Message2: a labelled text of message id, client id and block index
 * when a client id is set, otherwise a number made from the message id's hash and the block index.
 */
package app.livechat.conversation;

import com.evrilin.domain.entity.Message$Id;

import app.messaging.Message2;
import text.AuthHeaders;

public abstract class MessageKeyFormatter {
    public static final String formatKey(Message2 message) {
        int blockIndex = message.blockIndex;
        String clientId = message.clientId;
        Message$Id messageId = message.messageId;
        if (clientId != null) {
            return AuthHeaders.startKey(messageId.extract(), "clientId={", clientId, "};id={").append("};blockIndex={").append(blockIndex).append("}").toString();
        }
        // Example: a message id hashing to 10 with blockIndex 2 gives String.valueOf(10 * 31 + 2),
        // which is "312".
        return String.valueOf((messageId.hashCode() * 31) + blockIndex);
    }

}
