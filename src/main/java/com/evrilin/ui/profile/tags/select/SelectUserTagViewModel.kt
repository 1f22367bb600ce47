package com.evrilin.ui.profile.tags.select

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.PageTag
import com.evrilin.domain.usecase.TagsResult

/**
 * Returns a new list with item at index 0 and leaves the receiver unchanged. An empty receiver
 * gives a one-element list.
 */
fun <T> List<T>.startWith(item: T): List<T> = toMutableList().apply { add(0, item) }

fun TagsResult.toContentBo(): ContentBo<List<PageTag>> = when (this) {
    TagsResult.Loading -> ContentBo.Loading
    is TagsResult.Error -> ContentBo.Error(error)
    is TagsResult.Data -> ContentBo.Data(value)
}

fun PageTag.toVs(icon: ImageValue) = PageTagVs(
    id = id.toString(),
    pageTag = this,
    leftIcon = icon,
    text = name.toTextValueChars()
)
