/*
 * Creates a RecentsRepository for one page, bound to the given coroutine scope.
 */
package com.evrilin.ui.livechat3.conversation.domain

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

interface RecentsRepositoryFactory {
    fun create(pageId: Page.Id, scope: CoroutineScope): RecentsRepository
}
