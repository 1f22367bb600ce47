/*
 * Sealed hierarchy of analytics events for the Instagram select-story screen: an opened event and
 * a Next clicked event, each with a fixed numeric id and params built from the account id and edit
 * parameters.
 */
package com.mobile.analytics.event

public sealed class InstagramSelectStory: Event() {
    public class OpenedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam): InstagramSelectStory() {
        override val id: EventId = id(10682)
        override val params: Map<String, Any> = arrayOf(accountIdParam, isEditParam).toMap()
    }

    public sealed class Next: InstagramSelectStory() {
        public class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam): Next() {
            override val id: EventId = id(10683)
            override val params: Map<String, Any> = arrayOf(accountIdParam, isEditParam).toMap()
        }
    }
}
