/*
 * Defers one of two server-config companion calls on a stored DataStoreKey behind a Kotlin
 * Function0. The case index set at construction decides which call invoke makes, and the key is
 * forwarded as is.
 */
package app.lambdas2;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyProviderCall implements Function0 {
    /**
     * Only 0 is tested, so every other value, such as 1 or -1, runs the same default call.
     */
    public final int caseIndex;
    public final DataStoreKey dataStoreKey;

    public DataStoreKeyProviderCall(DataStoreKey dataStoreKey, int i) {
        this.caseIndex = i;
        this.dataStoreKey = dataStoreKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        DataStoreKey dataStoreKey = this.dataStoreKey;
        switch (i) {
            case 0:
                return ServerConfigDataStoreProvider.Companion.g(dataStoreKey);
            default:
                return ServerConfigDataStoreProvider.Companion.c(dataStoreKey);
        }
    }
}
