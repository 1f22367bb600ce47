/*
 * Defines the analytics events for a user-input settings flow as a sealed tree under Event, from
 * OpenedEvent through ClosedEvent. Each concrete event takes its parameters in its constructor and
 * sets id by passing a fixed number to id(). It builds params by handing those parameters, in
 * constructor order, as an array to toMap, so both values are fixed when the object is created.
 * Each intermediate sealed class holds one concrete event and groups it by the element involved,
 * so a when check can match a whole group. Every event puts the account id first in its params.
 */
package com.mobile.analytics.event

/**
 * The numbers passed to id() run from 10536 for OpenedEvent to 10546 for ClosedEvent, one per
 * concrete event, and no two events in this tree share a number.
 */
sealed class UserInputSettings : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
    ): UserInputSettings() {
        override val id = id(10536)
        override val params =
                toMap(
                        arrayOf(
                                accountIdParam,
                        )
                )
    }
    sealed class AnswerType : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.AnswerType() {
            override val id = id(10537)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    /**
     * AnswerTypeOption reports which option was picked, while AnswerType above carries only the
     * account id.
     */
    sealed class AnswerTypeOption : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            optionParam: OptionParam,
        ): UserInputSettings.AnswerTypeOption() {
            override val id = id(10538)
            /**
             * The explicit EventParam type argument gives the array one declared element type,
             * since accountIdParam and optionParam are different classes.
             */
            override val params =
                    toMap(
                            arrayOf<EventParam>(
                                    accountIdParam,
                                    optionParam,
                            )
                    )
        }
        
    }
    sealed class AnswerTimeout : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.AnswerTimeout() {
            override val id = id(10539)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    /**
     * The chosen timeout is sent as two separate params, after the account id and in this order:
     * the value as a string-based ValueParam, then the unit.
     */
    sealed class AnswerTimeoutOption : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            valueParam: ValueParam,
            unitParam: UnitParam,
        ): UserInputSettings.AnswerTimeoutOption() {
            override val id = id(10540)
            override val params =
                    toMap(
                            arrayOf<EventParam>(
                                    accountIdParam,
                                    valueParam,
                                    unitParam,
                            )
                    )
        }
        
    }
    sealed class Delete : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.Delete() {
            override val id = id(10541)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    sealed class ConfirmDelete : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.ConfirmDelete() {
            override val id = id(10542)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    /**
     * EmptyText is the only group whose event is an ErrorEvent rather than a click, and it carries
     * just the account id.
     */
    sealed class EmptyText : UserInputSettings() {
        class ErrorEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.EmptyText() {
            override val id = id(10543)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    sealed class Apply : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.Apply() {
            override val id = id(10544)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    sealed class DiscardChanges : UserInputSettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): UserInputSettings.DiscardChanges() {
            override val id = id(10545)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    /**
     * ClosedEvent sits directly under UserInputSettings like OpenedEvent and takes the last number
     * in the range, 10546.
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ): UserInputSettings() {
        override val id = id(10546)
        override val params =
                toMap(
                        arrayOf(
                                accountIdParam,
                        )
                )
    }
    
}
