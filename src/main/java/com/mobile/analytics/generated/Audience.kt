/*
 * Defines the analytics events for the audience screen as a sealed tree under Event. Nested sealed
 * classes group the events by feature: bulk actions, multi-select, the smart segments banner and
 * user selection, alongside plain open, pagination and search events. Every event passes its
 * constructor parameters to toMap in declaration order as its base parameters, and passes itself
 * and a fixed number to id. Several classes share a simple name such as OpenEvent, so callers must
 * qualify them by the enclosing class.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class Audience : Event() {
    public sealed class BulkActions : Audience() {
        /**
         * Carries the same five parameters as BulkActionsMenu.ActionClickEvent but has its own
         * number, 10190 against 10189. The two therefore report as different events even when
         * their parameters are identical.
         */
        public class RequestEvent(
            accountId: AccountIdParam,
            type: TypeParam,
            count: CountParam,
            allSelected: AllSelectedParam,
            segmentSelected: SegmentSelectedParam,
        ) : BulkActions() {
            override val id: EventId = id(this, 10190)
            override val baseParams: Map<String, Any> = toMap(
                accountId, type, count, allSelected, segmentSelected
            )
        }

    }

    public sealed class BulkActionsMenu : Audience() {
        public class ActionClickEvent(
            accountId: AccountIdParam,
            type: TypeParam,
            count: CountParam,
            allSelected: AllSelectedParam,
            segmentSelected: SegmentSelectedParam,
        ) : BulkActionsMenu() {
            override val id: EventId = id(this, 10189)
            override val baseParams: Map<String, Any> = toMap(
                accountId, type, count, allSelected, segmentSelected
            )
        }

        /**
         * Unlike ActionClickEvent, the menu open event carries no type parameter. It takes only
         * the account, the count and the two selection flags.
         */
        public class OpenEvent(
            accountId: AccountIdParam,
            count: CountParam,
            allSelected: AllSelectedParam,
            segmentSelected: SegmentSelectedParam,
        ) : BulkActionsMenu() {
            override val id: EventId = id(this, 10188)
            override val baseParams: Map<String, Any> = toMap(
                accountId, count, allSelected, segmentSelected
            )
        }

    }

    public sealed class MultiSelect : Audience() {
        /**
         * Started (10185) and ended (10186) take the same type and segment parameters.
         * SelectAllEvent (10187) drops type and keeps only the segment flag.
         */
        public class EndedEvent(
            accountId: AccountIdParam,
            type: TypeParam,
            segmentSelected: SegmentSelectedParam,
        ) : MultiSelect() {
            override val id: EventId = id(this, 10186)
            override val baseParams: Map<String, Any> = toMap(
                accountId, type, segmentSelected
            )
        }

        public class SelectAllEvent(
            accountId: AccountIdParam,
            segmentSelected: SegmentSelectedParam,
        ) : MultiSelect() {
            override val id: EventId = id(this, 10187)
            override val baseParams: Map<String, Any> = toMap(
                accountId, segmentSelected
            )
        }

        public class StartedEvent(
            accountId: AccountIdParam,
            type: TypeParam,
            segmentSelected: SegmentSelectedParam,
        ) : MultiSelect() {
            override val id: EventId = id(this, 10185)
            override val baseParams: Map<String, Any> = toMap(
                accountId, type, segmentSelected
            )
        }

    }

    /**
     * Has the same simple name and parameters as SmartSegmentsInfoBanner.OpenEvent but uses number
     * 10162 against 10194. The qualifier or import the caller chooses decides which of the two is
     * sent.
     */
    public class OpenEvent(
        accountId: AccountIdParam,
    ) : Audience() {
        override val id: EventId = id(this, 10162)
        override val baseParams: Map<String, Any> = toMap(
            accountId
        )
    }

    public class PaginationEvent(
        accountId: AccountIdParam,
        page: PageParam,
    ) : Audience() {
        override val id: EventId = id(this, 10164)
        override val baseParams: Map<String, Any> = toMap(
            accountId, page
        )
    }

    /**
     * Search start (10165) and cancel (10166) carry only the account id, so no search text goes
     * into these events.
     */
    public class SearchCancelledEvent(
        accountId: AccountIdParam,
    ) : Audience() {
        override val id: EventId = id(this, 10166)
        override val baseParams: Map<String, Any> = toMap(
            accountId
        )
    }

    public class SearchStartedEvent(
        accountId: AccountIdParam,
    ) : Audience() {
        override val id: EventId = id(this, 10165)
        override val baseParams: Map<String, Any> = toMap(
            accountId
        )
    }

    public sealed class SmartSegmentsInfoBanner : Audience() {
        public class DismissEvent(
            accountId: AccountIdParam,
        ) : SmartSegmentsInfoBanner() {
            override val id: EventId = id(this, 10195)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

        public class OpenEvent(
            accountId: AccountIdParam,
        ) : SmartSegmentsInfoBanner() {
            override val id: EventId = id(this, 10194)
            override val baseParams: Map<String, Any> = toMap(
                accountId
            )
        }

    }

    public sealed class User : Audience() {
        /**
         * Selecting a user from search (10167) and selecting one otherwise (10163) take the same
         * account and sub id. Only the class the caller picks tells the two apart.
         */
        public class SelectedFromSearchEvent(
            accountId: AccountIdParam,
            subId: SubIdParam,
        ) : User() {
            override val id: EventId = id(this, 10167)
            override val baseParams: Map<String, Any> = toMap(
                accountId, subId
            )
        }

        public class SelectedEvent(
            accountId: AccountIdParam,
            subId: SubIdParam,
        ) : User() {
            override val id: EventId = id(this, 10163)
            override val baseParams: Map<String, Any> = toMap(
                accountId, subId
            )
        }

    }

}
