/*
 * Defines the analytics events for the automation starters screen as a sealed hierarchy of Event
 * subclasses, each leaf with its own numeric id. Leaves that take params pass them to toMap in
 * declaration order, while Back.ClickedEvent and OpenedEvent take none and share emptyParams
 * instead. The segment param type is used both when a segment is clicked and in ShownEvent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import common.Constants.emptyParams

sealed class AutomationStarters : Event() {

    sealed class Automation : AutomationStarters() {

        /**
         * The five starter params are passed to toMap in the same order as they are declared here.
         */
        class ClickedEvent(
            automationStarterIdParam: AutomationStarterIdParam,
            automationStarterChannelParam: AutomationStarterChannelParam,
            automationStarterSectionParam: AutomationStarterSectionParam,
            automationStarterTypeParam: AutomationStarterTypeParam,
            automationStarterSubtypeParam: AutomationStarterSubtypeParam
        ) : Automation() {
            override val id: EventId = id(eventId = 10879)
            override val baseParams: Map<String, Any> = toMap(
                automationStarterIdParam, automationStarterChannelParam, automationStarterSectionParam,
                automationStarterTypeParam, automationStarterSubtypeParam
            )
        }
    }

    sealed class Back : AutomationStarters() {

        class ClickedEvent : Back() {
            override val id: EventId = id(eventId = 10881)
            /**
             * Takes no constructor params, so it reuses the shared emptyParams map.
             */
            override val baseParams: Map<String, Any> = emptyParams
        }
    }

    class OpenedEvent : AutomationStarters() {
        override val id: EventId = id(eventId = 10877)
        override val baseParams: Map<String, Any> = emptyParams
    }

    sealed class Segment : AutomationStarters() {

        class ClickedEvent(automationStarterSegmentParam: AutomationStarterSegmentParam) : Segment() {
            override val id: EventId = id(eventId = 10880)
            override val baseParams: Map<String, Any> = toMap(automationStarterSegmentParam)
        }
    }

    /**
     * Carries seven params describing the lists, segment and channel filter on screen, all given
     * to toMap in this order.
     */
    class ShownEvent(
        availablePopularListParam: AvailablePopularListParam,
        availableAlwaysonListParam: AvailableAlwaysonListParam,
        availableTemplatesListParam: AvailableTemplatesListParam,
        automationStarterSegmentParam: AutomationStarterSegmentParam,
        channelsFilterShownParam: ChannelsFilterShownParam,
        channelSelectedParam: ChannelSelectedParam,
        channelsAvailableParam: ChannelsAvailableParam
    ) : AutomationStarters() {
        override val id: EventId = id(eventId = 10878)
        override val baseParams: Map<String, Any> = toMap(
            availablePopularListParam, availableAlwaysonListParam, availableTemplatesListParam,
            automationStarterSegmentParam, channelsFilterShownParam, channelSelectedParam, channelsAvailableParam
        )
    }
}
