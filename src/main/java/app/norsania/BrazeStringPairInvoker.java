/*
 * Defers a two-string call into Braze support, configuration or trigger classes behind a Kotlin
 * Function0, with the call chosen by an index fixed at construction. Both strings go to the
 * selected static method in their stored order, and its result is returned.
 */
package app.norsania;

import com.braze.communication.dust.i_2;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeStringPairInvoker implements Function0 {
    public final int index;
    public final String first;
    public final String second;

    public BrazeStringPairInvoker(String str, String str2, int i) {
        this.index = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return WebContentUtils.c(this.first, this.second);
            case 1:
                return i_2.a(this.first, this.second);
            case 2:
                return i_2.b(this.first, this.second);
            case 3:
                return RuntimeAppConfigurationProvider.c(this.first, this.second);
            case 4:
                return com.braze.triggers.managers.a_2.a(this.first, this.second);
            case 5:
                return com.braze.triggers.managers.b_2.d(this.first, this.second);
            case 6:
                return com.braze.triggers.managers.b_2.c(this.first, this.second);
            case 7:
                return com.braze.triggers.managers.b_2.b(this.first, this.second);
            // The default is a real call, not a fallback value: index 8, and any index outside 0
            // to 7, runs b_2.a with both strings.
            default:
                return com.braze.triggers.managers.b_2.a(this.first, this.second);
        }
    }
}
