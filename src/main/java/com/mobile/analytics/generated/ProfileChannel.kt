/*
 * Defines analytics events as a sealed hierarchy under Event, where each concrete class is built
 * from typed parameter objects. When an instance is created it sets id by passing itself and a
 * fixed numeric code to id(), then baseParams by passing its parameters to toMap() in constructor
 * order. The constructor parameters are not declared as val, so they are not kept as properties
 * and the map is the only place their values survive. Each nested group wraps the clicks of one
 * element, so the enclosing group name tells apart classes that are all called ClickedEvent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// Profile → Channel events
sealed class ProfileChannel : Event() {

    /**
     * Every sealed group in this file holds exactly one ClickedEvent subclass, so a when over a
     * group needs a single branch, and adding a second subclass would make existing when
     * expressions over that group non-exhaustive.
     */
    sealed class AddEmailItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam): AddEmailItem() {
            override val id: EventId = id(this, 10212)
            /**
             * Only the account parameter is sent here, so toMap gets one argument, unlike the Item
             * and ToDialog clicks further down that also pass a SubIdParam.
             */
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class AddSmsItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam): AddSmsItem() {
            /**
             * Each numeric code in this file is used by exactly one class, so reusing one would
             * hand id() the same code for two different events.
             */
            override val id: EventId = id(this, 10211)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class EmailItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): EmailItem() {
            override val id: EventId = id(this, 10149)
            /**
             * toMap receives accountIdParam first and subIdParam second, the same order as the
             * constructor, and every two-parameter click below follows this shape.
             */
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class EmailToMail : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): EmailToMail() {
            override val id: EventId = id(this, 10156)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class FbItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): FbItem() {
            override val id: EventId = id(this, 10147)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class FbToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): FbToDialog() {
            override val id: EventId = id(this, 10154)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class GuestItem : ProfileChannel() {
        /**
         * GuestItem is the only event here that carries a GuestChatOnlyParam, and it takes no
         * SubIdParam.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, guestChatOnlyParam: GuestChatOnlyParam): GuestItem() {
            override val id: EventId = id(this, 10196)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, guestChatOnlyParam)
        }
    }

    sealed class InstagramItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): InstagramItem() {
            override val id: EventId = id(this, 10252)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class InstagramToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): InstagramToDialog() {
            override val id: EventId = id(this, 10248)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    /**
     * LongPress adds a second level of nesting, so its events are named like
     * ProfileChannel.LongPress.FbCopy.ClickedEvent, and a when over LongPress covers only these
     * copy clicks.
     */
    sealed class LongPress : ProfileChannel() {

        sealed class EmailCopy : LongPress() {
            /**
             * EmailCopy, FbCopy and SmsCopy send only the account parameter, while the
             * InstagramCopy, TelegramCopy, TiktokCopy and WhatsAppCopy clicks also send a
             * SubIdParam.
             */
            class ClickedEvent(accountIdParam: AccountIdParam): EmailCopy() {
                override val id: EventId = id(this, 10217)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class FbCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam): FbCopy() {
                override val id: EventId = id(this, 10215)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class InstagramCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): InstagramCopy() {
                override val id: EventId = id(this, 10246)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        sealed class SmsCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam): SmsCopy() {
                override val id: EventId = id(this, 10216)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class TelegramCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TelegramCopy() {
                override val id: EventId = id(this, 10505)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        sealed class TiktokCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TiktokCopy() {
                override val id: EventId = id(this, 10751)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        sealed class WhatsAppCopy : LongPress() {
            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): WhatsAppCopy() {
                override val id: EventId = id(this, 10245)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }
    }

    sealed class OptInSource : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam): OptInSource() {
            override val id: EventId = id(this, 10227)
            /**
             * Like the Add clicks and three of the copy clicks, this event sends only the account
             * parameter.
             */
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class SmsItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): SmsItem() {
            override val id: EventId = id(this, 10148)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class SmsToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): SmsToDialog() {
            override val id: EventId = id(this, 10155)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class TelegramItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TelegramItem() {
            /**
             * The Telegram Item, ToDialog and Copy clicks use the consecutive codes 10503 to
             * 10505, and the Tiktok ones use 10749 to 10751.
             */
            override val id: EventId = id(this, 10503)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class TelegramToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TelegramToDialog() {
            override val id: EventId = id(this, 10504)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class TiktokItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TiktokItem() {
            override val id: EventId = id(this, 10750)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class TiktokToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): TiktokToDialog() {
            override val id: EventId = id(this, 10749)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    /**
     * This is the only event that subclasses ProfileChannel directly instead of being a
     * ClickedEvent inside a group. It passes three parameters to toMap in the order account, sub,
     * type. Its constructor names drop the Param suffix, which matters to callers using named
     * arguments.
     */
    class UnsubscribeFromChannelRequestedEvent(accountId: AccountIdParam, subId: SubIdParam, type: TypeParam): ProfileChannel() {
        override val id: EventId = id(this, 10229)
        override val baseParams: Map<String, Any> = toMap(accountId, subId, type)
    }

    sealed class WhatsAppItem : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): WhatsAppItem() {
            override val id: EventId = id(this, 10251)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }

    sealed class WhatsAppToDialog : ProfileChannel() {
        class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam): WhatsAppToDialog() {
            /**
             * As in every class here, id and baseParams are vals assigned once at construction,
             * and nothing in the class reassigns them afterwards.
             */
            override val id: EventId = id(this, 10247)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
        }
    }
}
