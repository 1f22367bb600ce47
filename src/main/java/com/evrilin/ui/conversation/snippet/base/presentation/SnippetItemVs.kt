package com.evrilin.ui.conversation.snippet.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.domain.entity.SnippetBo

// Decoration, group, id and equality are taken from the wrapped list item.
data class SnippetItemVs(
    override val payload: SnippetBo,
    val listItemVs: ListItemVs,
) : ItemVs by listItemVs
