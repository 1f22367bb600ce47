package app.flow2

import androidx.compose.foundation.gestures.a_2

class FlingVelocityLambda(
    val indexOf: ScrollableNode,
    val last: Float,
    val getValues: Float
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        val state = indexOf.scrollingState
        // x in the high 32 bits, y in the low 32 bits
        val offset = (last.toRawBits().toLong() shl 32) or (getValues.toRawBits().toLong() and 0xffffffffL)
        a_2.a(state, offset)
        return Unit
    }
}
