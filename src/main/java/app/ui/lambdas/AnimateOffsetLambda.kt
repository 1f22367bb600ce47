/*
 * Suspend function object that unpacks an x and a y coordinate from the offset held in
 * widthSizeConstraint and reads a second value from heightSizeConstraint. It passes them, with the
 * stored child, threshold and flag and a new z.u0_2(0), to PointerMath.animateOffset.
 */
package app.ui.lambdas

class AnimateOffsetLambda(
    val layoutChildSizing: ButtonItemComponent,
    val layoutVisibilityThreshold: Float,
    val shouldAnimate: Boolean,
    val widthSizeConstraint: a1.l1_2,
    val heightSizeConstraint: a1.l1_2
) : suspend (ee0.b0_2) -> Unit {
    override suspend fun invoke(p1: ee0.b0_2) {
        PointerMath.baseOffset
        // x and y are packed into the high and low 32 bits of the offset value
        val widthSizeConstraint = Float.fromBits(((this.widthSizeConstraint.value as t1.b_2).a shr 32).toInt())
        // y comes from the low bits of the same state as x, not from heightSizeConstraint.
        val heightSizeConstraint = Float.fromBits((this.widthSizeConstraint.value as t1.b_2).a.toInt())
        val widthSizeConstraintConstraint = (this.heightSizeConstraint.value as j3.j_2).a
        val spec = z.u0_2(0)
        PointerMath.animateOffset(
            layoutChildSizing,
            widthSizeConstraint,
            heightSizeConstraint,
            layoutVisibilityThreshold,
            shouldAnimate,
            widthSizeConstraintConstraint,
            spec
        )
    }
}
