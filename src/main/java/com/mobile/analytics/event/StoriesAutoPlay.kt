/*
 * Defines the auto-play start event, which carries only the account id param.
 */
package com.mobile.analytics.event

sealed class StoriesAutoPlay : Event() {

    class StartedEvent(
        accountIdParam: AccountIdParam,
    ) : StoriesAutoPlay() {
        override val id: EventId = id(10385)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }
}
