/*
 * Bundles a StoreDispatchHolder and a DatabaseDispatchHolder, both non-null. It has no equals
 * override, so two holders with the same parts are still unequal.
 */
package app.send;

import java.util.Objects;

import app.conversation3.StoreDispatchHolder;
import app.conversation3.DatabaseDispatchHolder;

public class ConversationPairHolder {

    public final StoreDispatchHolder first;
    public final DatabaseDispatchHolder second;

    public ConversationPairHolder(StoreDispatchHolder first, DatabaseDispatchHolder second) {
        this.first = Objects.requireNonNull(first);
        this.second = Objects.requireNonNull(second);
    }
}
