/*
 * Holds the data for a navbar group header row: a required start text, an optional end text, and a
 * list id that defaults to randomId().
 */
package com.evrilin.ui.main.navbar.groupheader

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class GroupHeaderItemVs(
    override val id: String = randomId(),
    val textStart: TextValue2,
    val textEnd: TextValue2? = null,
) : ItemVs2
