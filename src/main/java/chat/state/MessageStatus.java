/*
 * Five status values; ContentLambda hands an item's status to labelWithStatus.
 */
package chat.state;

public enum MessageStatus {
    NEW,
    SENT,
    READ,
    NOTIFY,
    OTHER
}
