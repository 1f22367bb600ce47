/*
 * Forwards creation parameters to the injected use case and returns its result flow without
 * changing it.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.CreateTagUC
import kotlinx.coroutines.flow.Flow

private class CreateTagCall(private val createTagUC: CreateTagUC) {

    suspend operator fun invoke(params: CreateTagUC.Params): Flow<CreateTagResult> = createTagUC(params)
}
