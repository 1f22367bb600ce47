/*
 * Footer item model for the paging row. Each instance gets a fresh random id and, by default, the
 * Loading state with no decoration.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.paging.loader

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

data class PagingLoaderVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: LoadMoreState = LoadMoreState.Loading,
    override val decoration: Decoration? = null,
) : ItemVs
