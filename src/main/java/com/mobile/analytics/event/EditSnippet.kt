/*
 * Defines the snippet editor's analytics events as a closed set of Event subclasses. Each one
 * fixes its numeric id through id(...) and packs the param objects given to its constructor into
 * params with toMap(). An event holds no state beyond those params, so callers must build every
 * param value before constructing it. Because EditSnippet is sealed, a when over it can cover
 * every event type without an else branch.
 */
package com.mobile.analytics.event

sealed class EditSnippet : Event() {

    class SnippetDeletedEvent(
        accountIdParam: AccountIdParam,
    ) : EditSnippet() {
        override val id: EventId = id(10593)
        override val params = arrayOf(
            accountIdParam
        ).toMap()
    }

    class AppliedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam
    ) : EditSnippet() {
        override val id: EventId = id(10594)
        /**
         * The explicit EventParam type argument gives the array one element type even though the
         * three params are different classes.
         */
        override val params = arrayOf<EventParam>(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam
        ).toMap()
    }

    class ScreenOpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam
    ) : EditSnippet() {
        override val id: EventId = id(10595)
        override val params = arrayOf<EventParam>(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam
        ).toMap()
    }

    class ApplyClickedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam,
        shareToggleParam: ShareToggleParam,
        snippetTitleParam: SnippetTitleParam,
        snippetContentParam: SnippetContentParam
    ) : EditSnippet() {
        override val id: EventId = id(10596)
        /**
         * ApplyClickedEvent is the only event here that adds the share toggle, title and content,
         * giving six params in this order.
         */
        override val params = arrayOf<EventParam>(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam,
            shareToggleParam,
            snippetTitleParam,
            snippetContentParam
        ).toMap()
    }
}
