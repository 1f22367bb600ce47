/*
 * Declares one concrete event nested two abstract levels deep, with code 10323 and only the
 * account parameter.
 */
package com.mobile.analytics.event

abstract class ConnetChannel: Event() {

    abstract class EndOfTrialIgAlert : ConnetChannel() {
        class OpenedEvent(
            accountIdParam: AccountIdParam
        ) : ConnetChannel.EndOfTrialIgAlert() {
            override val id = id(10323)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }
}
