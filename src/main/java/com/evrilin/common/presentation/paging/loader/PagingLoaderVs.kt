/*
 * Footer row model bound by PagingLoaderDelegate: its LoadMoreState payload defaults to Loading,
 * and each instance gets a new random id unless one is passed.
 */
package com.evrilin.common.presentation.paging.loader

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.widget.LoadMoreState

data class PagingLoaderVs(
        override val id: String = randomId(),
        override val payload: LoadMoreState = LoadMoreState.Loading,
        override val decoration: Decoration? = null,
        override val group: Group? = null
) : ItemVs
