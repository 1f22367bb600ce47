/*
 * Models a tag creation's states: InProgress and Error keep the requested name, while Success
 * holds the created PageTagDto.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.PageTagDto

/**
 * Result of creating a tag
 */
sealed class CreateTagResult {
    data class InProgress(val name: String) : CreateTagResult()
    data class Success(val value: PageTagDto) : CreateTagResult()
    data class Error(val name: String, val error: Throwable) : CreateTagResult()
}
