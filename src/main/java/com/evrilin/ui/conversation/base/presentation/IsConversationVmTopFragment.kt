package com.evrilin.ui.conversation.base.presentation

import androidx.fragment.app.Fragment

/**
 * Returns true only for fragments that are ConversationTopFragment instances, subclasses included.
 */
private object IsConversationVmTopFragment : (Fragment) -> Boolean {
    override fun invoke(fragment: Fragment) = fragment is ConversationTopFragment
}
