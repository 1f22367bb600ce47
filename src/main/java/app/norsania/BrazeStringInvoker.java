/*
 * Defers one of many single-string calls into Braze support, communication, configuration and
 * trigger classes behind a Kotlin Function0. The constructor fixes the string and an index. invoke
 * switches on the index, passes the stored string to the matching static method and returns that
 * method's result unchanged. Each instance therefore stands for exactly one call, which is made
 * again every time invoke runs.
 */
package app.norsania;

import com.braze.communication.dust.i_2;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.support.WebContentUtils;
import com.braze.support.k_2;
import com.braze.support.q_2;
import com.braze.support.s_2;

import kotlin.jvm.functions.Function0;

public final class BrazeStringInvoker implements Function0 {
    /**
     * Selects the target call: 0 through 28 each map to one method, and any other value falls
     * through to the default.
     */
    public final int index;
    /**
     * Passed as the only argument to whichever method the index selects; no null check is made
     * here.
     */
    public final String value;

    public BrazeStringInvoker(String str, int i) {
        this.index = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        String str = this.value;
        // Several classes appear under more than one index with different method letters, such as
        // d_2 at 2 and 3, so an index maps to a method rather than a class. Renumbering a case
        // changes which call every existing index makes.
        switch(i) {
            case 0:
                return WebContentUtils.h(str);
            case 1:
                return com.braze.support.c_2.a(str);
            case 2:
                return com.braze.support.d_2.a(str);
            case 3:
                return com.braze.support.d_2.b(str);
            case 4:
                return k_2.a(str);
            case 5:
                return q_2.b(str);
            case 6:
                return s_2.a(str);
            case 7:
                return com.braze.communication.dust.h_2.a(str);
            case 8:
                return i_2.a(str);
            case 9:
                return i_2.b(str);
            case 10:
                return i_2.c(str);
            case 11:
                return i_2.d(str);
            case 12:
                return BrazeConfigurationProvider.r(str);
            case 13:
                return com.braze.configuration.e_2.a(str);
            case 14:
                return com.braze.configuration.e_2.c(str);
            case 15:
                return com.braze.triggers.managers.a_2.a(str);
            case 16:
                return com.braze.triggers.managers.b_2.f(str);
            case 17:
                return com.braze.triggers.managers.b_2.e(str);
            case 18:
                return com.braze.triggers.managers.b_2.d(str);
            case 19:
                return com.braze.triggers.managers.b_2.b(str);
            case 20:
                return com.braze.triggers.managers.b_2.a(str);
            case 21:
                return com.braze.triggers.managers.b_2.c(str);
            case 22:
                return com.braze.triggers.managers.f_2.a(str);
            case 23:
                return com.braze.triggers.managers.h_2.c(str);
            case 24:
                return com.braze.triggers.managers.h_2.a(str);
            case 25:
                return com.braze.triggers.managers.h_2.b(str);
            case 26:
                return com.braze.triggers.utils.c_2.a(str);
            case 27:
                return com.braze.triggers.utils.c_2.c(str);
            case 28:
                return com.braze.triggers.utils.c_2.b(str);
            // Index 29 and above, or any negative index, makes no call and returns the stored
            // string itself.
            default:
                return str;
        }
    }
}
