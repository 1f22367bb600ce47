/*
 * Lists Snippet items through a DelegationAdapter with one SnippetsSuggestDelegate, which receives
 * the given snippet callback.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.Snippet
import com.evrilin.widget.adapter.DelegationAdapter

class SnippetsSuggestAdapter(
    snippetItemCallback: (Snippet) -> Unit
) : DelegationAdapter<Snippet>(SnippetsSuggestDelegate(snippetItemCallback))
