// Stand-in for io.morfly.compose:advanced-bottomsheet-material3 (a bottom sheet with custom
// anchors), which no served registry has. The sheet rests at the anchor the app defines for each
// value and moves between them when asked (animateTo); it has no drag gestures.
package io.morfly.compose.bottomsheet.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Where the sheet's top edge rests for each value, in px from the top of the layout, given the
 * layout height and the full height of the sheet content.
 */
class BottomSheetValuesConfig<T : Any>(
    val layoutHeight: Int,
    val sheetFullHeight: Int,
    val density: Density,
) {
    internal val values = LinkedHashMap<T, Float>()

    /** The sheet shows all of its content. */
    val contentHeight: Float
        get() = (layoutHeight - sheetFullHeight).coerceAtLeast(0).toFloat()

    /** The sheet shows [height] of its content. */
    fun height(height: Dp): Float = (layoutHeight - with(density) { height.toPx() }).coerceAtLeast(0f)

    /** The sheet's top edge is [percent] % of the layout height below the layout's top. */
    fun offset(percent: Int): Float = layoutHeight * percent / 100f

    infix fun T.at(offset: Float) {
        values[this] = offset
    }
}

@Stable
class BottomSheetState<T : Any>(
    initialValue: T,
    internal val defineValues: BottomSheetValuesConfig<T>.() -> Unit,
) {
    /** The value the sheet last settled at. */
    var currentValue: T by mutableStateOf(initialValue)
        private set

    /** The value the sheet is settled at or moving to. */
    var targetValue: T by mutableStateOf(initialValue)
        private set

    internal var anchors: Map<T, Float> by mutableStateOf(emptyMap())
        private set
    internal val offset = Animatable(Float.NaN)

    internal suspend fun updateAnchors(layoutHeight: Int, sheetFullHeight: Int, density: Density) {
        val config = BottomSheetValuesConfig<T>(layoutHeight, sheetFullHeight, density).apply(defineValues)
        anchors = config.values
        config.values[targetValue]?.let { offset.snapTo(it) }
    }

    /** The sheet's top edge in px, NaN before the layout has given it anchors. */
    fun requireOffset(): Float = offset.value

    suspend fun animateTo(value: T) {
        targetValue = value
        val anchor = anchors[value]
        if (anchor != null) offset.animateTo(anchor)
        currentValue = value
    }
}

@Composable
fun <T : Any> rememberBottomSheetState(
    initialValue: T,
    defineValues: BottomSheetValuesConfig<T>.() -> Unit,
): BottomSheetState<T> = remember { BottomSheetState(initialValue, defineValues) }
