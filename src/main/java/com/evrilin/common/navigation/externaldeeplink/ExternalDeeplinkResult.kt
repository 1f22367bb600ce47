/*
 * Pairs a navigation action with the scope it applies to: the app, the profile or an account.
 */
package com.evrilin.common.navigation.externaldeeplink

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.Page

data class ExternalDeeplinkResult(
    val action: NavigationAction,
    val scope: Scope,
) {
    sealed class Scope {
        data object App : Scope()

        data object Profile : Scope()

        /**
         * The account page id may be null.
         */
        data class Account(val id: Page.Id?) : Scope()
    }
}
