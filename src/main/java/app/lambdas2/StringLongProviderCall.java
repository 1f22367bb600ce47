/*
 * Captures a String and a boxed Long and, on invoke, passes them in that order to one of three
 * calls picked by the case index. 0 and 1 reach the push-delivery and push-max companions, and any
 * other value reaches p2.
 */
package app.lambdas2;

import com.braze.storage.PushDeliveryDataStoreProvider;
import com.braze.storage.PushMaxDataStoreProvider;
import com.braze.storage.p2;

import kotlin.jvm.functions.Function0;

public final class StringLongProviderCall implements Function0 {
    public final int caseIndex;
    /**
     * Boxed, so it may hold null; it is handed on unchanged.
     */
    public final Long id;
    public final String name;

    public StringLongProviderCall(String str, Long l, int i) {
        this.caseIndex = i;
        this.name = str;
        this.id = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return PushDeliveryDataStoreProvider.Companion.b(this.name, this.id);
            case 1:
                return PushMaxDataStoreProvider.Companion.a(this.name, this.id);
            default:
                return p2.a(this.name, this.id);
        }
    }
}
