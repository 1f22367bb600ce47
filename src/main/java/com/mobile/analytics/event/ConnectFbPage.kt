/*
 * Analytics events for the Facebook-page connection screen: its opening, and the clicks and a
 * swipe on its controls. Every event carries sourceParam, passes a fixed code to id and passes its
 * parameters to toMap. Only the connect-page click adds a second value, the chosen
 * FacebookPageIdParam.
 */
package com.mobile.analytics.event

sealed class ConnectFbPage : Event() {

    class OpenedEvent(
        sourceParam: SourceParam
    ) : ConnectFbPage() {
        /**
         * Codes in this file run consecutively from 10259 for this event up to 10265 for the hint
         * click, with no gaps.
         */
        override val id = id(this, 10259)
        override val params = toMap(
            sourceParam
        )
    }

    sealed class Retry : ConnectFbPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : Retry() {
            override val id = id(this, 10260)
            override val params = toMap(
                sourceParam
            )
        }
    }

    sealed class Refresh : ConnectFbPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : Refresh() {
            override val id = id(this, 10261)
            override val params = toMap(
                sourceParam
            )
        }

        /**
         * Refresh holds two events, a click and a swipe, with adjacent codes, so the two ways to
         * refresh are logged as separate events.
         */
        class SwipedEvent(
            sourceParam: SourceParam
        ) : Refresh() {
            override val id = id(this, 10262)
            override val params = toMap(
                sourceParam
            )
        }
    }

    sealed class CreatePage : ConnectFbPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : CreatePage() {
            override val id = id(this, 10263)
            override val params = toMap(
                sourceParam
            )
        }
    }

    sealed class ConnectPage : ConnectFbPage() {

        class ClickedEvent(
            sourceParam: SourceParam,
            facebookPageIdParam: FacebookPageIdParam
        ) : ConnectPage() {
            override val id = id(this, 10264)
            /**
             * The page id follows the source in the toMap call.
             */
            override val params = toMap(
                sourceParam,
                facebookPageIdParam
            )
        }
    }

    sealed class Hint : ConnectFbPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : Hint() {
            override val id = id(this, 10265)
            override val params = toMap(
                sourceParam
            )
        }
    }

}
