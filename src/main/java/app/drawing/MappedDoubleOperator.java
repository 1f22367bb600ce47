/*
 * Wraps a Kotlin one-argument function as a DoubleUnaryOperator. The operand is boxed for the
 * function, and the result is unboxed through Number, so a result that is not a Number throws
 * ClassCastException. kind picks a branch, but both branches compute the same value.
 */
package app.drawing;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class MappedDoubleOperator implements DoubleUnaryOperator {

    public final int kind;
    public final Function1 transform;

    public MappedDoubleOperator(Function1 mapper, int k) {
        this.kind = k;
        this.transform = mapper;
    }

    @Override
    public final double applyAsDouble(double operand) {
        Function1 mapper = this.transform;
        switch (this.kind) {
            case 0: {
                return ((Number) mapper.invoke(operand)).doubleValue();
            }
            default: {
                return ((Number) mapper.invoke(operand)).doubleValue();
            }
        }
    }
}
