/*
 * A suggestion is either a flow or a snippet, each wrapping its business object.
 */
package com.evrilin.domain.entity

sealed class Suggest {
    data class Flow(val value: FlowShortBo) : Suggest()
    data class Snippet(val value: SnippetBo) : Suggest()
}
