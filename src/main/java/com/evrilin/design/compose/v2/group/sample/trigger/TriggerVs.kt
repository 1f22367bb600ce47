/*
 * Holds what a Trigger draws, a title and a subtitle, plus the id and the group list that can
 * include groups such as TriggerGroup.
 */
package com.evrilin.design.compose.v2.group.sample.trigger

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.group.Group2
import com.evrilin.design.compose.v2.group.ItemWithGroup
import com.evrilin.design.compose.v2.value.TextValue2

data class TriggerVs(
    override val id: String = randomId(),
    override val groups: ImmutableList<Group2>,
    val title: TextValue2,
    val subtitle: TextValue2,
) : ItemVs2, ItemWithGroup
