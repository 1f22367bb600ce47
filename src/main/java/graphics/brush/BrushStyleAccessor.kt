/*
 * Returns the wrapped brush's alpha when mode is 0, otherwise the brush itself.
 */
package graphics.brush

class BrushStyleAccessor(
    private val style: Brush,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> style.alpha
            else -> style
        }
    }
}
