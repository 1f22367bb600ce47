/*
 * State for a paging progress row; its id defaults to the direction's key unless one is passed.
 */
package com.evrilin.common.presentation.paging2.progress

import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.PagingItemVs

data class PagingProgressItemVs(
    override val direction: PagingDirection,
    override val id: String = direction.key
) : PagingItemVs
