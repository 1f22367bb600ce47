/*
 * Kotlin one-argument predicate that answers true for a ListEntry whose details.key is absent from
 * the owner's entryMap, so filtering entries with it keeps only those not yet in the map.
 */
package app.collections;

import app.model.ListEntry;

import kotlin.jvm.functions.Function1;

public final class NotInMapFilter implements Function1 {
    public final int kind;
    public final MessageHandler owner;

    public NotInMapFilter(MessageHandler messageHandler, int i) {
        this.kind = i;
        this.owner = messageHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches give the same answer for any kind; with entryMap keys {"a"}, an entry
        // keyed "b" yields true and one keyed "a" yields false.
        switch (kind) {
            case 0:
                ListEntry listEntry = (ListEntry) obj;
                // getClass forces a NullPointerException on a null entry before the map lookup.
                listEntry.getClass();
                return Boolean.valueOf(!this.owner.entryMap.containsKey(listEntry.details.key));
            default:
                ListEntry listEntry2 = (ListEntry) obj;
                listEntry2.getClass();
                return Boolean.valueOf(!this.owner.entryMap.containsKey(listEntry2.details.key));
        }
    }
}
