/*
 * Progress states for selecting or deselecting a user's tag; every state carries the tag and the
 * requested selection, and Error also carries the failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.UserTagDto

sealed class SelectTagResult {
    data class InProgress(
        val tag: UserTagDto,
        val selected: Boolean
    ): SelectTagResult()

    data class Success(
        val tag: UserTagDto,
        val selected: Boolean
    ): SelectTagResult()

    data class Error(
        val tag: UserTagDto,
        val selected: Boolean,
        val error: Throwable
    ): SelectTagResult()
}
