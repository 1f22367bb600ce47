/*
 * Thin wrapper that forwards selection parameters to SelectSequenceUC and returns its result
 * unchanged.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.domain.usecase.SelectSequenceUC

class SelectSequence(
    private val selectSequenceUC: SelectSequenceUC
) {
    suspend operator fun invoke(params: SelectSequenceUC.Params) =
        selectSequenceUC(params)
}
