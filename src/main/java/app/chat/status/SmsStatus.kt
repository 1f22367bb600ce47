/*
 * Wraps an AccountStatus for the SMS channel; toString prints it as Sms(status=...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class SmsStatus(
    override val status: AccountStatus,
) : ConnectChannel(ListFragmentAction.SMS) {
    override fun toString(): String = "Sms(status=$status)"
}
