/*
 * Turns an InsularGroup into a Modifier. The delegate reads the neutral theme color and passes it,
 * with the member's position, to a private mapper. The mapper picks one of the insular modifiers
 * from modifiers.kt.
 */
package com.evrilin.design.compose.v2.group.insular

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.GroupDelegate
import com.evrilin.design.compose.v2.group.PositionInGroup

class InsularGroupDelegate : GroupDelegate<InsularGroup> {
    override val type: Class<InsularGroup> = InsularGroup::class.java

    /**
     * composed defers the theme read until the modifier is materialized in composition, because
     * applyGroup itself is not composable.
     */
    override fun applyGroup(modifier: Modifier, group: InsularGroup): Modifier = modifier.composed {
        applyByPositionInGroup(
            color = EvriLinTheme.colorPalettes.neutral,
            position = group.positionInGroup,
        )
    }
}

private fun Modifier.applyByPositionInGroup(
    rounding: Dp = 12.dp,
    color: Color,
    position: PositionInGroup,
): Modifier {
    // This when is exhaustive, so every position gets a shape; MIDDLE takes no rounding and stays
    // square.
    return when (position) {
        PositionInGroup.FIRST -> insularStart(
            rounding = rounding,
            color = color,
        )

        PositionInGroup.MIDDLE -> insularMiddle(
            color = color,
        )

        PositionInGroup.LAST -> insularEnd(
            rounding = rounding,
            color = color,
        )

        PositionInGroup.SINGLE -> insular(
            rounding = rounding,
            color = color,
        )
    }
}
