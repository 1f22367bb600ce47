/*
 * Builds a searchable copy of snippets and filters it by a text query. init zips the snippet list
 * stream with the profile's flattened CUF list, pairing their Data emissions one to one in order,
 * and stores each resolved map in filledSnippets from a coroutine on appScope. invoke reads that
 * shared map when its flow is collected, so a query made before the first pair arrives yields an
 * empty list. A snippet matches when its title, raw content or CUF-filled content contains the
 * query, ignoring case.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Snippet
import com.evrilin.ui.profile.base.domain.bo.CufBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

class SearchSnippetsUC @Inject constructor(
    private val loadSnippetsUC: LoadSnippetsUC,
    private val loadUserProfileUC: LoadUserProfileUC,
    private val appScope: CoroutineScope
) {

    /**
     * The value is the snippet content with CUF ids replaced, or null when that leaves it empty.
     */
    private var filledSnippets = mapOf<Snippet, String?>()

    fun init(conversationId: Conversation.Id) {
        // Each call launches another collection on appScope, and every later pair overwrites
        // filledSnippets.
        loadSnippetsUC(conversationId.pageId)
            .filterIsInstance<SnippetListResult.Data>()
            .map { it.list }
            .zip(
                loadUserProfileUC(
                    LoadUserProfileUC.Params(
                        conversationId.pageId,
                        conversationId.userId,
                    )
                ).filterIsInstance<UserProfileResult.Data>()
                    .map { it.value }
                    .map { userProfileBo -> userProfileBo.cufFolders.flatMap { it.cufs } }
            ) { snippetList: List<Snippet>, cufList: List<CufBo> ->
                fillWithCufs(snippetList, cufList)
            }
            .onEach { filledSnippets = it }
            .launchIn(appScope)
    }

    /**
     * A blank query returns an empty list rather than matching every snippet.
     */
    operator fun invoke(query: String): Flow<List<Snippet>> = flow {
        if (query.isBlank()) {
            emit(listOf())
        } else {
            emit(
                filledSnippets.filter { (snippet, filledContent) ->
                    matches(snippet, query) || matchesByFilledContent(query, filledContent)
                }.keys.toList()
            )
        }
    }

    // Replaces every CUF id found in a snippet's content with the CUF's text value (or nothing if it has none).
    private fun fillWithCufs(snippets: List<Snippet>, cufs: List<CufBo>): Map<Snippet, String?> {
        // For CUF ids c1 and c2 the pattern is (c1|c2), so if c1 has text X and c2 has none,
        // content c1-c2 becomes X-.
        val pattern = cufs.joinToString("|", prefix = "(", postfix = ")") { it.id }
        val regex = Regex(pattern)
        // Only text CUFs with a non-null raw value resolve; other matched ids become an empty
        // string through orEmpty.
        val cufResolveMap = cufs.filter { it.value is CufBo.Value.Text && it.value.raw != null }
            .map { it.id to (it.value as CufBo.Value.Text).raw!! }.toMap()
        val resultMap = mutableMapOf<Snippet, String?>()
        snippets.forEach { snippet ->
            val filledContent = snippet.content.replace(regex) { cufResolveMap[it.value].orEmpty() }
            resultMap[snippet] = filledContent.ifEmpty { null }
        }
        return resultMap
    }

    private fun matches(snippet: Snippet, query: String): Boolean =
        (matchesByTitle(snippet, query) || matchesByContent(snippet, query))

    private fun matchesByTitle(snippet: Snippet, query: String) =
        snippet.title.contains(query, ignoreCase = true)

    /**
     * The inequality is case-sensitive, so content Hi is skipped for query Hi but matched for hi.
     */
    private fun matchesByContent(snippet: Snippet, query: String) =
        snippet.content != query && snippet.content.contains(query, ignoreCase = true)

    /**
     * A null filled content never matches.
     */
    private fun matchesByFilledContent(query: String, filledContent: String?) =
        query != filledContent && filledContent?.contains(query, ignoreCase = true) ?: false
}
