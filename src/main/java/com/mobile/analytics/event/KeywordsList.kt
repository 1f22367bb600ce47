/*
 * Groups the keyword-list analytics events as a sealed hierarchy. Nested sealed classes name the
 * element or flow, and their leaf classes name the action. Each leaf fixes its EventId through
 * id(...) and builds params once, at construction, by passing its constructor parameters to toMap
 * in declaration order. Every leaf takes the account id, and only OpenedEvent also records a
 * source.
 */
package com.mobile.analytics.event

sealed class KeywordsList : Event() {

    /**
     * NewKeyword and New are separate branches with distinct ids, 10373 and 10358, so a caller
     * must pick the matching one.
     */
    sealed class NewKeyword : KeywordsList() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : NewKeyword() {

            override val id: EventId = id(10373)
            /**
             * Constructor parameters are not kept as properties, so after construction this map is
             * the only place the account id is held.
             */
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }
    }

    sealed class KeywordFlow : KeywordsList() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : KeywordFlow() {

            override val id: EventId = id(10355)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }

        /**
         * The switch state is encoded in the event type rather than in a parameter: enabled maps
         * to id 10356 and disabled to 10357.
         */
        class SwitchEnabledEvent(
            accountIdParam: AccountIdParam
        ) : KeywordFlow() {

            override val id: EventId = id(10356)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }

        class SwitchDisabledEvent(
            accountIdParam: AccountIdParam
        ) : KeywordFlow() {

            override val id: EventId = id(10357)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }
    }

    sealed class New : KeywordsList() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : New() {

            override val id: EventId = id(10358)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }
    }

    /**
     * Delete ids run from 10377 to 10379 in declaration order (swiped, unknown error, swipe
     * started), so the ids follow the classes and not the order of a swipe.
     */
    sealed class KeywordDelete : KeywordsList() {

        class SwipedEvent(
            accountIdParam: AccountIdParam
        ) : KeywordDelete() {

            override val id: EventId = id(10377)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }

        class UnknownErrorEvent(
            accountIdParam: AccountIdParam
        ) : KeywordDelete() {

            override val id: EventId = id(10378)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }

        class SwipeStartedEvent(
            accountIdParam: AccountIdParam
        ) : KeywordDelete() {

            override val id: EventId = id(10379)
            override val params: Map<String, Any?> = toMap(
                accountIdParam
            )
        }
    }

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam
    ) : KeywordsList() {

        override val id: EventId = id(10359)
        override val params: Map<String, Any?> = toMap(
            accountIdParam, sourceParam
        )
    }

    /**
     * ClosedEvent passes only the account id, not the source that OpenedEvent carries.
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam
    ) : KeywordsList() {

        override val id: EventId = id(10360)
        override val params: Map<String, Any?> = toMap(
            accountIdParam
        )
    }
}
