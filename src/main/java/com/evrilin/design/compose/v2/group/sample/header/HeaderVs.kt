/*
 * Holds what a Header draws, an icon resource and a title, plus the id and group list it needs as
 * an ItemVs2 that belongs to groups.
 */
package com.evrilin.design.compose.v2.group.sample.header

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.group.Group2
import com.evrilin.design.compose.v2.group.ItemWithGroup
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

data class HeaderVs(
    override val id: String = randomId(),
    override val groups: ImmutableList<Group2>,
    val icon: ImageValue.Resource,
    val title: TextValue2,
) : ItemVs2, ItemWithGroup
