/*
 * Keeps the item list's tail in step with the loading state of earlier messages. Every item tagged
 * "earlier" is dropped, and then endWith adds one at the end: a progress item while loading, or a
 * try-again action after an error. Any other state leaves the list with no "earlier" item.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.R
import com.evrilin.common.presentation.paging.action.PagingActionVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.kotlin.ex.endWith

internal class EarlierMessagesItemsTransform(
    private val data: ContentBo<MessagesChunkBo>
) : (List<ItemVs>) -> List<ItemVs> {
    override fun invoke(items: List<ItemVs>): List<ItemVs> =
        items
            .filter { it.payload != "earlier" }
            .let {
                when (data) {
                    ContentBo.Loading -> it.endWith(
                        ProgressItemVs(
                            id = MessageListMapper.EARLIER_PROGRESS_ITEM_ID,
                            payload = "earlier"
                        )
                    )
                    is ContentBo.Error -> it.endWith(
                        PagingActionVs(
                            payload = "earlier",
                            action = R.string.btn_try_again.toTextValueResource()
                        )
                    )
                    else -> it
                }
            }
}
