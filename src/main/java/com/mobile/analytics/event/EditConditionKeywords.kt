/*
 * Declares the events for the condition keywords screen: opened, closed and a click on the
 * condition. Each event passes its own number to id and builds params with toMap from its
 * constructor parameters. Only OpenedEvent also carries a source parameter.
 */
package com.mobile.analytics.event

sealed class EditConditionKeywords : Event() {


    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        isEditParam: IsEditParam,
    ) : EditConditionKeywords() {
        override val id: EventId = id(10367)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            sourceParam,
            isEditParam
        )
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
    ) : EditConditionKeywords() {
        override val id: EventId = id(10368)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            isEditParam
        )
    }

    /**
     * Condition is a sealed subgroup, so Condition.ClickedEvent is also an EditConditionKeywords
     * and matches a when branch on either type.
     */
    sealed class Condition : EditConditionKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ) : Condition() {
            override val id: EventId = id(10369)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }

    }

}
