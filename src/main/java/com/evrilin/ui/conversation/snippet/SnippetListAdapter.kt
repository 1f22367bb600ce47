/*
 * Delegation adapter for snippet rows that passes each row click, with its position, to
 * snippetItemCallback.
 */
package com.evrilin.ui.conversation.snippet

import com.evrilin.domain.entity.Snippet
import com.evrilin.widget.adapter.DelegationAdapter

internal class SnippetListAdapter(snippetItemCallback: (Snippet, Int) -> Unit)
    : DelegationAdapter<Snippet>(SnippetDelegate(snippetItemCallback))
