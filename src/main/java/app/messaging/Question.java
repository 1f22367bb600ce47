/*
 * ListBase subtype holding one question text; equality, hash and printed form depend on that text
 * only.
 */
package app.messaging;

import strings.AuthHeaders;

public final class Question extends ListBase {
    public final String text;

    public Question(String str) {
        super(3, null);
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Text must be non-null, because equals and hashCode both call methods on it.
        return (obj instanceof Question) && this.text.equals(((Question) obj).text);
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Question(text=", this.text, ")");
    }
}
