/*
 * The three kinds of row in the flow list. Each data class wraps one folder, one flow or a
 * load-more state, so equality follows the wrapped value.
 */
package com.evrilin.ui.conversation.flow

import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.LoadMoreItem

sealed class FlowItem {
    data class Folder(val value: FlowFolder) : FlowItem()

    data class Flow(val value: FlowEntity) : FlowItem()

    /**
     * Implements LoadMoreItem so LoadMoreDelegate can read its state.
     */
    data class LoadMore(override val state: LoadMoreState) : FlowItem(), LoadMoreItem
}
