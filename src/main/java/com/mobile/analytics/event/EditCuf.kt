/*
 * Defines four sealed EditCuf events whose leaves each fix id by passing the instance and a
 * numeric code to id, and build params by handing their five constructor arguments to toMap.
 * Callers choose a subclass, pass the parameter objects, then read id and params; both are
 * computed once during construction, since the constructor arguments are not kept as properties.
 */
package com.mobile.analytics.event

sealed class EditCuf : Event() {

    class ApplyEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam) : EditCuf() {

        /**
         * Codes run 10080 to 10083 across Apply, Cancel, Clear and Discard, so a new subclass
         * needs a number that does not collide with these.
         */
        override val id: EventId = id(this, 10080)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam)
    }

    class CancelEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        actionParam: ActionParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam) : EditCuf() {

        /**
         * Unlike its three siblings, CancelEvent passes ActionParam in the third slot where the
         * others pass TimespendParam, so its params differ in that one entry.
         */
        override val id: EventId = id(this, 10081)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            actionParam,
            fieldIdParam,
            typeParam)
    }

    class ClearEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam) : EditCuf() {

        override val id: EventId = id(this, 10082)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam)
    }

    class DiscardEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam) : EditCuf() {

        override val id: EventId = id(this, 10083)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam)
    }
}
