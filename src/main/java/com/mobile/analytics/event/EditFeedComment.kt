/*
 * Groups seven EditFeedComment events with codes 10572 to 10578. Click events sit one level down
 * inside memberless sealed subclasses named after the control, so a when over EditFeedComment or
 * over one subgroup can be exhaustive. OpenedEvent and ClosedEvent extend the root directly. Every
 * leaf takes the same account and isEdit parameters and passes them to toMap in the same order,
 * fixing id and params at construction.
 */
package com.mobile.analytics.event

sealed class EditFeedComment : Event() {

    sealed class Apply : EditFeedComment() {
        /**
         * Apply declares nothing of its own; it only narrows the type so a handler can match on
         * Apply instead of naming ClickedEvent.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : Apply() {
            override val id: EventId = id(this, 10572)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class IncludeKeywordAdd : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : IncludeKeywordAdd() {
            override val id: EventId = id(this, 10573)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class IncludeKeywordDelete : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : IncludeKeywordDelete() {
            override val id: EventId = id(this, 10574)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    /**
     * The Include and Exclude groups mirror each other, with add and delete clicks on adjacent
     * codes: 10573 and 10574 for include, 10575 and 10576 for exclude.
     */
    sealed class ExcludeKeywordAdd : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : ExcludeKeywordAdd() {
            override val id: EventId = id(this, 10575)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class ExcludeKeywordDelete : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : ExcludeKeywordDelete() {
            override val id: EventId = id(this, 10576)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    /**
     * Opened and closed sit at the root rather than in a sealed group, so they are referred to as
     * EditFeedComment.OpenedEvent with no intermediate type.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam) : EditFeedComment() {
        override val id: EventId = id(this, 10577)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            isEditParam)
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam) : EditFeedComment() {
        override val id: EventId = id(this, 10578)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            isEditParam)
    }
}
