/*
 * Immutable state for the account app bar, with IDLE as the empty, unmuted default.
 */
package com.evrilin.design.compose.component.accountappbar

data class AccountAppBarVs(
    val avatarUrl: String?,
    val name: String,
    val isMuted: Boolean,
) {
    companion object {
        val IDLE = AccountAppBarVs(avatarUrl = null, name = "", isMuted = false)
    }
}
