/*
 * Supplies four constraint blocks picked by kind, each linking the scope's anchors to the two
 * captured references first and second. Kinds 0 and 1 use offsets 12 or 8 with 16 and flag 4; kind
 * 2 uses 0.0F with flag 6 for its F calls; any kind above 2 takes the default body. Kinds 0 and 2
 * also attach a new m4.e_2 dimension built from t_2.i.
 */
package flowbuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.i_2;
import app.lambdas.t_2;

// ConstraintLayoutScope block: constrain(ref) { ... } — captures two references
public final class ConstrainLayoutBlock implements Function1 {

    public final int kind;

    public final i_2 first;

    public final i_2 second;

    public ConstrainLayoutBlock(i_2 first, i_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object constrainScope) {
        // Every case null-checks the scope through getClass before touching it.
        switch (kind) {
            case 0: {
                p3.h_2 scope = (p3.h_2) constrainScope;
                scope.getClass();
                dg.e_2.F(scope.e, first.e, 12, 4);
                dg.e_2.F(scope.g, scope.c.e, 12, 4);
                ec.b_2.r(scope.d, scope.c.b, 16, 4);
                ec.b_2.r(scope.f, second.b, 16, 4);
                m4.e_2 dimension = new m4.e_2(t_2.i);
                scope.b(dimension);
                return Unit.INSTANCE;
            }
            case 1: {
                p3.h_2 scope = (p3.h_2) constrainScope;
                scope.getClass();
                dg.e_2.F(scope.e, first.e, 8, 4);
                ec.b_2.r(scope.d, second.d, 16, 4);
                return Unit.INSTANCE;
            }
            case 2: {
                p3.h_2 scope = (p3.h_2) constrainScope;
                scope.getClass();
                dg.e_2.F(scope.e, scope.c.c, 0.0F, 6);
                dg.e_2.F(scope.g, first.e, 0.0F, 6);
                ec.b_2.r(scope.f, second.b, 8, 4);
                m4.e_2 dimension = new m4.e_2(t_2.i);
                // Unlike kind 0, the dimension is wrapped in p3.f_2 with the scope and 0 and
                // appended to scope.b as a list instead of calling scope.b.
                scope.b.add(new p3.f_2(scope, dimension, 0));
                return Unit.INSTANCE;
            }
            default: {
                p3.h_2 scope = (p3.h_2) constrainScope;
                scope.getClass();
                dg.e_2.F(scope.e, first.e, 8, 4);
                ec.b_2.r(scope.f, second.b, 16, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
