/*
 * Models loading sequence specs as loading, a list of specs, or a failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.SequenceSpec

sealed class SequencesResult {
    object Loading : SequencesResult()
    data class Data(val value: List<SequenceSpec>) : SequencesResult()
    data class Error(val error: Throwable) : SequencesResult()
}
