/*
 * Pairs an AccountStatus with an optional link for the TELEGRAM channel, printed as Telegram(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class TelegramStatus(
    override val status: AccountStatus,
    val link: String?
) : ConnectChannel(ListFragmentAction.TELEGRAM) {
    override fun toString(): String = "Telegram(status=$status, link=$link)"
}
