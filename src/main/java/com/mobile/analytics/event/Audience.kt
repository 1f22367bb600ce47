/*
 * Defines the audience-screen analytics events as a sealed tree of Event subclasses. Each leaf
 * fixes a numeric event identifier by passing a constant to id, and builds its params map by
 * handing its constructor arguments, in declaration order, to toMap. The nested sealed classes
 * only group related leaves and hold no state of their own. Both properties are eager vals, so
 * each event object builds its map once when it is constructed. Because every level is sealed, an
 * exhaustive when over Audience must cover all fourteen leaf classes or use an else branch.
 */
package com.mobile.analytics.event

sealed class Audience : Event() {

    class OpenEvent(
        accountIdParam: AccountIdParam
    ) : Audience() {
        /**
         * The numbers passed to id differ for every leaf in this file, so the id is what tells
         * otherwise identical payloads apart.
         */
        override val id: EventId = id(10162)
        /**
         * Only the AccountIdParam goes into the map; the constructor parameter is not kept as a
         * property, so the map is the only place it survives.
         */
        override val params: Map<String, Any> = arrayOf(
            accountIdParam
        ).toMap()
    }

    /**
     * Groups the two user selection events, which take the same two arguments in the same order.
     */
    sealed class User : Audience() {

        class SelectedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : User() {
            override val id: EventId = id(10163)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                subIdParam
            ).toMap()
        }

        class SelectedFromSearchEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : User() {
            /**
             * Same payload as SelectedEvent; only 10167 instead of 10163 separates a pick made
             * from search results from a direct pick.
             */
            override val id: EventId = id(10167)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                subIdParam
            ).toMap()
        }
    }


    /**
     * Carries the account plus the page argument, so each page change is a separate event object.
     */
    class PaginationEvent(
        accountIdParam: AccountIdParam,
        pageParam: PageParam
    ) : Audience() {
        override val id: EventId = id(10164)
        override val params: Map<String, Any> = arrayOf(
            accountIdParam,
            pageParam
        ).toMap()
    }

    class SearchStartedEvent(
        accountIdParam: AccountIdParam
    ) : Audience() {
        override val id: EventId = id(10165)
        override val params: Map<String, Any> = arrayOf(
            accountIdParam
        ).toMap()
    }

    class SearchCancelledEvent(
        accountIdParam: AccountIdParam
    ) : Audience() {
        override val id: EventId = id(10166)
        override val params: Map<String, Any> = arrayOf(
            accountIdParam
        ).toMap()
    }

    /**
     * StartedEvent and EndedEvent take identical arguments and differ only in id, 10185 versus
     * 10186.
     */
    sealed class MultiSelect : Audience() {

        class StartedEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : MultiSelect() {
            override val id: EventId = id(10185)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                typeParam,
                segmentSelectedParam
            ).toMap()
        }

        class EndedEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : MultiSelect() {
            override val id: EventId = id(10186)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                typeParam,
                segmentSelectedParam
            ).toMap()
        }

        /**
         * Unlike the start and end events, this one takes no TypeParam.
         */
        class SelectAllEvent(
            accountIdParam: AccountIdParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : MultiSelect() {
            override val id: EventId = id(10187)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                segmentSelectedParam
            ).toMap()
        }
    }

    /**
     * Several leaves here share the simple name OpenEvent with Audience.OpenEvent and
     * SmartSegmentsInfoBanner.OpenEvent, so callers must qualify the name, for example
     * Audience.BulkActionsMenu.OpenEvent, to get the right id.
     */
    sealed class BulkActionsMenu : Audience() {

        class OpenEvent(
            accountIdParam: AccountIdParam,
            countParam: CountParam,
            allSelectedParam: AllSelectedParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : BulkActionsMenu() {
            override val id: EventId = id(10188)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                countParam,
                allSelectedParam,
                segmentSelectedParam
            ).toMap()
        }

        class ActionClickEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            countParam: CountParam,
            allSelectedParam: AllSelectedParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : BulkActionsMenu() {
            /**
             * Adds TypeParam to the menu-open payload, inserted second so the map is built from
             * five arguments in this order.
             */
            override val id: EventId = id(10189)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                typeParam,
                countParam,
                allSelectedParam,
                segmentSelectedParam
            ).toMap()
        }
    }

    sealed class BulkActions : Audience() {

        class RequestEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            countParam: CountParam,
            allSelectedParam: AllSelectedParam,
            segmentSelectedParam: SegmentSelectedParam
        ) : BulkActions() {
            /**
             * Takes the same five arguments as ActionClickEvent in the same order, but reports its
             * own id 10190.
             */
            override val id: EventId = id(10190)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam,
                typeParam,
                countParam,
                allSelectedParam,
                segmentSelectedParam
            ).toMap()
        }
    }

    /**
     * Both banner events carry only the account argument and differ only in id, 10194 versus
     * 10195.
     */
    sealed class SmartSegmentsInfoBanner : Audience() {

        class OpenEvent(
            accountIdParam: AccountIdParam
        ) : SmartSegmentsInfoBanner() {
            override val id: EventId = id(10194)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }

        class DismissEvent(
            accountIdParam: AccountIdParam
        ) : SmartSegmentsInfoBanner() {
            override val id: EventId = id(10195)
            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
