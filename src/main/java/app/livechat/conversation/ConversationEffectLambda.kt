/*
 * Reacts to collected events by changing ConversationViewModel state, with the reaction picked by
 * the index fixed at construction. Indexes 0 to 3 set or clear the overlay and sheet flags. Index
 * 4 rebuilds suggestion items by filtering quick replies against the current input text. Index 5
 * drops a ClientIdBadge filter target back to Idle. Index 6 calls updateInputState, and 7 and
 * every other index pass null to pendingSelection and suggestionSelection.
 */
package app.livechat.conversation

import app.send.ClientIdBadge
import app.send.FilterMode
import com.evrilin.R
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import payload.FlowPayload
import payload.SnippetPayload
import quickreply.FlowSuggestion
import quickreply.SnippetSuggestion
import suggestions.SuggestionItem
import text.textOf

// One handler class serves several collectors; index selects the reaction.
internal class ConversationEffectLambda(
    private val index: Int,
    private val currentScreen: ConversationViewModel,
) : suspend (Any?) -> Unit {
    /**
     * The event argument is never read, so each instance reacts the same way whatever value is
     * emitted, and only index decides the branch.
     */
    override suspend fun invoke(
        event: Any?,
    ) {
        when (index) {
            0 -> currentScreen.isOverlayActive = true
            1 -> currentScreen.isOverlayActive = false
            2 -> currentScreen.isSheetActive = true
            3 -> currentScreen.isSheetActive = false
            4 -> {
                // Filters quick replies by the current input and publishes them as list items.
                val source = currentScreen.suggestionSource
                val query = currentScreen.inputText.value
                // A blank or whitespace-only query skips filtering and offers every key of the
                // suggestion map. Otherwise each entry is kept or dropped according to its key
                // type.
                val suggestions = if (query.isBlank()) {
                    source.suggestionMap.value.keys.toList()
                } else {
                    source.suggestionMap.value.entries
                        .filter { (key, text) ->
                            when (key) {
                                is SnippetSuggestion -> {
                                    val snippet = key.snippet
                                    // A snippet matches case-insensitively on its title, its
                                    // content or the entry's text value. The content and text
                                    // checks are skipped when that value equals the query exactly
                                    // (case-sensitive), and a null text never matches. For query
                                    // "hi", a snippet titled "Greeting" whose content is exactly
                                    // "hi" is dropped unless its text is something like "Say hi".
                                    snippet.title.contains(query, ignoreCase = true) ||
                                        snippet.content != query && snippet.content.contains(query, ignoreCase = true) ||
                                        query != text && (text?.contains(query, ignoreCase = true) ?: false)
                                }
                                is FlowSuggestion -> key.flow.name.contains(query, ignoreCase = true)
                            }
                        }
                        .map { it.key }
                }
                currentScreen.suggestionItems.l(
                    suggestions.map { suggestion ->
                        val channelId = currentScreen.channelId
                        // Both kinds take the neutral_500 color and the same badge icon, tint and
                        // background derived from the channel ID. Snippets turn their id into a
                        // string, and the two kinds differ otherwise only in payload type and
                        // leading drawable.
                        when (suggestion) {
                            is SnippetSuggestion -> {
                                val snippet = suggestion.snippet
                                SuggestionItem(
                                    snippet.id.toString(),
                                    textOf(snippet.title),
                                    SnippetPayload(snippet),
                                    R.color.neutral_500,
                                    channelBadgeIconRes(channelId),
                                    channelBadgeTintRes(channelId),
                                    R.drawable.ic_canned_response,
                                    channelBadgeBackgroundRes(channelId),
                                )
                            }
                            is FlowSuggestion -> {
                                val flow = suggestion.flow
                                SuggestionItem(
                                    flow.id,
                                    textOf(flow.name),
                                    FlowPayload(flow),
                                    R.color.neutral_500,
                                    channelBadgeIconRes(channelId),
                                    channelBadgeTintRes(channelId),
                                    R.drawable.ic_flow,
                                    channelBadgeBackgroundRes(channelId),
                                )
                            }
                        }
                    },
                )
            }
            5 -> {
                val matcherHolder = currentScreen.inputMatcher
                // Only a ClientIdBadge target is reset, to Idle, undoing the state updateInput
                // sets. Waiting and Idle stay as they are, so this branch never returns the target
                // to Waiting.
                when (matcherHolder.target.value) {
                    is ClientIdBadge -> matcherHolder.target.value = FilterMode.Idle
                    FilterMode.Waiting, FilterMode.Idle -> Unit
                }
            }
            6 -> currentScreen.updateInputState()
            7 -> currentScreen.pendingSelection.l(null)
            else -> currentScreen.suggestionSelection.i(null)
        }
    }
}
