/*
 * Runs the sequence selection use case with these params as its input.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceUC

suspend fun SelectSequenceUC.Params.execute(selectSequenceUC: SelectSequenceUC) =
    selectSequenceUC(this)
