/*
 * Builds typing suggestions for a conversation from snippets, flows and the user's custom-field
 * values, then filters them by query. `init` combines three load streams into one map and stores
 * it in `fillSnippetsIntent`. `invoke` reads that stored map synchronously, so it returns an empty
 * list until the first combined emission. Snippet keys map to their content with custom-field ids
 * substituted, and flow keys map to null.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.Suggest
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsSnippetsLoaded
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Drops only `ContentBo.Loading`, so data and any other non-loading results still pass downstream.
 */
private fun <T> Flow<ContentBo<T>>.ignoreLoadingState(): Flow<ContentBo<T>> = filter { it !is ContentBo.Loading }

class SearchSuggestsUC @Inject constructor(
    private val loadSnippetsUC: LoadSnippetsUC,
    private val loadUserProfileUC: LoadUserProfileUC,
    private val loadFlowsUC: LoadFlowsUC,
    private val analytics: Analytics,
) {

    /**
     * Holds the latest suggestion map written by `init`; it starts empty.
     */
    private val fillSnippetsIntent = MutableStateFlow<FilledSnippetsWithFlows>(emptyMap())

    fun init(conversationId: Conversation.Id, channelId: ChannelId): Flow<ContentBo<Unit>> {
        // `combine` emits only after all three sources have emitted once, then recomputes on every
        // later emission. Flow entries are appended after the snippet entries, so a blank query
        // lists snippets first.
        return combine(
            loadSnippets(conversationId, channelId),
            loadFlows(conversationId, channelId),
            loadCufs(conversationId),
        ) { snippets, flows, cufs ->
            snippets.fillWithCufs(cufs.flatMap { it.cufs }) + flows.associate { Suggest.Flow(it) to null }
        }
            .onEach { fillSnippetsIntent.value = it }
            .map { ContentBo.Data(Unit) }
    }

    operator fun invoke(query: String): List<Suggest> {
        // A blank query returns every suggestion, keeping the map's insertion order.
        if (query.isBlank()) return fillSnippetsIntent.value.keys.toList()
        return fillSnippetsIntent.value.entries
            .filter { it.matches(query) }
            .map { it.key }
    }

    private fun loadSnippets(
        conversationId: Conversation.Id,
        channelId: ChannelId,
    ): Flow<List<SnippetBo>> {
        // Analytics gets the loaded snippet count. Each emission that reaches `flatMapLatest`
        // restarts collection of the cached snippets, so the list comes from the cache rather than
        // from the load result.
        return loadSnippetsUC.loadSnippets(conversationId.pageId)
            .ignoreLoadingState()
            .onContentData { snippets ->
                analytics.trackDialogSuggestsSnippetsLoaded(conversationId.pageId, channelId, snippets.size)
            }
            .flatMapLatest { loadSnippetsUC.getCachedSnippets() }
    }

    /**
     * Results without a value are dropped. The remaining flows are narrowed to those usable as
     * suggestions for this channel.
     */
    private fun loadFlows(conversationId: Conversation.Id, channelId: ChannelId): Flow<List<FlowShortBo>> {
        return loadFlowsUC.loadFlowsShortData(conversationId.pageId)
            .ignoreLoadingState()
            .mapNotNull { it.valueOrNull }
            .map { loadFlowsUC.filterFlowsAsSuggest(it, channelId) }
    }

    /**
     * Only `UserProfileResult.Data` passes, so `init` emits nothing until the profile loads.
     */
    private fun loadCufs(conversationId: Conversation.Id): Flow<List<CufFolderBo>> {
        return loadUserProfileUC(LoadUserProfileUC.Params(conversationId.pageId, conversationId.userId))
            .filterIsInstance<UserProfileResult.Data>()
            .map { it.value.cufFolders }
    }

    private fun List<SnippetBo>.fillWithCufs(cufs: List<CufBo>): FilledSnippetsWithFlows {
        // Only text fields with a non-null raw value get real replacement text. The ids of all
        // other fields are replaced with empty text.
        val possibleCufs = cufs
            .filter { it.value is CufBo.Value.Text && it.value.raw != null }
            .associate { it.id to (it.value as CufBo.Value.Text).raw!! }
        // With no fields the pattern is `()`, which matches only empty spans, so content stays
        // unchanged. Example: ids A and B, where only A has the text "Ann". "Hi A B" becomes "Hi
        // Ann ".
        val cufRegex = cufs.joinToString(prefix = "(", postfix = ")", separator = "|") { it.id }.toRegex()
        // Filled text that ends up empty is stored as null, so it never matches a query.
        return associate { value ->
            Suggest.Snippet(value) to value.content
                .replace(cufRegex) { possibleCufs[it.value].orEmpty() }
                .takeIf { it.isNotEmpty() }
        }
    }

    private fun Map.Entry<Suggest, String?>.matches(query: String): Boolean {
        return when (val suggest = key) {
            is Suggest.Snippet -> with(suggest.value) {
                // Snippets match on title, raw content or filled content, ignoring case.
                matchesByTitle(query) || matchesByContent(query) || query.matchesByFilledContent(value)
            }
            is Suggest.Flow -> suggest.value.name.contains(query, true)
        }
    }

    private fun SnippetBo.matchesByTitle(query: String) = title.contains(query, true)

    /**
     * A query equal to the whole raw content does not count as a content match.
     */
    private fun SnippetBo.matchesByContent(query: String) =
        content != query && content.contains(query, true)

    /**
     * Likewise, a query equal to the whole filled content is excluded, and null filled content
     * never matches.
     */
    private fun String.matchesByFilledContent(filledContent: String?) =
        this != filledContent && filledContent?.contains(this, true) ?: false
}

typealias FilledSnippetsWithFlows = Map<Suggest, String?>
