/*
 * Holds the state for a paging action item. The id defaults to the direction's key, so two items
 * with the same direction share an id.
 */
package com.evrilin.common.presentation.paging2.action

import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.PagingItemVs
import com.evrilin.design.compose.v2.value.TextValue2

internal data class PagingActionVs2(
    override val direction: PagingDirection,
    override val id: String = direction.key,
    val action: TextValue2
) : PagingItemVs
