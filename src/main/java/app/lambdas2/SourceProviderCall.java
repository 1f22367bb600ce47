/*
 * Defers one of three static calls on a stored ConfigKey behind a Kotlin Function0. Indices 0 and
 * 1 each pick one call, and any other index, negative ones included, picks the third.
 */
package app.lambdas2;

import com.braze.storage.a0_2;
import com.braze.storage.f0_2;
import com.braze.storage.u_2;

import config.ConfigKey;

import kotlin.jvm.functions.Function0;

public final class SourceProviderCall implements Function0 {
    public final int caseIndex;
    /**
     * Passed to the chosen call without any check of its own.
     */
    public final ConfigKey source;

    public SourceProviderCall(ConfigKey configKey, int i) {
        this.caseIndex = i;
        this.source = configKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        ConfigKey configKey = this.source;
        switch (i) {
            case 0:
                return a0_2.a(configKey);
            case 1:
                return f0_2.a(configKey);
            default:
                return u_2.a(configKey);
        }
    }
}
