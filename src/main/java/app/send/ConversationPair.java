/*
 * Pairs a StoreDispatchHolder with a DatabaseDispatchHolder; both must be non-null. With no equals
 * override, two pairs compare by identity, not by contents.
 */
package app.send;

import java.util.Objects;

import app.conversation3.StoreDispatchHolder;
import app.conversation3.DatabaseDispatchHolder;

public class ConversationPair {

    public final StoreDispatchHolder first;
    public final DatabaseDispatchHolder second;

    public ConversationPair(StoreDispatchHolder first, DatabaseDispatchHolder second) {
        this.first = Objects.requireNonNull(first);
        this.second = Objects.requireNonNull(second);
    }
}
