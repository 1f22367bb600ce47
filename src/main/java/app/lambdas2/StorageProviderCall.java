/*
 * Binds a b_2 instance to one of two static b_2 methods that take that instance, so the call waits
 * until the Kotlin Function0 is invoked. Index 0 selects a, and every other value selects b.
 */
package app.lambdas2;

import com.braze.storage.b_2;

import kotlin.jvm.functions.Function0;

public final class StorageProviderCall implements Function0 {
    public final int caseIndex;
    public final b_2 storage;

    public StorageProviderCall(b_2 storage, int i) {
        this.caseIndex = i;
        this.storage = storage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        b_2 storage = this.storage;
        switch (i) {
            case 0:
                return b_2.a(storage);
            default:
                return b_2.b(storage);
        }
    }
}
