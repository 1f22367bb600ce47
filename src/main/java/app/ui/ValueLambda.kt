/*
 * Function returning the float fixed at construction on every call.
 */
package app.ui

class ValueLambda(
    val value: Float
) : Function0<Float> {
    override fun invoke(): Float {
        return value
    }
}
