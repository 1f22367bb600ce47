/*
 * Defers one call on a stored g_2 response until invoke(): selector 0 runs g_2.a, selector 1 runs
 * g_2.b, and any other value, such as 2 or -1, passes the response to f_2.b.
 */
package app.analytics2;

import com.braze.models.response.g_2;
import com.braze.requests.framework.f_2;

import kotlin.jvm.functions.Function0;

public final class ResponseThunk implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final g_2 response;

    public ResponseThunk(g_2 g_2Var, int i) {
        this.selector = i;
        this.response = g_2Var;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        g_2 g_2Var = this.response;
        switch (i) {
            case 0:
                return g_2.a(g_2Var);
            case 1:
                return g_2.b(g_2Var);
            default:
                return f_2.b(g_2Var);
        }
    }
}
