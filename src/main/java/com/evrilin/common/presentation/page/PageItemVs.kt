/*
 * Models one page row for a list of ItemVs items: the Page is carried as payload, and the text,
 * image and button values describe what a row renderer draws.
 */
package com.evrilin.common.presentation.page

import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page

/**
 * As a data class, equality covers every property, so two rows that differ only in isSelected
 * compare unequal.
 */
data class PageItemVs(
    override val id: String,
    override val payload: Page,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val subtitle: TextValue? = null,
    val icon: ImageValue,
    val titleBadge: ImageValue? = null,
    val textRight: ButtonVs? = null,
    val iconRight: ImageValue? = null,
    val isSelected: Boolean = false,
) : ItemVs
