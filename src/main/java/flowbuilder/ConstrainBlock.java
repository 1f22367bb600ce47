/*
 * Supplies one fixed constraint block: it takes the scope passed in, calls F with scope.e and
 * scope.c.c using 12 and 4, passes a new m4.e_2 to scope.b, and returns Unit.
 */
package flowbuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.t_2;

// ConstraintLayoutScope block: constrain(ref) { ... }
public final class ConstrainBlock implements Function1 {

    public static final ConstrainBlock instance = new ConstrainBlock();

    @Override
    public Object invoke(Object constrainScope) {
        p3.h_2 scope = (p3.h_2) constrainScope;
        // Throws NullPointerException if the scope is null, before any constraint is set.
        scope.getClass();
        dg.e_2.F(scope.e, scope.c.c, 12, 4);
        scope.b(new m4.e_2(t_2.i));
        return Unit.INSTANCE;
    }
}
