/*
 * Holds a k_2 model and a selector. When invoked, it passes the model to one of nine static
 * methods across the dispatch, managers and storage packages and returns that method's result; the
 * model and kind are fixed at construction.
 */
package app.braze.dispatch;

import com.braze.dispatch.h_2;
import com.braze.managers.h0_2;
import com.braze.managers.r_2;
import com.braze.models.k_2;
import com.braze.storage.j_2;
import com.braze.storage.t1_2;

import kotlin.jvm.functions.Function0;

public final class BrazeModelTask implements Function0 {
    public final int kind;
    public final k_2 model;

    public BrazeModelTask(k_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    public final Object invoke() {
        int i = kind;
        k_2 model = this.model;
        // Kinds 2 through 6 all go to r_2, to methods b through f in order; kind 7 and everything
        // past it reach the storage classes, with the default taking t1_2.b.
        switch (i) {
            case 0:
                return h_2.a(model);
            case 1:
                return h0_2.b(model);
            case 2:
                return r_2.b(model);
            case 3:
                return r_2.c(model);
            case 4:
                return r_2.d(model);
            case 5:
                return r_2.e(model);
            case 6:
                return r_2.f(model);
            case 7:
                return j_2.c(model);
            default:
                return t1_2.b(model);
        }
    }
}
