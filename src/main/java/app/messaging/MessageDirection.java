/*
 * Message directions mapped to int codes 0 through 4 in declaration order.
 */
package app.messaging;

public enum MessageDirection {
    IN(0),
    OUT(1),
    NOTE(2),
    SYSTEM(3),
    UNKNOWN(4);

    public final int code;

    MessageDirection(int i) {
        this.code = i;
    }
}
