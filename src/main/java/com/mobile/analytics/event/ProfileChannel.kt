/*
 * Defines a closed tree of analytics events for taps and long-presses on a profile's contact
 * channels. Each leaf class fixes an EventId by passing a literal number to id(), and builds its
 * params map with toMap from the param objects given to its constructor. Both properties are
 * computed once, when the instance is created, and need no later calls. Intermediate sealed
 * classes group the leaves by channel and action, so a when over ProfileChannel, or over a group
 * such as LongPress, can match each case by type.
 */
package com.mobile.analytics.event

/**
 * Sealed, so every event type shown here is a nested subclass and the compiler can check when
 * expressions over it for exhaustiveness.
 */
sealed class ProfileChannel(): Event() {
    /**
     * Each group is sealed, which makes it abstract, so only its nested ClickedEvent can be
     * created; the group exists to give that event a qualified name and a type to match on.
     */
    sealed class FbItem(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): FbItem(){
            /**
             * No two classes in this file pass the same number; a new event should take an unused
             * one so it can still be told apart by id.
             */
            override val id: EventId = id(10147)
            /**
             * Entries come from the two params in the order given; which keys they produce is
             * decided by toMap, not here.
             */
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class SmsItem(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): SmsItem(){
            override val id: EventId = id(10148)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class EmailItem(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): EmailItem(){
            override val id: EventId = id(10149)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class GuestItem(): ProfileChannel(){
        /**
         * Unlike the other item events, this one pairs the account param with GuestChatOnlyParam
         * rather than SubIdParam.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, guestChatOnlyParam: GuestChatOnlyParam): GuestItem() {
            override val id: EventId = id(10196)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                guestChatOnlyParam
            )
        }
    }

    sealed class AddSmsItem(): ProfileChannel() {
        /**
         * Carries only the account param, so toMap gets a single argument here.
         */
        class ClickedEvent(accountIdParam: AccountIdParam): AddSmsItem() {
            override val id: EventId = id(10211)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class AddEmailItem(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam): AddEmailItem() {
            override val id: EventId = id(10212)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Adds a second level of nesting: a when over LongPress covers only the copy and call actions
     * below, separate from the plain item taps.
     */
    sealed class LongPress(): ProfileChannel() {
        sealed class FbCopy() : LongPress() {
            /**
             * The supertype is written qualified as LongPress.FbCopy; it resolves to the enclosing
             * sealed class either way.
             */
            class ClickedEvent(accountIdParam: AccountIdParam) : LongPress.FbCopy() {
                override val id: EventId = id(10215)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class SmsCopy() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam) : LongPress.SmsCopy() {
                override val id: EventId = id(10216)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class EmailCopy() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam) : LongPress.EmailCopy() {
                override val id: EventId = id(10217)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * Grouped under LongPress with the copy actions and built the same way, from the account
         * param alone.
         */
        sealed class SmsCall() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam) : LongPress.SmsCall() {
                override val id: EventId = id(10218)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }


        sealed class WhatsAppCopy() : LongPress() {
            /**
             * From here on, the copy events for WhatsApp, Instagram, Telegram and Tiktok also take
             * SubIdParam, while the Fb, Sms and Email copies above take only the account param.
             */
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : LongPress.WhatsAppCopy() {
                override val id: EventId = id(10245)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class InstagramCopy() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : LongPress.InstagramCopy() {
                override val id: EventId = id(10246)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class TelegramCopy() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : LongPress.TelegramCopy() {
                override val id: EventId = id(10505)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }

        sealed class TiktokCopy() : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : LongPress.TiktokCopy() {
                /**
                 * Ids inside LongPress are not contiguous, so a new event can't be given a number
                 * by counting on from its neighbours.
                 */
                override val id: EventId = id(10751)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    subIdParam
                )
            }
        }
    }

    sealed class OptInSource(): ProfileChannel() {
        /**
         * Same single-param shape as AddSmsItem, with its own id.
         */
        class ClickedEvent(accountIdParam: AccountIdParam): OptInSource() {
            override val id: EventId = id(10227)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * A direct leaf of ProfileChannel with no sealed group around it, so it is matched by its own
     * name rather than as a ClickedEvent.
     */
    class UnsubscribeFromChannelRequestedEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        typeParam: TypeParam
    ): ProfileChannel() {
        override val id: EventId = id(10229)
        /**
         * The only event in this file whose map is built from three params; TypeParam is passed
         * last.
         */
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, typeParam)
    }

    /**
     * The ToDialog groups mirror the Item groups for the same channels, each with its own id and
     * the same account and sub params.
     */
    sealed class WhatsAppToDialog(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): WhatsAppToDialog() {
            override val id: EventId = id(10247)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class InstagramToDialog(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): InstagramToDialog(){
            override val id: EventId = id(10248)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class WhatsAppItem(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): WhatsAppItem(){
            override val id: EventId = id(10251)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class InstagramItem(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): InstagramItem(){
            override val id: EventId = id(10252)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class TelegramItem(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TelegramItem() {
            /**
             * Telegram's item, dialog and copy ids are consecutive numbers, but they appear in a
             * different order in the file.
             */
            override val id: EventId = id(10503)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class TelegramToDialog(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TelegramToDialog(){
            override val id: EventId = id(10504)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class TiktokToDialog(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TiktokToDialog() {
            /**
             * Likewise for Tiktok: the dialog, item and copy events use consecutive ids.
             */
            override val id: EventId = id(10749)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class TiktokItem(): ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TiktokItem() {
            override val id: EventId = id(10750)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    /**
     * File order does not follow id order: the Fb, Sms and Email dialog events carry lower numbers
     * than several groups declared above them.
     */
    sealed class FbToDialog(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): FbToDialog(){
            override val id: EventId = id(10154)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    sealed class SmsToDialog(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): SmsToDialog(){
            override val id: EventId = id(10155)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }

    /**
     * Named EmailToMail rather than ToDialog, but it is built exactly like the dialog events, from
     * the account and sub params.
     */
    sealed class EmailToMail(): ProfileChannel(){
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): EmailToMail(){
            override val id: EventId = id(10156)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                subIdParam
            )
        }
    }
}
