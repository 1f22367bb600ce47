/*
 * Declares one channels click event under account settings; it takes an account ID and a source,
 * which toMap gathers into its base parameters, plus a fixed number passed to id().
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AccountSettings private constructor() : Event() {

    sealed class Channels private constructor() : AccountSettings() {

        class ClickedEvent constructor(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : Channels() {

            override val id = id(this, 10317)

            override val baseParams = toMap(
                accountIdParam,
                sourceParam
            )

        }

    }

}
