/*
 * Converts between raw values and websocket message objects, in one of two modes fixed at
 * construction. Method a wraps a byte array in k_2 or a string in l. Method b unwraps the matching
 * message type back to its raw value.
 */
package app.message;

import app.util3.i_2;

import w2.i0_2;

import app.websocket.k_2;
import app.websocket.l;
import app.websocket.n_2;

public final class MessageAdapter implements n_2 {
    /** 0 converts byte array messages, any other value converts text messages. */
    public final int variant;

    public MessageAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final i_2 a(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is cast without a check, so a value of the other type throws
                // ClassCastException.
                return new k_2((byte[]) obj);
            default:
                return new l((String) obj);
        }
    }

    @Override
    public final Object b(i_2 message) {
        switch (this.variant) {
            case 0:
                byte[] bArr = null;
                if (message instanceof k_2) {
                    bArr = ((k_2) message).a;
                } else {
                    // For a message of the wrong type, i0_2.f is called with an error text, and
                    // null is returned if that call returns.
                    i0_2.f("This Message Adapter only supports bytes Messages");
                }
                return bArr;
            default:
                String str = null;
                if (message instanceof l) {
                    str = ((l) message).a;
                } else {
                    i0_2.f("This Message Adapter only supports text Messages");
                }
                return str;
        }
    }
}
