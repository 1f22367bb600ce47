/*
 * Defines a sealed tree of analytics events. Each event passes itself and a fixed code to id, and
 * builds params by calling toMap on an array of the parameters it was given. Most events carry
 * only an account id. The list-selection and empty-view events add a second parameter.
 */
package com.mobile.analytics.event

sealed class SnippetsList : Event() {
    /**
     * This is the only event here with an index, placed second in the array after the account id.
     * The search-based selection takes no index.
     */
    class SelectSnippetFromListEvent(
        accountIdParam: AccountIdParam,
        indexParam: IndexParam
    ) : SnippetsList() {
        override val id: EventId = id(this, 10107)
        override val params: Map<String, Any> = arrayOf(accountIdParam, indexParam).toMap()
    }

    class CancelEvent(accountIdParam: AccountIdParam) : SnippetsList() {
        override val id: EventId = id(this, 10108)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SearchStartedEvent(accountIdParam: AccountIdParam) : SnippetsList() {
        override val id: EventId = id(this, 10109)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SearchCancelledEvent(accountIdParam: AccountIdParam) : SnippetsList() {
        override val id: EventId = id(this, 10110)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SelectSnippetFromSearchEvent(accountIdParam: AccountIdParam) : SnippetsList() {
        override val id: EventId = id(this, 10111)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SnippetDeletedEvent(accountIdParam: AccountIdParam) : SnippetsList() {
        /**
         * The code 10592 falls outside the 10107–10111 run used by the other direct events in this
         * class.
         */
        override val id: EventId = id(this, 10592)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    /**
     * EmptyView and CreateSnippet are sealed parents with no code or params of their own. Only the
     * leaf ClickedEvent, with code 10585, can be built.
     */
    sealed class EmptyView : SnippetsList() {
        sealed class CreateSnippet : EmptyView() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                dialogActiveChannelParam: DialogActiveChannelParam
            ) : CreateSnippet() {
                override val id: EventId = id(this, 10585)
                /**
                 * The active dialog channel goes into the array after the account id.
                 */
                override val params: Map<String, Any> = arrayOf(accountIdParam, dialogActiveChannelParam).toMap()
            }
        }
    }
}
