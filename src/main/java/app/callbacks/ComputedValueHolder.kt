/*
 * Wraps a function of CompositionLocals as a ValueHolder that calls it afresh on every compute.
 * Equality and hashing follow the wrapped function alone.
 */
package app.callbacks

import app.compose.lambda.CompositionLocals

/**
 * Holds a function that computes the value on each read.
 */
class ComputedValueHolder(
    val compute: Function1<CompositionLocals, Any?>,
) : ValueHolder {
    override fun compute(g: CompositionLocals): Any? {
        return compute.invoke(g)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ComputedValueHolder && compute == other.compute)
    }

    override fun hashCode(): Int = compute.hashCode()

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
