/*
 * Pairs an AccountStatus with an optional link for the INSTAGRAM channel, printed as
 * Instagram(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class InstagramStatus(
    override val status: AccountStatus,
    val link: String?
) : ConnectChannel(ListFragmentAction.INSTAGRAM) {
    override fun toString(): String = "Instagram(status=$status, link=$link)"
}
