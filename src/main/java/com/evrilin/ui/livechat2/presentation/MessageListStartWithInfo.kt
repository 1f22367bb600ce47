package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.kotlin.ex.startWithNotNull

/** Helper for merge information item in the beginning of the list */
internal class MessageListStartWithInfo(
    private val viewModel: MessageListViewModel2,
) : (List<ItemVs>) -> List<ItemVs> {

    override fun invoke(data: List<ItemVs>): List<ItemVs> {
        // infoItemVs is read on each call; a null one adds no leading item.
        return data.startWithNotNull(viewModel.infoItemVs)
    }
}
