/*
 * Passes load parameters to the injected use case and returns its flow of tag lists with state,
 * wrapped in ContentBo, without further mapping or filtering.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC
import kotlinx.coroutines.flow.Flow

private class LoadTagsWithStateCall(private val loadTagsWithStateUC: LoadTagsWithStateUC) {

    suspend operator fun invoke(params: LoadTagsWithStateUC.Params): Flow<ContentBo<List<TagSpecWithState>>> =
        loadTagsWithStateUC(params)
}
