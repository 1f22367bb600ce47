/*
 * Immutable value holding a list of messages together with a back Limiter and a front Limiter.
 * Equality, hash and text form cover all three fields. Two chunks therefore match only when their
 * message lists and both limiters are equal.
 */
package app.messaging;

import java.util.ArrayList;

public final class MessageChunk {
    public final ArrayList messages;
    public final Limiter backLimiter;
    public final Limiter frontLimiter;

    public MessageChunk(ArrayList messages, Limiter backLimiter, Limiter frontLimiter) {
        this.messages = messages;
        this.backLimiter = backLimiter;
        this.frontLimiter = frontLimiter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageChunk)) {
            return false;
        }
        MessageChunk messageChunk = (MessageChunk) other;
        // All three fields are compared with equals, in the order messages, back, front.
        return this.messages.equals(messageChunk.messages) && this.backLimiter.equals(messageChunk.backLimiter) && this.frontLimiter.equals(messageChunk.frontLimiter);
    }

    public int hashCode() {
        // Combines the fields in messages, back, front order, using multiplier 31. For example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return ((this.backLimiter.hashCode() + (this.messages.hashCode() * 31)) * 31) + this.frontLimiter.hashCode();
    }

    public String toString() {
        return "MessageChunk(messages=" + this.messages + ", backLimiter=" + this.backLimiter + ", frontLimiter=" + this.frontLimiter + ")";
    }
}
