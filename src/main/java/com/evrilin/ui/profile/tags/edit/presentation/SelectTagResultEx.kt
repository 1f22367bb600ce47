package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.domain.usecase.SelectTagResult

/**
 * The tag every select result carries, read on the sealed base type (EditTagsViewModel maps all
 * results to their tag's id without narrowing them first).
 */
internal val SelectTagResult.tag: UserTagDto
    get() = when (this) {
        is SelectTagResult.InProgress -> tag
        is SelectTagResult.Success -> tag
        is SelectTagResult.Error -> tag
    }
