/*
 * Wraps an AccountStatus for the EMAIL channel; toString prints it as Email(status=...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class EmailStatus(
    override val status: AccountStatus,
) : ConnectChannel(ListFragmentAction.EMAIL) {
    override fun toString(): String = "Email(status=$status)"
}
