/*
 * Holds the two actions an article item can trigger: opening it and sharing it.
 */
package com.evrilin.ui.education.presentation.article

import com.evrilin.data.api.dto.ArticleDto

class ArticleCallbacks(
    val onClick: (ArticleDto) -> Unit,
    val onShareClick: (ArticleDto) -> Unit
)
