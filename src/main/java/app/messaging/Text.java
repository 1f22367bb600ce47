/*
 * Attachment wrapping a text string, with equality, hash and printed form based only on that
 * string.
 */
package app.messaging;

import strings.AuthHeaders;

public final class Text extends Attachment {

    public final String text;

    public Text(String str) {
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs a non-null text; equals and hashCode both dereference it.
        return (obj instanceof Text) && this.text.equals(((Text) obj).text);
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Text(text=", this.text, ")");
    }
}
