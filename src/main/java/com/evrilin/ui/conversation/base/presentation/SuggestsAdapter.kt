/*
 * Feeds a DelegationAdapter of ItemVs with snippet suggestion and separator delegates, handing
 * snippetItemCallback to the snippet delegate.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs

class SuggestsAdapter(snippetItemCallback: (SuggestCallbackResult) -> Unit) :
    DelegationAdapter<ItemVs>(
        SnippetsSuggestDelegate(snippetItemCallback),
        SuggestSeparatorDelegate()
    )
