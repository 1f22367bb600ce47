/*
 * Exposes the Group2 list an item carries, the shape GroupAdapter.groupsToModifier accepts.
 */
package com.evrilin.design.compose.v2.group

import com.evrilin.design.compose.ImmutableList

interface ItemWithGroup {
    val groups: ImmutableList<Group2>
}
