/*
 * Deferred factory that stores a delay and a config and, on invoke, passes both to a static method
 * of h_2: to b when the id is 0, to a for any other id.
 */
package app.audience.actions;

import com.braze.triggers.config.a_2;
import com.braze.triggers.managers.h_2;

import kotlin.jvm.functions.Function0;

public final class ConfigManagerSupplier implements Function0 {
    public final int id;
    public final long delayMillis;
    public final a_2 config;

    public ConfigManagerSupplier(long delayMillis, a_2 config, int i) {
        this.id = i;
        this.delayMillis = delayMillis;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h_2.b(delayMillis, config);
            default:
                return h_2.a(delayMillis, config);
        }
    }
}
