/*
 * Defines the sign-in analytics events as a sealed tree under Event. Each leaf sets a numeric id
 * through id and builds a params map from its constructor arguments when the object is created.
 * The three provider click events take the same four Has…AppParam arguments in the same order, so
 * one set of values can be passed to any of them. The need-merge and other-options events take no
 * arguments and report an empty map.
 */
package com.mobile.analytics.event

sealed class Auth : Event() {

    sealed class ContinueGoogle : Auth() {

        /**
         * The provider is told apart only by the class chosen: Google gives 10275, Apple 10276 and
         * Fb 10281, with identical payloads.
         */
        class ClickedEvent(
            hasInstagramAppParam: HasInstagramAppParam,
            hasFacebookAppParam: HasFacebookAppParam,
            hasFbMessengerAppParam: HasFbMessengerAppParam,
            hasWhatsappAppParam: HasWhatsappAppParam
        ) : ContinueGoogle() {
            override val id: EventId = id(10275)
            override val params: Map<String, Any> = arrayOf(
                hasInstagramAppParam,
                hasFacebookAppParam,
                hasFbMessengerAppParam,
                hasWhatsappAppParam
            ).toMap()
        }
    }

    sealed class ContinueApple : Auth() {

        class ClickedEvent(
            hasInstagramAppParam: HasInstagramAppParam,
            hasFacebookAppParam: HasFacebookAppParam,
            hasFbMessengerAppParam: HasFbMessengerAppParam,
            hasWhatsappAppParam: HasWhatsappAppParam
        ) : ContinueApple() {
            override val id: EventId = id(10276)
            override val params: Map<String, Any> = arrayOf(
                hasInstagramAppParam,
                hasFacebookAppParam,
                hasFbMessengerAppParam,
                hasWhatsappAppParam
            ).toMap()
        }
    }

    sealed class Google : Auth() {

        /**
         * Google and Apple each declare a class named NeedMergeEvent, so the qualifier Auth.Google
         * or Auth.Apple decides whether 10277 or 10278 is sent.
         */
        class NeedMergeEvent : Google() {
            override val id: EventId = id(10277)
            /**
             * No arguments exist, so every instance reports the same id and an empty map.
             */
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class Apple : Auth() {

        class NeedMergeEvent : Apple() {
            override val id: EventId = id(10278)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class ContinueFb : Auth() {

        class ClickedEvent(
            hasInstagramAppParam: HasInstagramAppParam,
            hasFacebookAppParam: HasFacebookAppParam,
            hasFbMessengerAppParam: HasFbMessengerAppParam,
            hasWhatsappAppParam: HasWhatsappAppParam
        ) : ContinueFb() {
            override val id: EventId = id(10281)
            override val params: Map<String, Any> = arrayOf(
                hasInstagramAppParam,
                hasFacebookAppParam,
                hasFbMessengerAppParam,
                hasWhatsappAppParam
            ).toMap()
        }
    }

    sealed class OtherOptions : Auth() {

        /**
         * Declares no constructor parameters, so every instance reports id 10550 with an empty
         * map.
         */
        class ClickedEvent : OtherOptions() {
            override val id: EventId = id(10550)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    /**
     * The only argument is the OtherOptionsEnabledParam, which becomes the whole params map
     * alongside id 10551.
     */
    class ScreenOpenedEvent(
        otherOptionsEnabledParam: OtherOptionsEnabledParam
    ) : Auth() {
        override val id: EventId = id(10551)
        override val params: Map<String, Any> = arrayOf(
            otherOptionsEnabledParam
        ).toMap()
    }
}
