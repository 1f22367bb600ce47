/*
 * Adapts the fragment's observeNavigation into a NavigationAction callback, handing each action
 * straight to the fragment.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.common.navigation.action.NavigationAction

import kotlin.Unit

internal class ObserveNavigation2(private val fragment: MessageListFragment2) : (NavigationAction) -> Unit {
    override fun invoke(action: NavigationAction) {
        fragment.observeNavigation(action)
    }
}
