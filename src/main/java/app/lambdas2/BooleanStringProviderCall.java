/*
 * Packs a Boolean and a String into a no-argument Kotlin Function0 so that one of two companion
 * calls can wait until invoke. The int given to the constructor fixes which call runs, and both
 * values are passed through in the same order.
 */
package app.lambdas2;

import com.braze.storage.BannersDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class BooleanStringProviderCall implements Function0 {
    /**
     * Only 0 is tested: 0 selects the banners call, and any other value, negative ones included,
     * falls to the feature-flags call.
     */
    public final int caseIndex;
    public final Boolean flag;
    public final String key;

    public BooleanStringProviderCall(Boolean flag, String str, int i) {
        this.caseIndex = i;
        this.flag = flag;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        String str = this.key;
        Boolean bool = this.flag;
        switch (i) {
            case 0:
                return BannersDataStoreProvider.Companion.b(bool, str);
            default:
                return FeatureFlagsDataStoreProvider.Companion.g(bool, str);
        }
    }
}
