package com.mobile.analytics.event

/**
 * Defines the AI assistant analytics events as a sealed hierarchy. Nested sealed classes name the
 * control, and their leaf classes name the action. Each leaf fixes its EventId through id(...) and
 * fills params through toMap at construction. Apart from OpenedEvent, every event passes the AI
 * action type along with the account id. Only Replace also adds whether the action came from a
 * toast.
 */
sealed class LcAiAssistant : Event() {

    sealed class Action : LcAiAssistant() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            aiActionTypeParam: AiActionTypeParam
        ) : Action() {

            override val id: EventId = id(10686)
            override val params: Map<String, Any?> = toMap(
                accountIdParam, aiActionTypeParam
            )
        }
    }

    sealed class Replace : LcAiAssistant() {

        /**
         * Replace is the only event here with a third parameter, passed to toMap in the order
         * account id, action type, toast flag.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            aiActionTypeParam: AiActionTypeParam,
            isFromToastParam: IsFromToastParam
        ) : Replace() {

            override val id: EventId = id(10687)
            override val params: Map<String, Any?> = toMap(
                accountIdParam, aiActionTypeParam, isFromToastParam
            )
        }
    }

    sealed class TryAgain : LcAiAssistant() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            aiActionTypeParam: AiActionTypeParam
        ) : TryAgain() {

            override val id: EventId = id(10688)
            override val params: Map<String, Any?> = toMap(
                accountIdParam, aiActionTypeParam
            )
        }
    }

    sealed class Discard : LcAiAssistant() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            aiActionTypeParam: AiActionTypeParam
        ) : Discard() {

            override val id: EventId = id(10689)
            override val params: Map<String, Any?> = toMap(
                accountIdParam, aiActionTypeParam
            )
        }
    }

    sealed class AiVariantBubble : LcAiAssistant() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            aiActionTypeParam: AiActionTypeParam
        ) : AiVariantBubble() {

            override val id: EventId = id(10691)
            override val params: Map<String, Any?> = toMap(
                accountIdParam, aiActionTypeParam
            )
        }
    }

    /**
     * OpenedEvent's id, 10685, comes just before the action ids, which run from 10686 to 10691,
     * and it records only the account.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam
    ) : LcAiAssistant() {

        override val id: EventId = id(10685)
        override val params: Map<String, Any?> = toMap(
            accountIdParam
        )
    }

    /**
     * ErrorEvent sits outside the control branches and takes id 10690, between Discard (10689) and
     * AiVariantBubble (10691), so the ids here do not follow declaration order.
     */
    class ErrorEvent(
        accountIdParam: AccountIdParam,
        aiActionTypeParam: AiActionTypeParam
    ) : LcAiAssistant() {

        override val id: EventId = id(10690)
        override val params: Map<String, Any?> = toMap(
            accountIdParam, aiActionTypeParam
        )
    }
}
