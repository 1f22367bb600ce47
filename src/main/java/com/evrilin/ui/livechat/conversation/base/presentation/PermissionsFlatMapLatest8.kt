/*
 * Relays every value of the view model's permission-refresh use case for a page id into the given
 * collector and returns once that flow finishes.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("CanBeParameter")
internal class PermissionsFlatMapLatest8(private val model: MessageListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        id: Page.Id
    ) {
        val emitAll = collector.emitAll(model.refreshPermissionsUC(id))
        return emitAll
    }
}
