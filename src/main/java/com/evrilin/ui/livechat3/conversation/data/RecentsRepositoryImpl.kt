/*
 * Keeps recently used flows and canned responses for one page, grouped by channel. At
 * construction, two collectors start in the given scope and fill in-memory maps: snippets keyed by
 * id and flows keyed by namespace. The lookup methods read only these maps, so they return null
 * until a load delivers content or a save adds the item. observeRecents turns each list the DAO
 * emits into domain objects and keeps at most six of each kind. The save methods update the
 * matching map at once and write the row on the database dispatcher.
 */
package com.evrilin.ui.livechat3.conversation.data

import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.ui.livechat3.conversation.domain.RecentBo
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecentsRepositoryImpl(
    private val pageId: Page.Id,
    private val scope: CoroutineScope,
    private val dao: RecentsDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
    loadSnippetsUC: LoadSnippetsUC,
    loadFlowsUC: LoadFlowsUC,
) : RecentsRepository {

    /**
     * Written by the init collector and by saveRecentCannedResponse; an entry with the same id
     * replaces the earlier one.
     */
    private val cannedResponses = mutableMapOf<Long, SnippetBo>()
    /**
     * Same pattern as cannedResponses, keyed by flow namespace.
     */
    private val flows = mutableMapOf<String, FlowShortBo>()

    init {
        loadSnippetsUC.loadSnippets(pageId)
            .onContentData {
                it.forEach { snippet -> cannedResponses[snippet.id] = snippet }
            }
            .launchIn(scope)

        loadFlowsUC.loadFlowsShortData(pageId)
            .onContentData {
                it.forEach { flow -> flows[flow.ns] = flow }
            }
            .launchIn(scope)
    }

    override fun observeRecents(channelId: ChannelId): Flow<List<RecentBo>> {
        return dao.observeRecents(pageId, channelId).map { dtoList ->
            dtoList
                .map(RecentDto::toBo)
                .limitRecents(MAX_FLOWS, MAX_CANNED_RESPONSES)
        }
    }

    override fun saveRecentFlow(
        flow: FlowShortBo,
        channelId: ChannelId,
    ) {
        // The row id is the namespace, so the same flow always maps to the same id.
        val recentDto = RecentDto(
            id = flow.ns,
            timestamp = System.currentTimeMillis(),
            content = RecentDto.Content.Flow(
                namespace = flow.ns,
                name = flow.name
            ),
            channelId = channelId,
            pageId = pageId
        )
        // The cache is filled before the write is launched, so flowByNamespace can resolve this
        // flow even if the load never returned it.
        flows[flow.ns] = flow
        scope.launch(dbDispatcher) {
            dao.saveRecent(recentDto)
        }
    }

    override fun saveRecentCannedResponse(
        cannedResponse: SnippetBo,
        channelId: ChannelId,
    ) {
        val recentDto = RecentDto(
            id = cannedResponse.id.toString(),
            timestamp = System.currentTimeMillis(),
            content = RecentDto.Content.CannedResponse(
                id = cannedResponse.id,
                title = cannedResponse.title
            ),
            channelId = channelId,
            pageId = pageId
        )
        // Same ordering as saveRecentFlow: the lookup map is updated before the database write
        // starts.
        cannedResponses[cannedResponse.id] = cannedResponse
        scope.launch(dbDispatcher) {
            dao.saveRecent(recentDto)
        }
    }

    override fun flowByNamespace(namespace: String): FlowShortBo? {
        return flows[namespace]
    }

    override fun cannedResponseById(id: Long): SnippetBo? {
        return cannedResponses[id]
    }

    // Keeps only the first maxFlows flows and the first maxCannedResponses canned responses, in order.
    private fun List<RecentBo>.limitRecents(
        maxFlows: Int,
        maxCannedResponses: Int,
    ): List<RecentBo> {
        // Each counter is decremented before it is checked. With a limit of 6, the seventh flow
        // brings flowsLeft to -1 and is dropped. Canned responses are counted separately, so up to
        // 12 items can remain, in DAO order.
        var flowsLeft = maxFlows
        var cannedResponsesLeft = maxCannedResponses
        return mapNotNull { recent ->
            when (recent) {
                is RecentBo.Flow -> {
                    flowsLeft--
                    if (flowsLeft >= 0) recent else null
                }
                is RecentBo.CannedResponse -> {
                    cannedResponsesLeft--
                    if (cannedResponsesLeft >= 0) recent else null
                }
            }
        }
    }

    companion object {
        /**
         * Applied per kind by limitRecents, not to the combined list.
         */
        private const val MAX_FLOWS = 6
        private const val MAX_CANNED_RESPONSES = 6
    }
}
