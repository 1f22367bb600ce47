/*
 * Defines four analytics event types under one sealed parent, and each one pairs a fixed numeric
 * code with the parameter values it reports. A caller builds one of the subclasses with its typed
 * parameters. The instance then exposes its code through id and its parameters through baseParams,
 * both declared by the Event parent. Because EditCuf is sealed, a when over its subtypes can be
 * exhaustive without an else branch.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditCuf : Event() {
    /**
     * Reports the account, sub, time spent, field and type. The constructor arguments are not kept
     * as properties, so baseParams is the only place they remain after construction.
     */
    class ApplyEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam
    ) : EditCuf() {
        override val id: EventId =
            id(this, id = 10080)
        override val baseParams = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam
        )
    }

    /**
     * Differs from its siblings only in taking an ActionParam where the others take a
     * TimespendParam.
     */
    class CancelEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        actionParam: ActionParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam
    ) : EditCuf() {
        override val id: EventId =
            id(this, id = 10081)
        override val baseParams = toMap(
            accountIdParam,
            subIdParam,
            actionParam,
            fieldIdParam,
            typeParam
        )
    }

    class ClearEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam
    ) : EditCuf() {
        override val id: EventId =
            id(this, id = 10082)
        override val baseParams = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam
        )
    }

    class DiscardEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        timespendParam: TimespendParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam
    ) : EditCuf() {
        override val id: EventId =
            id(this, id = 10083)
        override val baseParams = toMap(
            accountIdParam,
            subIdParam,
            timespendParam,
            fieldIdParam,
            typeParam
        )
    }
}
