/*
 * Outcome of toggling a sequence. Every state carries the spec and its selected flag, and `Error`
 * also carries the throwable.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.SequenceSpecDto

sealed class SelectSequenceResult {

    data class Success(
        val spec: SequenceSpecDto,
        val selected: Boolean,
    ) : SelectSequenceResult()

    data class InProgress(
        val spec: SequenceSpecDto,
        val selected: Boolean,
    ) : SelectSequenceResult()

    data class Error(
        val spec: SequenceSpecDto,
        val selected: Boolean,
        val error: Throwable,
    ) : SelectSequenceResult()
}
