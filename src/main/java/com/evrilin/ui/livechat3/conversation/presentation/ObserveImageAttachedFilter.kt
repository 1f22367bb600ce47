/*
 * Fragment predicate for the attached image that accepts only ConversationTopFragment instances
 * and rejects every other fragment.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.fragment.app.Fragment

import com.evrilin.ui.conversation.base.presentation.ConversationTopFragment

private object ObserveImageAttachedFilter : (Fragment) -> Boolean {
    override fun invoke(it: Fragment) = it is ConversationTopFragment
}
