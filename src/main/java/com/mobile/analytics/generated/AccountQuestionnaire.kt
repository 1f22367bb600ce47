/*
 * Defines two questionnaire events, shown and finished, each carrying only an account ID, which
 * toMap turns into base parameters; they differ only in the fixed number passed with the event to
 * id().
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AccountQuestionnaire private constructor() : Event() {

    class ShowEvent constructor(
        accountIdParam: AccountIdParam
    ) : AccountQuestionnaire() {

        override val id = id(this, 10285)

        override val baseParams = toMap(
            accountIdParam
        )

    }

    class FinishedEvent constructor(
        accountIdParam: AccountIdParam
    ) : AccountQuestionnaire() {

        override val id = id(this, 10286)

        override val baseParams = toMap(
            accountIdParam
        )

    }

}
