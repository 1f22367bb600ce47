package com.evrilin.ui.livechat3.conversation.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.evrilin.android.ex.findParent

/**
 * Expecting fragment is used in conversation (has a parent of [ConversationTopFragment]).
 */
private class ParentViewModelStoreOwnerProvider(
    private val fragment: MessageListFragment3,
) : () -> ViewModelStoreOwner {

    /**
     * Fails fast instead of falling back: the unchecked cast throws if the result is null or not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner {
        // The upcast selects the Fragment receiver for findParent.
        return (fragment as Fragment).findParent(predicate = ConversationTopFragmentMatcher) as ViewModelStoreOwner
    }
}
