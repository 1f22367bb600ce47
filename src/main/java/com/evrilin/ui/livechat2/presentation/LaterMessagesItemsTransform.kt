/*
 * Keeps the head of the item list in step with the loading state of later messages. Every item
 * tagged "later" is dropped, and then startWith puts one in front: a progress item while loading,
 * or a try-again action after an error.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.R
import com.evrilin.common.presentation.paging.action.PagingActionVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.kotlin.ex.startWith

internal class LaterMessagesItemsTransform(
    private val data: ContentBo<MessagesChunkBo>
) : (List<ItemVs>) -> List<ItemVs> {
    override fun invoke(items: List<ItemVs>): List<ItemVs> =
        items
            .filter { it.payload != "later" }
            .let {
                // Data or any other state returns the filtered list, so a stale spinner or retry
                // row for later messages disappears.
                when (data) {
                    ContentBo.Loading -> it.startWith(
                        ProgressItemVs(
                            id = MessageListMapper.LATER_PROGRESS_ITEM_ID,
                            payload = "later"
                        )
                    )
                    is ContentBo.Error -> it.startWith(
                        PagingActionVs(
                            payload = "later",
                            action = R.string.btn_try_again.toTextValueResource()
                        )
                    )
                    else -> it
                }
            }
}
