/*
 * Turns a single int into a deferred call that takes no argument: invoke switches on the index
 * stored at construction and returns whatever the matching companion or static method returns. The
 * index is the only state, so one instance can be invoked many times and reaches the same target
 * each time. No index is rejected; any unmatched value reaches the default branch.
 */
package app.lambdas2;

import com.braze.storage.PushMaxDataStoreProvider;
import com.braze.storage.SdkMetadataDataStoreProvider;
import com.braze.storage.ServerConfigDataStoreProvider;
import com.braze.storage.SessionStorageDataStoreProvider;
import com.braze.storage.TriggerDataStoreProvider;
import com.braze.storage.b2_2;
import com.braze.storage.b_2;
import com.braze.storage.c1_2;
import com.braze.storage.g0_2;
import com.braze.storage.h2_2;
import com.braze.storage.i3_2;

import kotlin.jvm.functions.Function0;

public final class NoArgProviderCall implements Function0 {
    /**
     * Fixed for the life of the instance and the only input to invoke; negative values are
     * accepted and reach the default.
     */
    public final int caseIndex;

    public NoArgProviderCall(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by target: 0-1 push max, 2-4 SDK metadata, 5-8 server config, 9-10
        // session storage, 11-17 trigger companions, then 18-28 static helpers. Reordering the
        // cases silently changes which call an existing index makes, so callers that pass fixed
        // numbers depend on this order.
        switch (this.caseIndex) {
            case 0:
                return PushMaxDataStoreProvider.Companion.b();
            case 1:
                return PushMaxDataStoreProvider.Companion.d();
            case 2:
                return SdkMetadataDataStoreProvider.Companion.d();
            case 3:
                return SdkMetadataDataStoreProvider.Companion.a();
            case 4:
                return SdkMetadataDataStoreProvider.Companion.c();
            case 5:
                return ServerConfigDataStoreProvider.Companion.b();
            case 6:
                return ServerConfigDataStoreProvider.Companion.a();
            case 7:
                return ServerConfigDataStoreProvider.Companion.d();
            case 8:
                return ServerConfigDataStoreProvider.Companion.e();
            case 9:
                return SessionStorageDataStoreProvider.Companion.d();
            case 10:
                return SessionStorageDataStoreProvider.Companion.b();
            case 11:
                return TriggerDataStoreProvider.Companion.e();
            case 12:
                return TriggerDataStoreProvider.Companion.i();
            case 13:
                return TriggerDataStoreProvider.Companion.h();
            case 14:
                return TriggerDataStoreProvider.Companion.g();
            case 15:
                return TriggerDataStoreProvider.Companion.d();
            case 16:
                return TriggerDataStoreProvider.Companion.c();
            case 17:
                return TriggerDataStoreProvider.Companion.j();
            case 18:
                return b_2.b();
            case 19:
                return b2_2.a();
            case 20:
                return b2_2.b();
            case 21:
                return b2_2.c();
            case 22:
                return c1_2.b();
            case 23:
                return c1_2.c();
            case 24:
                return c1_2.a();
            case 25:
                return g0_2.a();
            case 26:
                // Unlike case 25, this passes a fixed message string to the one-argument form of
                // the same method.
                return g0_2.a("Failed to read all data from DataStore");
            case 27:
                return h2_2.a();
            case 28:
                return h2_2.b();
            default:
                return i3_2.x();
        }
    }
}
