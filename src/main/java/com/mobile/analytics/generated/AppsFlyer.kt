/*
 * Defines one registration event grouped under AppsFlyer, which toMap builds from an account ID
 * and a payload, plus a fixed number passed to id().
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AppsFlyer private constructor() : Event() {

    class RegistrationEvent constructor(
        accountIdParam: AccountIdParam,
        payloadParam: PayloadParam
    ) : AppsFlyer() {

        override val id = id(this, 10825)

        override val baseParams = toMap(
            accountIdParam,
            payloadParam
        )

    }

}
