/*
 * Exposes the fragment's observeNavigation as a function value, so invoking it hands each
 * NavigationAction straight to that method.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.common.navigation.action.NavigationAction

private class LifecycleDelegatesNavigation(private val receiver: MessageListFragment3) :
    Function1<NavigationAction, Unit> by receiver::observeNavigation
