/*
 * Handles a back click by sending GlobalNavigationAction.Back through the fragment's navigate
 * extension, without going through the view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate

private class NavigateBackClick(private val fragment: MessageListFragment3) : () -> Unit {
    override fun invoke() {
        fragment.navigate(GlobalNavigationAction.Back)
    }
}
