/*
 * Pairs an AccountStatus with an optional link for the WHATSAPP channel, printed as WhatsApp(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class WhatsAppStatus(
    override val status: AccountStatus,
    val link: String?
) : ConnectChannel(ListFragmentAction.WHATSAPP) {
    override fun toString(): String = "WhatsApp(status=$status, link=$link)"
}
