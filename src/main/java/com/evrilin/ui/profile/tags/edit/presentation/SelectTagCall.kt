/*
 * Forwards selection parameters to the injected select-tag use case and returns its result flow
 * unchanged.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.domain.usecase.SelectTagUC
import kotlinx.coroutines.flow.Flow

private class SelectTagCall(private val selectTagUC: SelectTagUC) {

    suspend operator fun invoke(params: SelectTagUC.Params): Flow<SelectTagResult> = selectTagUC(params)
}
