/*
 * Defines analytics events for a Google Play services warning as a sealed hierarchy: the warning
 * opening (10266), a close click (10267) and an action click (10268). Each event builds its params
 * from a single TypeParam through toMap, so all three report the same warning type.
 */
package com.mobile.analytics.event

sealed class GooglePlayServicesWarning : Event() {

    class OpenedEvent(typeParam: TypeParam) : GooglePlayServicesWarning() {

        override val id: EventId = id(10266)
        override val params: Map<String, Any> = toMap(typeParam)

    }

    sealed class Close : GooglePlayServicesWarning() {

        class ClickedEvent(typeParam: TypeParam) : Close() {

            override val id: EventId = id(10267)
            override val params: Map<String, Any> = toMap(typeParam)

        }

    }

    sealed class Action : GooglePlayServicesWarning() {

        class ClickedEvent(typeParam: TypeParam) : Action() {

            override val id: EventId = id(10268)
            override val params: Map<String, Any> = toMap(typeParam)

        }

    }

}
