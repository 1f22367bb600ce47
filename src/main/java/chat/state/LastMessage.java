/*
 * Value wrapper for a message's Text: equality, hash and string form all delegate to text, so two
 * instances with equal text are interchangeable.
 */
package chat.state;

import textvalue.Text;

public final class LastMessage {
    public final Text text;

    public LastMessage(Text text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null text makes equals and hashCode throw rather than compare.
            return (other instanceof LastMessage) && this.text.equals(((LastMessage) other).text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "LastMessage(text=" + this.text + ")";
    }
}
