/*
 * A closed set of suggestion payloads: AskAi, Create, MoreFlows and MoreSnippets carry no data,
 * while Mock wraps text and Flow and Snippet wrap domain entities, so exhaustive when blocks can
 * cover every case.
 */
package com.evrilin.ui.suggest.domain

import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.SnippetBo

sealed class SuggestPayload {
    object AskAi : SuggestPayload()
    object Create : SuggestPayload()
    data class Mock(val mockText: String) : SuggestPayload()
    object MoreFlows : SuggestPayload()
    data class Flow(val value: FlowShortBo) : SuggestPayload()
    object MoreSnippets : SuggestPayload()
    data class Snippet(val value: SnippetBo) : SuggestPayload()
}
