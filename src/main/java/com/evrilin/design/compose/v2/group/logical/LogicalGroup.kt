/*
 * Marks where an item sits within a logical group, so that spacing can be applied.
 */
package com.evrilin.design.compose.v2.group.logical

import com.evrilin.design.compose.v2.group.Group2
import com.evrilin.design.compose.v2.group.PositionInGroup

data class LogicalGroup(
    val positionInGroup: PositionInGroup,
) : Group2
