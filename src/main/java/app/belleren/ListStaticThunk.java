/*
 * Keeps a List and a selector and, on invoke, passes the list to one of seven static calls across
 * managers, outgoing models, SDK-metadata storage and trigger managers, returning the result. The
 * field type is List, not ArrayList, so any list implementation can be captured.
 */
package app.belleren;

import com.braze.managers.h0_2;
import com.braze.managers.v0_2;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListStaticThunk implements Function0 {

    public final int selector;

    public final List list;

    public ListStaticThunk(int selector, List list) {
        this.selector = selector;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        List list = this.list;
        switch (selector) {
            case 0:
                return com.braze.managers.g_2.b(list);
            case 1:
                return h0_2.a(list);
            case 2:
                return v0_2.a(list);
            case 3:
                return com.braze.models.outgoing.e_2.a(list);
            case 4:
                return SdkMetadataDataStoreProvider$Companion.e(list);
            case 5:
                return com.braze.triggers.managers.f_2.b(list);
            // Selector 6, or any value other than 0 to 5, reaches this call.
            default:
                return com.braze.triggers.managers.f_2.c(list);
        }
    }
}
