/*
 * Holds a LinkedHashMap and a case index and, when invoked as a Kotlin Function0, hands that same
 * map to one of seven calls chosen by the index. The constructor stores the reference it is given,
 * so changes made to the map between construction and invoke are what the call sees.
 */
package app.lambdas2;

import com.braze.storage.PushDeliveryDataStoreProvider;
import com.braze.storage.PushMaxDataStoreProvider;
import com.braze.storage.SessionStorageDataStoreProvider;
import com.braze.storage.m1_2;
import com.braze.storage.p2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MapProviderCall implements Function0 {
    public final int caseIndex;
    public final LinkedHashMap map;

    public MapProviderCall(LinkedHashMap linkedHashMap, int i) {
        this.caseIndex = i;
        this.map = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        LinkedHashMap linkedHashMap = this.map;
        // Indices 0 to 5 each map to one call; 6 and any value outside 0 to 5, such as -1 or 40,
        // fall to the default.
        switch (i) {
            case 0:
                return PushDeliveryDataStoreProvider.Companion.d(linkedHashMap);
            case 1:
                return PushMaxDataStoreProvider.Companion.c(linkedHashMap);
            case 2:
                return SessionStorageDataStoreProvider.Companion.c(linkedHashMap);
            case 3:
                return m1_2.a(linkedHashMap);
            case 4:
                return p2.a(linkedHashMap);
            case 5:
                return com.braze.triggers.managers.f_2.a(linkedHashMap);
            default:
                return com.braze.triggers.managers.h_2.a(linkedHashMap);
        }
    }
}
