/*
 * Groups the story-reply editor's analytics events. Each clicked event sits inside a nested sealed
 * class named after its control, so Condition.ClickedEvent and Apply.ClickedEvent share a simple
 * name but differ in type and id. Every event in the file takes the same two params, the account
 * id and the edit flag, and builds params from them in that order.
 */
package com.mobile.analytics.event

sealed class EditStoryReply : Event() {

    /**
     * Nesting under a sealed class lets callers match on EditStoryReply.Condition to catch any
     * condition event.
     */
    sealed class Condition : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : Condition() {
            override val id: EventId = id(10556)
            /**
             * Without an explicit type argument, arrayOf infers the element type from the two
             * params.
             */
            override val params = arrayOf(
                accountIdParam,
                isEditParam
            ).toMap()
        }
    }

    sealed class Apply : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : Apply() {
            override val id: EventId = id(10557)
            override val params = arrayOf(
                accountIdParam,
                isEditParam
            ).toMap()
        }
    }

    sealed class KeywordAdd : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : KeywordAdd() {
            override val id: EventId = id(10558)
            override val params = arrayOf(
                accountIdParam,
                isEditParam
            ).toMap()
        }
    }

    sealed class KeywordDelete : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : KeywordDelete() {
            override val id: EventId = id(10559)
            override val params = arrayOf(
                accountIdParam,
                isEditParam
            ).toMap()
        }
    }

    /**
     * The opened and closed events sit directly on EditStoryReply rather than under a nested
     * group.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditStoryReply() {
        override val id: EventId = id(10561)
        override val params = arrayOf(
            accountIdParam,
            isEditParam
        ).toMap()
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditStoryReply() {
        override val id: EventId = id(10562)
        override val params = arrayOf(
            accountIdParam,
            isEditParam
        ).toMap()
    }
}
