package app.messaging;

import com.google.android.gms.internal.measurement.r4_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Immutable page of user search results: the users found, the Limiter for paging and an int total.
 * EMPTY stands for an empty list with no limit and a total of zero. equals checks users first,
 * then limiter and total; hashCode combines the same fields with a 31 multiplier.
 */
public final class SearchUserChunk {

    public static final SearchUserChunk EMPTY = new SearchUserChunk(EmptyList.INSTANCE, NoLimit.INSTANCE, 0);

    /**
     * Typed as Object, yet the only assignment stores the List passed to the constructor.
     */
    public final Object users;
    public final Limiter limiter;
    public final int total;

    public SearchUserChunk(List users, Limiter limiter, int total) {
        this.users = users;
        this.limiter = limiter;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SearchUserChunk) && this.users.equals(((SearchUserChunk) obj).users)) {
            return this.limiter.equals(((SearchUserChunk) obj).limiter) && this.total == ((SearchUserChunk) obj).total;
        }
        return false;
    }

    public final int hashCode() {
        // Example: users hash 0, limiter hash 1, total 2 gives (0*31+1)*31+2 = 33.
        return Integer.hashCode(this.total) + ((this.limiter.hashCode() + (this.users.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchUserChunk(users=");
        sb.append(this.users);
        sb.append(", limiter=");
        sb.append(this.limiter);
        sb.append(", total=");
        return r4_2.i(this.total, ")", sb);

    }
}
