/*
 * Article business objects are the API DTO type itself, and toBo returns the receiver.
 */
package com.evrilin.ui.education.domain

import com.evrilin.data.api.dto.ArticleDto

typealias ArticleBo = ArticleDto

fun ArticleDto.toBo(): ArticleBo = this
