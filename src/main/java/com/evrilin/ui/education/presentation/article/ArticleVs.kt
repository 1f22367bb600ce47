/*
 * The data shown by one article item, with the source ArticleDto kept as its payload and an
 * optional decoration drawn with it.
 */
package com.evrilin.ui.education.presentation.article

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.data.api.dto.ArticleDto
import com.evrilin.widget.adapter.decoration.Decoration

/**
 * Title, description and attributes are TextValue, and cover is a nullable ImageValue, so the item
 * binder resolves what is finally shown.
 */
data class ArticleVs(
    override val id: String,
    override val payload: ArticleDto,
    override val decoration: Decoration? = null,
    val title: TextValue,
    val cover: ImageValue?,
    val description: TextValue,
    val attributes: TextValue
) : ItemVs
