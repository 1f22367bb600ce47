/*
 * Immutable ItemVs view state that pairs a page's text with status and avatar images.
 */
package com.evrilin.ui.settings.base.presentation.vs

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.domain.entity.Page
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

/**
 * The payload must be a Page.Id and can never be null; an omitted id becomes a fresh random UUID.
 */
data class PageItemVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: Page.Id,
    override val decoration: Decoration? = null,
    val status: ImageValue,
    val text: TextValue,
    val avatar: ImageValue
) : ItemVs
