/*
 * Defines the analytics events for showing and finishing the account questionnaire. Each has its
 * own id and sends only the account id.
 */
package com.mobile.analytics.event

sealed class AccountQuestionnaire : Event() {

    class ShowEvent(
        accountIdParam: AccountIdParam
    ) : AccountQuestionnaire() {
        override val id = id(10285)
        override val params = arrayOf(accountIdParam).toMap()
    }

    class FinishedEvent(
        accountIdParam: AccountIdParam
    ) : AccountQuestionnaire() {
        override val id = id(10286)
        override val params = arrayOf(accountIdParam).toMap()
    }
}
