/*
 * Logout observer contract, declared as the presentation view model type.
 */
package com.evrilin.ui.logout.presentation

import com.evrilin.ui.logout.domain.LogoutObserver

interface LogoutViewModel : LogoutObserver {
    override fun onLogout(silently: Boolean)
}
