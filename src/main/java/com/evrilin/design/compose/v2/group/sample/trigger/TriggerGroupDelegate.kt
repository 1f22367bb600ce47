/*
 * Styles items in TriggerGroup with an insular decoration in the theme's brandedGreen100 colour,
 * using a 16 dp side and 4 dp padding.
 */
package com.evrilin.design.compose.v2.group.sample.trigger

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.GroupDelegate
import com.evrilin.design.compose.v2.group.insular.insular

class TriggerGroupDelegate : GroupDelegate<TriggerGroup> {

    override val type = TriggerGroup::class.java

    override fun Modifier.applyGroup(group: TriggerGroup): Modifier {
        // composed runs the block inside composition, so the theme palette can be read when the
        // modifier is applied.
        return composed {
            insular(
                hollowColor = EvriLinTheme.colorPalettes.brandedGreen100,
                side = 16.dp,
                padding = 4.dp
            )
        }
    }
}
