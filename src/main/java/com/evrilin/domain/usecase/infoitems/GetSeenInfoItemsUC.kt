/*
 * Returns a one-time snapshot, through the repository, of the info item types marked seen for a
 * page, or null when none are.
 */
package com.evrilin.domain.usecase.infoitems

import com.evrilin.domain.entity.Page
import com.evrilin.ui.conversation.base.domain.InfoItemType
import javax.inject.Inject

class GetSeenInfoItemsUC @Inject constructor(
    private val repository: InfoItemsRepository
) {
    operator fun invoke(pageId: Page.Id): Set<InfoItemType>? = repository.getSeenInfoItems(pageId)
}
