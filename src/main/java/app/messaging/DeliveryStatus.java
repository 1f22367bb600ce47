/*
 * Delivery states each carrying an int code; ERROR uses -1, the rest count up from 0.
 */
package app.messaging;

public enum DeliveryStatus {
    SENDING(0),
    SENT(1),
    READ(2),
    UNSUPPORTED(3),
    ERROR(-1);

    public final int code;

    DeliveryStatus(int i) {
        this.code = i;
    }
}
