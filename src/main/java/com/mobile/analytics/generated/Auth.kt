/*
 * Defines the analytics events for the sign-in screen as a sealed tree under Event. The three
 * Continue click events take the same four has-app flags and pass them to toMap. The two NeedMerge
 * events take no parameters and use Constants.emptyParams instead. The screen open event records
 * only whether other options are enabled.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import common.Constants

public sealed class Auth : Event() {
    public sealed class Apple : Auth() {
        /**
         * With no constructor parameters, this event cannot vary its base parameters.
         * Google.NeedMergeEvent follows the same pattern under number 10277.
         */
        public class NeedMergeEvent : Apple() {
            override val id: EventId = id(this, 10278)
            override val baseParams: Map<String, Any> = Constants.emptyParams
        }

    }

    public sealed class ContinueApple : Auth() {
        /**
         * ContinueApple (10276), ContinueGoogle (10275) and ContinueFb (10281) share one parameter
         * list. Adding a flag means editing all three classes and their toMap calls.
         */
        public class ClickedEvent(
            hasInstagramApp: HasInstagramAppParam,
            hasFacebookApp: HasFacebookAppParam,
            hasFbMessengerApp: HasFbMessengerAppParam,
            hasWhatsappApp: HasWhatsappAppParam,
        ) : ContinueApple() {
            override val id: EventId = id(this, 10276)
            override val baseParams: Map<String, Any> = toMap(
                hasInstagramApp, hasFacebookApp, hasFbMessengerApp, hasWhatsappApp
            )
        }

    }

    public sealed class ContinueFb : Auth() {
        public class ClickedEvent(
            hasInstagramApp: HasInstagramAppParam,
            hasFacebookApp: HasFacebookAppParam,
            hasFbMessengerApp: HasFbMessengerAppParam,
            hasWhatsappApp: HasWhatsappAppParam,
        ) : ContinueFb() {
            override val id: EventId = id(this, 10281)
            override val baseParams: Map<String, Any> = toMap(
                hasInstagramApp, hasFacebookApp, hasFbMessengerApp, hasWhatsappApp
            )
        }

    }

    public sealed class ContinueGoogle : Auth() {
        public class ClickedEvent(
            hasInstagramApp: HasInstagramAppParam,
            hasFacebookApp: HasFacebookAppParam,
            hasFbMessengerApp: HasFbMessengerAppParam,
            hasWhatsappApp: HasWhatsappAppParam,
        ) : ContinueGoogle() {
            override val id: EventId = id(this, 10275)
            override val baseParams: Map<String, Any> = toMap(
                hasInstagramApp, hasFacebookApp, hasFbMessengerApp, hasWhatsappApp
            )
        }

    }

    public sealed class Google : Auth() {
        public class NeedMergeEvent : Google() {
            override val id: EventId = id(this, 10277)
            override val baseParams: Map<String, Any> = Constants.emptyParams
        }

    }

    public class ScreenOpenedEvent(
        otherOptionsEnabled: OtherOptionsEnabledParam,
    ) : Auth() {
        /**
         * The number 10551 lies outside the 10275 to 10281 range used by the other events here.
         */
        override val id: EventId = id(this, 10551)
        override val baseParams: Map<String, Any> = toMap(
            otherOptionsEnabled
        )
    }

}
