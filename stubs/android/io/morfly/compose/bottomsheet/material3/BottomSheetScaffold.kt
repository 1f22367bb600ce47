// Stand-in for io.morfly.compose:advanced-bottomsheet-material3's scaffold, which no served
// registry has: the content fills the layout and the sheet is drawn over it, its top edge at the
// sheet state's current offset.
package io.morfly.compose.bottomsheet.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Draws the content at full size and the sheet over it at the offset its state reports, with
 * anchors recomputed from the layout and sheet heights; here the sheet takes no drag gesture,
 * unlike the library's scaffold, where the user drags it between anchors.
 */
@Stable
class BottomSheetScaffoldState<T : Any>(val sheetState: BottomSheetState<T>)

@Composable
fun <T : Any> rememberBottomSheetScaffoldState(sheetState: BottomSheetState<T>): BottomSheetScaffoldState<T> =
    remember(sheetState) { BottomSheetScaffoldState(sheetState) }

@Composable
fun <T : Any> BottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState<T>,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetShape: Shape = RectangleShape,
    content: @Composable (PaddingValues) -> Unit,
) {
    val sheetState = scaffoldState.sheetState
    val density = LocalDensity.current
    var layoutSize by remember { mutableStateOf(-1 to -1) }
    LaunchedEffect(layoutSize, density) {
        if (layoutSize.first >= 0) sheetState.updateAnchors(layoutSize.first, layoutSize.second, density)
    }
    Layout(
        modifier = modifier,
        content = {
            content(PaddingValues())
            Surface(shape = sheetShape, color = MaterialTheme.colorScheme.surface) {
                Column(content = sheetContent)
            }
        },
    ) { measurables, constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val body = measurables[0].measure(constraints)
        val sheet = measurables[1].measure(Constraints(minWidth = width, maxWidth = width, maxHeight = height))
        layoutSize = height to sheet.height
        layout(width, height) {
            body.place(0, 0)
            val offset = sheetState.requireOffset()
            val top = if (offset.isNaN()) height else offset.roundToInt()
            sheet.place(0, top)
        }
    }
}
