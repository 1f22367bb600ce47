/*
 * State for a paging list row, tied to exactly one PagingDirection.
 */
package com.evrilin.common.presentation.paging2

import com.evrilin.design.compose.v2.ItemVs2

interface PagingItemVs : ItemVs2 {
    override val id: String
    val direction: PagingDirection
}
