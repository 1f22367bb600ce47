/*
 * Groups message-screen events into a sealed tree: Email and Phone actions, long-press menu
 * actions, the replace dialog buttons and feedback on AI labelling of system messages. Every leaf
 * event takes its parameter objects in the constructor, sets a fixed EventId from a numeric code,
 * and passes the parameters to toMap to form baseParams while the object is being built.
 * Constructor parameters are not stored, so baseParams is the only place their values remain.
 * Because each level is sealed, a when on Message, on a group or on one action can be written
 * exhaustively.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Message: Event() {
    /**
     * Email actions carry the account and subscriber ids.
     */
    sealed class Email: Message() {
        sealed class AddField: Email() {
            /**
             * AddField and Copy exist under both Email and Phone with the same simple names, so
             * refer to them qualified, as Message.Email.Copy, to keep the two apart.
             */
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : AddField() {
                override val id: EventId = id(10241)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class Copy: Email() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : Copy() {
                override val id: EventId = id(10240)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class NewMessage: Email() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : NewMessage() {
                override val id: EventId = id(10239)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }
    }

    /**
     * Long-press actions send only the account id, unlike the Email and Phone groups, which also
     * send the subscriber id.
     */
    sealed class LongPress: Message() {
        sealed class CopyMessage: LongPress() {
            /**
             * CopyMessage is separate from Email.Copy and Phone.Copy, with its own code and a
             * smaller parameter set.
             */
            class ClickedEvent (
                accountIdParam: AccountIdParam
            ) : CopyMessage() {
                override val id: EventId = id(10621)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam
                )
            }
        }

        sealed class CreateResponse: LongPress() {
            class ClickedEvent (
                accountIdParam: AccountIdParam
            ) : CreateResponse() {
                override val id: EventId = id(10620)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam
                )
            }
        }

        sealed class ShareMessage: LongPress() {
            class ClickedEvent (
                accountIdParam: AccountIdParam
            ) : ShareMessage() {
                override val id: EventId = id(10709)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam
                )
            }
        }
    }

    /**
     * Phone mirrors Email with AddField and Copy and adds Call; all three take the account and
     * subscriber ids.
     */
    sealed class Phone: Message() {
        sealed class AddField: Phone() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : AddField() {
                override val id: EventId = id(10237)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class Call: Phone() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : Call() {
                override val id: EventId = id(10235)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class Copy: Phone() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ) : Copy() {
                override val id: EventId = id(10236)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }
    }

    /**
     * Both dialog buttons record the same three parameters, so Cancel and Replace differ only in
     * their class and EventId.
     */
    sealed class ReplaceDialog: Message() {
        sealed class Cancel: ReplaceDialog() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                typeParam: TypeParam
            ) : Cancel() {
                override val id: EventId = id(10242)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam,
                    typeParam
                )
            }
        }

        sealed class Replace: ReplaceDialog() {
            class ClickedEvent (
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                typeParam: TypeParam
            ) : Replace() {
                override val id: EventId = id(10243)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam,
                    typeParam
                )
            }
        }
    }

    sealed class SystemMessage: Message() {
        /**
         * Unlike the other groups, this action has two event classes directly under it, one for
         * the answer and one for undo, instead of a single ClickedEvent.
         */
        sealed class SubscriberLabelledByAi: SystemMessage() {
            /**
             * The feedback answer travels in isAiFeedbackGoodAnswerParam; the EventId does not
             * change with it, so both answers share one code.
             */
            class AnswerClickedEvent (
                accountIdParam: AccountIdParam,
                labelIdFilterParam: LabelIdFilterParam,
                messageIdParam: MessageIdParam,
                isAiFeedbackGoodAnswerParam: IsAiFeedbackGoodAnswerParam
            ) : SubscriberLabelledByAi() {
                override val id: EventId = id(10871)
                /**
                 * toMap receives the feedback flag before the message id, the reverse of the
                 * constructor order; editing one list does not change the other.
                 */
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    labelIdFilterParam,
                    isAiFeedbackGoodAnswerParam,
                    messageIdParam
                )
            }

            /**
             * Undo records the same ids as the answer event but no feedback flag.
             */
            class UndoClickedEvent (
                accountIdParam: AccountIdParam,
                labelIdFilterParam: LabelIdFilterParam,
                messageIdParam: MessageIdParam
            ) : SubscriberLabelledByAi() {
                override val id: EventId = id(10872)
                override val baseParams: Map<String, Any> = toMap(
                    accountIdParam,
                    labelIdFilterParam,
                    messageIdParam
                )
            }
        }
    }
}
