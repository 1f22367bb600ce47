/*
 * Builds a RecentsRepository bound to one page and a coroutine scope supplied by the caller.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

interface RecentsRepositoryFactory {

    fun create(pageId: Page.Id, scope: CoroutineScope): RecentsRepository
}
