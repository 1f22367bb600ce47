/*
 * Holds the ordered list of items that SampleScreen reads by index.
 */
package com.evrilin.design.compose.v2.group.sample

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2

data class SampleScreenVs(
    val items: ImmutableList<ItemVs2>
)
