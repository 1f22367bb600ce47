/*
 * Defines analytics events for the user input settings flow: opening and closing it, picking
 * answer type and timeout, applying or discarding changes, deleting with a confirmation, and an
 * empty-text error. Every leaf class sets a fixed id between 10536 and 10546. It builds baseParams
 * once from the account id, plus extra params where the choice itself is recorded. Each action
 * gets a sealed class named after it, so callers can branch on the action first and on the outcome
 * second.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.EventParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class UserInputSettings : Event() {

    sealed class AnswerTimeout : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : AnswerTimeout() {
            override val id: EventId = id(10539)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    /**
     * AnswerTimeout's click carries only the account id. This option click adds the chosen value
     * and its unit.
     */
    sealed class AnswerTimeoutOption : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            valueParam: ValueParam,
            unitParam: UnitParam,
        ) : AnswerTimeoutOption() {
            override val id: EventId = id(10540)

            /**
             * Params are listed account, value, unit. For example, a pick built with
             * UnitParam.Minutes yields id 10540 and a map built from all three params.
             */
            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam, valueParam, unitParam).toMap()
        }
    }

    sealed class AnswerType : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : AnswerType() {
            override val id: EventId = id(10537)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    /**
     * Like AnswerTimeoutOption, this option click carries the picked OptionParam beside the
     * account id. AnswerType's click, id 10537, carries only the account.
     */
    sealed class AnswerTypeOption : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            optionParam: OptionParam,
        ) : AnswerTypeOption() {
            override val id: EventId = id(10538)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam, optionParam).toMap()
        }
    }

    sealed class Apply : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Apply() {
            override val id: EventId = id(10544)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    /**
     * ClosedEvent holds the highest id of this set, 10546, and OpenedEvent the lowest, 10536, so
     * all action ids fall between them.
     */
    class ClosedEvent(accountIdParam: AccountIdParam) : UserInputSettings() {
        override val id: EventId = id(10546)

        override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
    }

    /**
     * ConfirmDelete has its own id, 10542, apart from Delete at 10541, so the two taps are counted
     * as separate events.
     */
    sealed class ConfirmDelete : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : ConfirmDelete() {
            override val id: EventId = id(10542)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    sealed class Delete : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Delete() {
            override val id: EventId = id(10541)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    sealed class DiscardChanges : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ) : DiscardChanges() {
            override val id: EventId = id(10545)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    /**
     * EmptyText defines only an ErrorEvent, and it records the account id, not the text.
     */
    sealed class EmptyText : UserInputSettings() {
        class ErrorEvent(
            accountIdParam: AccountIdParam,
        ) : EmptyText() {
            override val id: EventId = id(10543)

            override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
        }
    }

    class OpenedEvent(accountIdParam: AccountIdParam) : UserInputSettings() {
        override val id: EventId = id(10536)

        override val baseParams: Map<String, Any> = arrayOf<EventParam>(accountIdParam).toMap()
    }
}
