/*
 * Pairs an AccountStatus with an optional link for the TIKTOK channel, printed as TikTok(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class TikTokStatus(
    override val status: AccountStatus,
    val link: String?
) : ConnectChannel(ListFragmentAction.TIKTOK) {
    override fun toString(): String = "TikTok(status=$status, link=$link)"
}
