/*
 * Immutable view state for one page header row: the ItemVs fields plus an optional image, title
 * and subtitle. As a data class it gets value-based equals and copy.
 */
package com.evrilin.common.presentation.header.pageheaderitem

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class PageHeaderItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val image: ImageValue? = null,
    val title: TextValue? = null,
    val subtitle: TextValue? = null
) : ItemVs
