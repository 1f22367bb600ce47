/*
 * Wraps one ArrayList and a selector into a Function0 whose invoke passes that list to exactly one
 * of nine static calls and returns the result unchanged. The selector and list are fixed at
 * construction, so repeated invoke calls reach the same target with the same list object.
 */
package app.belleren;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.k0_2;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListSwitchThunk implements Function0 {

    public final int selector;

    public final ArrayList list;

    public ArrayListSwitchThunk(int selector, ArrayList arrayList) {
        this.selector = selector;
        this.list = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        ArrayList arrayList = this.list;
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.d(arrayList);
            case 1:
                return com.braze.managers.j_2.c(arrayList);
            case 2:
                return com.braze.managers.j_2.a(arrayList);
            case 3:
                return k0_2.a(arrayList);
            case 4:
                return BannersDataStoreProvider$Companion.d(arrayList);
            case 5:
                return ContentCardsDataStoreProvider$Companion.h(arrayList);
            case 6:
                return TriggerDataStoreProvider$Companion.a(arrayList);
            case 7:
                return com.braze.communication.f_2.a(arrayList);
            // Selectors outside 0 to 7 fall here, negative ones included; for example 8, 9 or -1
            // all reach the triggers-package call.
            default:
                return com.braze.triggers.managers.f_2.d(arrayList);
        }
    }
}
