/*
 * Marks one info item type as seen on one page by handing its params to the repository, whose
 * observers then receive the updated set.
 */
package com.evrilin.domain.usecase.infoitems

import com.evrilin.domain.entity.Page
import com.evrilin.ui.conversation.base.domain.InfoItemType
import javax.inject.Inject

class MarkInfoItemAsSeenUC @Inject constructor(
    private val repository: InfoItemsRepository
) {

    operator fun invoke(params: Params) = repository.markInfoItemAsSeen(
        pageId = params.pageId,
        type = params.type
    )

    class Params(
        val pageId: Page.Id,
        val type: InfoItemType
    )
}
