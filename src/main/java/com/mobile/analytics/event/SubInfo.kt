/*
 * SubInfo events, each pairing a fixed id passed to id() with a params map built by toMap. Every
 * event carries the account id and a SubIdParam, and EditFieldEvent also adds a field id and a
 * type. Constructor arguments are not stored as properties, so params is the only place their
 * values remain.
 */
package com.mobile.analytics.event

sealed class SubInfo : Event() {

    class ResumeAutomationEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
    ) : SubInfo() {
        override val id: EventId = id(10008)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class RemoveTagEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
    ) : SubInfo() {
        override val id: EventId = id(10009)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class RemoveSequenceEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
    ) : SubInfo() {
        override val id: EventId = id(10010)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    /**
     * ResumeAutomationEvent and PauseAutomationEvent take the same params, so only their ids
     * separate them.
     */
    class PauseAutomationEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
    ) : SubInfo() {
        override val id: EventId = id(10011)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    /**
     * Increasing a pause is its own event with its own id, not a variant of PauseAutomationEvent.
     */
    class IncreasePauseAutomationEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
    ) : SubInfo() {
        override val id: EventId = id(10012)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class EditFieldEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam,
    ) : SubInfo() {
        override val id: EventId = id(10088)
        /**
         * The map order follows the constructor: account, sub, field, then type.
         */
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            fieldIdParam,
            typeParam
        )
    }
}
