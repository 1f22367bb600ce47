/*
 * Holds the texts for one group header row, and the id defaults to a fresh randomId() value.
 */
package com.evrilin.ui.livechat.navbar.groupheader

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class GroupHeaderItemVs(
    override val id: String = randomId(),
    val textStart: TextValue2,
    val textEnd: TextValue2? = null
) : ItemVs2
