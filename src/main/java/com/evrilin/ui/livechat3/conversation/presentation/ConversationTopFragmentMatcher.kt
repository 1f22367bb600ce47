/*
 * A (Fragment) -> Boolean predicate that is true exactly when the fragment is a
 * ConversationTopFragment or one of its subclasses.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.fragment.app.Fragment

import com.evrilin.ui.conversation.base.presentation.ConversationTopFragment

object ConversationTopFragmentMatcher : (Fragment) -> Boolean {

    override fun invoke(fragment: Fragment): Boolean {
        return fragment is ConversationTopFragment
    }
}
