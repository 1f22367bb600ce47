/*
 * Carries a member's position so the insular delegate can choose its shape.
 */
package com.evrilin.design.compose.v2.group.insular

import com.evrilin.design.compose.v2.group.Group2
import com.evrilin.design.compose.v2.group.PositionInGroup

data class InsularGroup(
    val positionInGroup: PositionInGroup,
) : Group2
