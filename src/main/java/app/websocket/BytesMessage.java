/*
 * Binary AppUtils message holding raw bytes, the counterpart of TextMessage.
 */
package app.websocket;

import app.util3.AppUtils;

public final class BytesMessage extends AppUtils {
    public final byte[] bytes;

    public BytesMessage(byte[] bytes) {
        this.bytes = bytes;
    }
}
