/*
 * Renders one message-list row: the entry is cast to OnboardingItemVs, which throws for any other
 * type, and its content is wrapped in SlideFromBottom.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.MessageListItemLambda(
    index: Int,
    items: List<Any?>,
    itemsAnimatedDelegate: MutableState<MutableSet<String>>,
    onActionClick: () -> Unit,
) {
    val item = items[index] as OnboardingItemVs
    // AuthOnboardingItemContent adds the id to this set, so later compositions of the row pass
    // true here.
    SlideFromBottom(itemsAnimatedDelegate.value.contains(item.id)) {
        AuthOnboardingItemContent(item, index, onActionClick, itemsAnimatedDelegate)
    }
}
