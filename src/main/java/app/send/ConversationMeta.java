/*
 * Declares abstract accessors for a timestamp, a name and a Message2 status.
 */
package app.send;

import app.messaging.Message2;

public abstract class ConversationMeta {

    public abstract long getTimestamp();
    public abstract String getName();
    public abstract Message2 getStatus();
}
