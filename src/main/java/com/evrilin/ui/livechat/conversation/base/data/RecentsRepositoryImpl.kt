/*
 * Keeps a page's recently used flows and canned responses, backed by a DAO stream and two
 * in-memory lookup maps. At construction, two loaders launched in the given scope fill the maps
 * with the page's snippets and flows. The save methods put the item in its map at once, then write
 * a RecentDto through the DAO on the database dispatcher without waiting for it. observeRecents
 * turns the DAO's stream into capped lists of RecentBo.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.ui.livechat.conversation.base.domain.RecentBo
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class RecentsRepositoryImpl(
    private val pageId: Page.Id,
    private val scope: CoroutineScope,
    private val dao: RecentsDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
    loadSnippetsUC: LoadSnippetsUC,
    loadFlowsUC: LoadFlowsUC,
) : RecentsRepository {

    /**
     * Keyed by snippet id. Both the snippet loader and saveRecentCannedResponse write to it, and a
     * later entry with the same id replaces the earlier one.
     */
    private val cannedResponses = mutableMapOf<Long, SnippetBo>()

    /**
     * Keyed by flow namespace. Both the flow loader and saveRecentFlow write to it.
     */
    private val flows = mutableMapOf<String, FlowShortBo>()

    init {
        // The collection runs as long as the scope does. Until the first content arrives, lookups
        // return null.
        loadSnippetsUC.loadSnippets(pageId)
            .onContentData { bo ->
                bo.forEach {
                    cannedResponses[it.id] = it
                }
            }
            .launchIn(scope)

        loadFlowsUC.loadFlowsShortData(pageId)
            .onContentData { bo ->
                bo.forEach {
                    flows[it.ns] = it
                }
            }
            .launchIn(scope)
    }

    override fun observeRecents(channelId: ChannelId, withCannedResponses: Boolean): Flow<List<RecentBo>> {
        // Every list the DAO emits is filtered, converted and capped again. Order comes from the
        // DAO, and the caps keep the earliest items in that order.
        return dao.observeRecents(pageId, channelId).map {
            it.filter { dto ->
                if (withCannedResponses) {
                    true
                } else {
                    dto.content !is RecentDto.Content.CannedResponse
                }
            }
            .map { dto -> dto.toBo() }
            .limitRecents(
                maxFlows = MAX_FLOWS,
                maxCannedResponses = MAX_CANNED_RESPONSES
            )
        }
    }

    override fun saveRecentFlow(flow: FlowShortBo, channelId: ChannelId) {
        RecentDto(
            id = flow.ns,
            pageId = pageId,
            timestamp = System.currentTimeMillis(),
            content = RecentDto.Content.Flow(
                namespace = flow.ns,
                name = flow.name,
            ),
            channelId = channelId
        )
        .let {
            // The map is updated before the asynchronous write, so flowByNamespace finds the flow
            // right away.
            flows[flow.ns] = flow
            scope.launch(dbDispatcher) {
                dao.saveRecent(it)
            }
        }
    }

    override fun saveRecentCannedResponse(cannedResponse: SnippetBo, channelId: ChannelId) {
        RecentDto(
            id = cannedResponse.id.toString(),
            pageId = pageId,
            timestamp = System.currentTimeMillis(),
            content = RecentDto.Content.CannedResponse(
                id = cannedResponse.id,
                title = cannedResponse.title,
            ),
            channelId = channelId
        )
        .let {
            cannedResponses[cannedResponse.id] = cannedResponse
            scope.launch(dbDispatcher) {
                dao.saveRecent(it)
            }
        }
    }

    override fun flowByNamespace(namespace: String): FlowShortBo? {
        // Returns null for a namespace that was neither loaded nor saved.
        return flows[namespace]
    }

    override fun cannedResponseById(id: Long): SnippetBo? {
        return cannedResponses[id]
    }

    // Keeps the first maxFlows flows and the first maxCannedResponses canned responses, in order.
    fun List<RecentBo>.limitRecents(maxFlows: Int, maxCannedResponses: Int): List<RecentBo> {
        // Each counter keeps rising past its cap, and only items within the cap are added. With 8
        // flows and 2 canned responses, the result is the first 6 flows and both responses, in
        // their original order.
        val result = mutableListOf<RecentBo>()
        var flowCount = 0
        var cannedCount = 0

        for (item in this) {
            when (item) {
                is RecentBo.Flow -> {
                    flowCount++
                    if (flowCount <= maxFlows) result.add(item)
                }
                is RecentBo.CannedResponse -> {
                    cannedCount++
                    if (cannedCount <= maxCannedResponses) result.add(item)
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Separate caps of 6 for flows and 6 for canned responses, so a list holds at most 12
         * items.
         */
        private const val MAX_FLOWS = 6
        private const val MAX_CANNED_RESPONSES = 6
    }
}
