/*
 * Defines the ContentType event family: three direct events and one nested under Disabled. Each is
 * a final class that fixes its numeric id at construction and turns its constructor params into
 * baseParams through toMap, so a `when` over ContentType can list every event.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ContentType : Event() {

    class SelectContentTypeEvent(
        accountIdParam: AccountIdParam,
        contentTypeParam: ContentTypeParam
    ) : ContentType() {
        override val id: EventId = id(10114)
        /**
         * The param objects are plain constructor arguments, not properties, so after construction
         * they survive only inside this map; the array order here is the order toMap receives
         * them.
         */
        override val baseParams: Map<String, Any> = arrayOf(
            accountIdParam,
            contentTypeParam
        ).toMap()
    }

    class CancelEvent(
        accountIdParam: AccountIdParam
    ) : ContentType() {
        override val id: EventId = id(10115)
        override val baseParams: Map<String, Any> = arrayOf(
            accountIdParam
        ).toMap()
    }

    class UpgradeToProEvent(
        accountIdParam: AccountIdParam
    ) : ContentType() {
        override val id: EventId = id(10232)
        override val baseParams: Map<String, Any> = arrayOf(
            accountIdParam
        ).toMap()
    }

    sealed class Disabled : ContentType() {

        class OpenEvent(
            accountIdParam: AccountIdParam
        ) : Disabled() {
            override val id: EventId = id(10233)
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
