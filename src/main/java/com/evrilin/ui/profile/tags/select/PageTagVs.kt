/*
 * Row state for a selectable tag item: the domain PageTag returned on tap, plus its icon and
 * label.
 */
package com.evrilin.ui.profile.tags.select

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.domain.entity.PageTag
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

data class PageTagVs(
    override val id: String = UUID.randomUUID().toString(),
    override val decoration: Decoration? = null,
    override val payload: PageTag,
    val icon: ImageValue,
    val text: TextValue,
) : ItemVs
