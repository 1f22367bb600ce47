/*
 * Defines three EditMessageKeywords events with codes 10370 to 10372. Each fixes id from its code
 * and params by passing its constructor arguments to toMap, and OpenedEvent is the only one
 * carrying sourceParam.
 */
package com.mobile.analytics.event

sealed class EditMessageKeywords : Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        isEditParam: IsEditParam) : EditMessageKeywords() {
        override val id: EventId = id(this, 10370)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            sourceParam,
            isEditParam)
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam) : EditMessageKeywords() {
        override val id: EventId = id(this, 10371)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            isEditParam)
    }

    /**
     * Create declares no members; it only groups its ClickedEvent under a type that a when can
     * match.
     */
    sealed class Create : EditMessageKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : Create() {
            override val id: EventId = id(this, 10372)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }
}
