/*
 * Pairs a snippet with its list row and delegates every ItemVs member to the row except payload,
 * which returns the snippet.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.domain.entity.SnippetBo

data class SnippetItemVs(
    override val payload: SnippetBo,
    val listItemVs: ListItemVs,
) : ItemVs by listItemVs
