/*
 * Single-method callback invoked on logout, with a silently flag.
 */
package com.evrilin.ui.logout.domain

fun interface LogoutObserver {

    fun onLogout(silently: Boolean)
}
