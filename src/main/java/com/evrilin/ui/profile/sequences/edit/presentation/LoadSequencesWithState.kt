/*
 * Thin wrapper that forwards load parameters to LoadSeqsWithStateUC and returns its result
 * unchanged.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC

class LoadSequencesWithState(
    private val loadSeqsWithStateUC: LoadSeqsWithStateUC
) {
    suspend operator fun invoke(params: LoadSeqsWithStateUC.Params) =
        loadSeqsWithStateUC(params)
}
