/*
 * Immutable page of message search results: the messages, the Limiter used for paging and an int
 * total. EMPTY stands for no results, no limit and a total of zero. Equality compares messages,
 * limiter and total in turn, and hashing folds the same three fields in that order.
 */
package app.messaging;

import com.google.android.gms.internal.measurement.r4_2;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchMessageChunk {

    public static final SearchMessageChunk EMPTY = new SearchMessageChunk(EmptyList.INSTANCE, NoLimit.INSTANCE, 0);

    /**
     * Declared as Object but only ever set from the List constructor argument.
     */
    public final Object messages;
    public final Limiter limiter;
    public final int total;

    public SearchMessageChunk(List messages, Limiter limiter, int total) {
        this.messages = messages;
        this.limiter = limiter;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SearchMessageChunk) && this.messages.equals(((SearchMessageChunk) obj).messages)) {
            return this.limiter.equals(((SearchMessageChunk) obj).limiter) && this.total == ((SearchMessageChunk) obj).total;
        }
        return false;
    }

    public final int hashCode() {
        // Hash example: messages hash 1, limiter hash 2, total 3 gives (1*31+2)*31+3 = 1026.
        return Integer.hashCode(this.total) + ((this.limiter.hashCode() + (this.messages.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchMessageChunk(messages=");
        sb.append(this.messages);
        sb.append(", limiter=");
        sb.append(this.limiter);
        sb.append(", total=");
        return r4_2.i(this.total, ")", sb);

    }
}
