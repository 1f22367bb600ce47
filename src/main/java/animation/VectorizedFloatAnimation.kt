/*
 * Turns a FloatAnimationSpec into per-component velocity vectors, keeping one lazily created
 * vector that every call refills and returns.
 */
package animation

internal class VectorizedFloatAnimation(val spec: FloatAnimationSpec) {

    private var startValue: AnimationVector? = null
    private var velocityVector: AnimationVector? = null
    private var targetValue: AnimationVector? = null

    val duration = spec.duration

    fun getVelocity(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (velocityVector == null) {
            velocityVector = initialValue.newVector()
        }
        val v = velocityVector!!
        for (i in 0 until v.size) {
            // Component i comes from the spec given initialVelocity's component i; initialValue is
            // used only to create the vector on the first call.
            v.set(
                spec.getVelocityFromNanos(initialVelocity.get(i), playTimeNanos), i
            )
        }
        return v
    }
}
