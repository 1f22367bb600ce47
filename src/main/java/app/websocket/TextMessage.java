/*
 * Text AppUtils message. Equality and hashing use the string value, and toString passes it to
 * AuthHeaders.surround between "Text(value=" and ")".
 */
package app.websocket;

import app.text.AuthHeaders;
import app.util3.AppUtils;

public final class TextMessage extends AppUtils {
    public final String value;

    public TextMessage(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof TextMessage) {
            TextMessage other = (TextMessage)obj;
            // Plain string equality, so messages with the same text are equal; a null value throws
            // NullPointerException.
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.surround("Text(value=", this.value, ")");
    }
}
