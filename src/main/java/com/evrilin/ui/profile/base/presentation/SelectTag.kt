/*
 * Runs the tag selection use case with these params as its input.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagUC

suspend fun SelectTagUC.Params.execute(selectTagUC: SelectTagUC) = selectTagUC(this)
