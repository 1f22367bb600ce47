/*
 * Places one placeable in a scope at offsets chosen by kind: kinds 0 to 2 pass width and height
 * through unchanged.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class DrawLambda(val placeable: j2.b1_2, val width: Int, val height: Int, val kind: Int) :
    Lambda<Unit>(1), (j2.a1_2) -> Unit {

    /**
     * Selects kind 3, which centers by halving the gap and rounding, e.g. width 100 with a_3 of 40
     * gives round(30.0f) = 30.
     */
    constructor(width: Int, placeable: j2.b1_2, height: Int) : this(placeable, width, height, 3)

    override fun invoke(scope: j2.a1_2) {
        when (kind) {
            0 -> j2.a1_2.h(scope, placeable, width, height)
            1, 2 -> j2.a1_2.e(scope, placeable, width, height)
            else -> j2.a1_2.e(
                scope, placeable,
                ((width - placeable.a_3) / 2.0f).roundToInt(),
                ((height - placeable.b) / 2.0f).roundToInt()
            )
        }
    }
}
