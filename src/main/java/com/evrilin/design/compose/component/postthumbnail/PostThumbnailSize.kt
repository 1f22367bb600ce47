/*
 * Defines four thumbnail sizes, each a 3:4 portrait box, e.g. 60 by 80dp, with a 1dp border.
 */
package com.evrilin.design.compose.component.postthumbnail

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes a [PostThumbnail] comes in: its box, border, corner radius and post-type icon. */
enum class PostThumbnailSize(
    val width: Dp,
    val height: Dp,
    val border: Dp,
    val radius: Dp,
    val typeIconPadding: Dp,
    val typeIconSize: Dp,
) {
    XSmall(width = 24.dp, height = 32.dp, border = 1.dp, radius = 4.dp, typeIconPadding = 2.dp, typeIconSize = 8.dp),
    Small(width = 36.dp, height = 48.dp, border = 1.dp, radius = 6.dp, typeIconPadding = 2.dp, typeIconSize = 10.dp),
    Medium(width = 60.dp, height = 80.dp, border = 1.dp, radius = 8.dp, typeIconPadding = 4.dp, typeIconSize = 12.dp),
    /**
     * Large keeps Medium's 8dp radius; only the box, the icon inset and the icon size grow.
     */
    Large(width = 90.dp, height = 120.dp, border = 1.dp, radius = 8.dp, typeIconPadding = 6.dp, typeIconSize = 16.dp),
}
