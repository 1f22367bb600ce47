/*
 * Defines the analytics events for message screen actions as a tree of sealed classes, and only
 * the innermost ClickedEvent and OpenedEvent classes can be created. Each leaf sets id by calling
 * id() with its own number, and builds params by passing its constructor parameters in an array to
 * toMap(). Phone and Email events and both ReplaceDialog events carry an account and a sub id, and
 * the dialog events also carry a TypeParam. LongPress and Badge events carry only the account.
 */
package com.mobile.analytics.event

sealed class Message : Event() {

    sealed class Phone : Message() {

        /**
         * Several classes here share the name ClickedEvent, so a caller must qualify it:
         * Message.Phone.ClickedEvent (id 10234) and Message.Phone.Call.ClickedEvent (id 10235) are
         * different events.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Phone() {
            /**
             * Ids 10234 to 10243 run in order through the Phone, Email and ReplaceDialog events,
             * while the LongPress and Badge ids do not follow on from them.
             */
            override val id = id(10234)
            override val params = arrayOf(accountIdParam, subIdParam).toMap()
        }

        /**
         * Call, Copy and AddField are sealed classes with a single subclass each, so they only add
         * a level to the event's qualified name and cannot be created themselves.
         */
        sealed class Call : Phone() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Call() {
                override val id = id(10235)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }

        sealed class Copy : Phone() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Copy() {
                override val id = id(10236)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }

        sealed class AddField : Phone() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : AddField() {
                override val id = id(10237)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }
    }

    sealed class Email : Message() {

        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Email() {
            override val id = id(10238)
            override val params = arrayOf(accountIdParam, subIdParam).toMap()
        }

        sealed class NewMessage : Email() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : NewMessage() {
                override val id = id(10239)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }

        sealed class Copy : Email() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Copy() {
                override val id = id(10240)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }

        sealed class AddField : Email() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : AddField() {
                override val id = id(10241)
                override val params = arrayOf(accountIdParam, subIdParam).toMap()
            }
        }
    }

    sealed class ReplaceDialog : Message() {

        sealed class Cancel : ReplaceDialog() {

            /**
             * Unlike the two-parameter events, both dialog events put typeParam third in the
             * array, so it goes into params alongside the account and the sub id.
             */
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, typeParam: TypeParam) : Cancel() {
                override val id = id(10242)
                override val params = arrayOf(accountIdParam, subIdParam, typeParam).toMap()
            }
        }

        sealed class Replace : ReplaceDialog() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, typeParam: TypeParam) : Replace() {
                override val id = id(10243)
                override val params = arrayOf(accountIdParam, subIdParam, typeParam).toMap()
            }
        }
    }

    sealed class LongPress : Message() {

        sealed class Menu : LongPress() {

            /**
             * LongPress events take only the account parameter; ShareMessage's id 10709 falls
             * outside the 10619 to 10621 run of its siblings, and Badge uses 10622.
             */
            class OpenedEvent(accountIdParam: AccountIdParam) : Menu() {
                override val id = id(10619)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }

        sealed class CreateResponse : LongPress() {

            class ClickedEvent(accountIdParam: AccountIdParam) : CreateResponse() {
                override val id = id(10620)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }

        sealed class CopyMessage : LongPress() {

            class ClickedEvent(accountIdParam: AccountIdParam) : CopyMessage() {
                override val id = id(10621)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }

        sealed class ShareMessage : LongPress() {

            class ClickedEvent(accountIdParam: AccountIdParam) : ShareMessage() {
                override val id = id(10709)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }
    }

    sealed class Badge : Message() {

        class ClickedEvent(accountIdParam: AccountIdParam) : Badge() {
            override val id = id(10622)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }
}
