package app.contextmenu2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Row sizes of the context menu (ContextMenuItem): the same 112..280 dp width and 48 dp height the
 * app.contextmenu menu uses.
 */
object ContextMenuDefaults {
    val ItemMinWidth: Dp = 112.dp
    val ItemMaxWidth: Dp = 280.dp
    val ItemMinHeight: Dp = 48.dp
}
