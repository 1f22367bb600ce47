/*
 * Wraps the list of ArticleDto found under the JSON key articles.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ArticlesDto(
    @Json(name = "articles") val articles: List<ArticleDto>,
)
