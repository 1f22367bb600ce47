/*
 * Builds the UiState-to-UiState functions that the view model's scan applies, from a load result
 * and its page. Every function returned here ignores its input state.
 */
@file:JvmName("SelectOtnViewModelKt")

package com.evrilin.ui.conversation.contenttype.otn

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.OtnBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.ui.conversation.contenttype.CONTENT_TYPE_PRO_FEATURE_INFO_ITEM

private fun otnLoading(): (UiState) -> UiState = { UiState.Loading }
private fun otnError(ex: Throwable): (UiState) -> UiState = { UiState.Error(ex) }
private fun otnData(values: List<OtnBo>, page: Page): (UiState) -> UiState = {
    if (values.isEmpty()) {
        UiState.Empty
    } else {
        val isPro = page.proStatus.isPro
        // Non-pro pages get the pro-feature info item first, then each OTN mapped with the pro
        // flag; two OTNs on a non-pro page give three items.
        val result = arrayListOf<Any>().apply {
            if (!isPro) add(CONTENT_TYPE_PRO_FEATURE_INFO_ITEM)
            addAll(values.map { it.toVs(isPro) })
        }
        UiState.Data(result)
    }
}

internal fun ContentBo<List<OtnBo>>.toUiState(page: Page) =
    when (this) {
        ContentBo.Loading -> otnLoading()
        is ContentBo.Data -> otnData(value, page)
        is ContentBo.Error -> otnError(throwable)
    }
