/*
 * Turns a LogicalGroup's position into vertical padding, so a logical group gets 8 dp of space
 * above its first item and below its last. A SINGLE item gets both, and any other position leaves
 * the modifier unchanged.
 */
package com.evrilin.design.compose.v2.group.logical

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.v2.group.GroupDelegate
import com.evrilin.design.compose.v2.group.PositionInGroup

class LogicalGroupDelegate : GroupDelegate<LogicalGroup> {
    override val type: Class<LogicalGroup> = LogicalGroup::class.java
    override fun applyGroup(modifier: Modifier, group: LogicalGroup): Modifier {
        return when (group.positionInGroup) {
            PositionInGroup.FIRST -> modifier.padding(top = 8.dp)
            PositionInGroup.LAST -> modifier.padding(bottom = 8.dp)
            PositionInGroup.SINGLE -> modifier.padding(top = 8.dp, bottom = 8.dp)
            else -> modifier
        }
    }
}
