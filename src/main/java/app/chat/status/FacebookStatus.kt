/*
 * Pairs an AccountStatus with an optional link for the FACEBOOK channel, printed as Facebook(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class FacebookStatus(
    override val status: AccountStatus,
    val link: String?
) : ConnectChannel(ListFragmentAction.FACEBOOK) {
    override fun toString(): String = "Facebook(status=$status, link=$link)"
}
