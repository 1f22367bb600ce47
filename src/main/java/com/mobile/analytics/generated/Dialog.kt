/*
 * Defines a closed tree of analytics event classes rooted at Dialog, which extends Event. Only the
 * innermost classes can be constructed; the sealed classes in between only group them by name.
 * Each concrete class takes typed parameter objects, sets its id once from a fixed number through
 * id(...), and builds baseParams once through toMap(...) from those same arguments. Both values
 * are computed at construction and depend only on the constructor arguments, so the classes share
 * no state and need no call order.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Dialog is sealed and overrides neither id nor baseParams, so every concrete subclass below must
 * supply both. Because the hierarchy is closed, a `when` over Dialog can be exhaustive, and adding
 * a class changes which branches such a `when` needs.
 */
sealed class Dialog : Event() {

    /**
     * This class is Dialog.OpenEvent, a different type from Dialog.Title.OpenEvent, so callers
     * must qualify the name to pick the right one. Its constructor parameters are not declared as
     * val, so they exist only during construction and are captured solely through baseParams.
     */
    class OpenEvent(
        accountId: AccountIdParam,
        subId: SubIdParam,
        fbChannelStatus: FbChannelStatusParam,
        igChannelStatus: IgChannelStatusParam,
        smsChannelStatus: SmsChannelStatusParam,
        guestChannelStatus: GuestChannelStatusParam,
        waChannelStatus: WaChannelStatusParam,
        tiktokChannelStatus: TiktokChannelStatusParam,
        tgChannelStatus: TgChannelStatusParam,
        dialogActiveChannel: DialogActiveChannelParam
    ) : Dialog() {
        /**
         * No two classes in this file pass the same number to id(...), so a number reused in a new
         * class would make two event types share an id.
         */
        override val id = id(10590)
        /**
         * The ten arguments are passed in the same order as the constructor declares them, and
         * every class below follows the same pattern.
         */
        override val baseParams = toMap(
            accountId, subId, fbChannelStatus, igChannelStatus, smsChannelStatus, guestChannelStatus,
            waChannelStatus, tiktokChannelStatus, tgChannelStatus, dialogActiveChannel
        )
    }

    /**
     * Title cannot be instantiated because sealed classes are abstract; only its four nested event
     * classes can be created.
     */
    sealed class Title : Dialog() {
        class DoneEvent(
            accountId: AccountIdParam,
            subId: SubIdParam
        ) : Title() {
            override val id = id(10050)
            override val baseParams = toMap(accountId, subId)
        }

        /**
         * This class is Title.OpenEvent and has its own number, separate from the top-level
         * OpenEvent, which uses 10590.
         */
        class OpenEvent(
            accountId: AccountIdParam,
            subId: SubIdParam
        ) : Title() {
            override val id = id(10049)
            override val baseParams = toMap(accountId, subId)
        }

        class UserProfileEvent(
            accountId: AccountIdParam,
            subId: SubIdParam
        ) : Title() {
            override val id = id(10048)
            override val baseParams = toMap(accountId, subId)
        }

        /**
         * Of the four Title events, only this one adds a channel after accountId and subId.
         */
        class ChannelChangedEvent(
            accountId: AccountIdParam,
            subId: SubIdParam,
            channel: ChannelParam
        ) : Title() {
            override val id = id(10100)
            override val baseParams = toMap(accountId, subId, channel)
        }
    }

    /**
     * The hasNew value is the only field that distinguishes one scroll-down event from another for
     * the same account and sub.
     */
    class ScrollDownButtonEvent(
        accountId: AccountIdParam,
        subId: SubIdParam,
        hasNew: HasNewParam
    ) : Dialog() {
        override val id = id(10053)
        override val baseParams = toMap(accountId, subId, hasNew)
    }

    /**
     * None of the Suggests events takes a subId. Each carries accountId plus either a channel or a
     * dialogActiveChannel.
     */
    sealed class Suggests : Dialog() {
        /**
         * This is the only Suggests event with a count, and it uses ChannelParam where its sibling
         * events use DialogActiveChannelParam.
         */
        class SnippetsLoadedEvent(
            accountId: AccountIdParam,
            channel: ChannelParam,
            count: CountParam
        ) : Suggests() {
            override val id = id(10591)
            override val baseParams = toMap(accountId, channel, count)
        }

        /**
         * Flow, CreateSnippet, MoreFlows and MoreSnippets each wrap a single ClickedEvent, so the
         * enclosing class name is what tells the click events apart.
         */
        sealed class Flow : Suggests() {
            class ClickedEvent(
                accountId: AccountIdParam,
                symbolsCount: SymbolsCountParam,
                index: IndexParam,
                dialogActiveChannel: DialogActiveChannelParam
            ) : Flow() {
                override val id = id(10616)
                override val baseParams = toMap(accountId, symbolsCount, index, dialogActiveChannel)
            }
        }

        sealed class CreateSnippet : Suggests() {
            class ClickedEvent(
                accountId: AccountIdParam,
                dialogActiveChannel: DialogActiveChannelParam
            ) : CreateSnippet() {
                override val id = id(10583)
                override val baseParams = toMap(accountId, dialogActiveChannel)
            }
        }

        sealed class MoreFlows : Suggests() {
            class ClickedEvent(
                accountId: AccountIdParam,
                dialogActiveChannel: DialogActiveChannelParam
            ) : MoreFlows() {
                override val id = id(10617)
                override val baseParams = toMap(accountId, dialogActiveChannel)
            }
        }

        sealed class MoreSnippets : Suggests() {
            class ClickedEvent(
                accountId: AccountIdParam,
                dialogActiveChannel: DialogActiveChannelParam
            ) : MoreSnippets() {
                override val id = id(10584)
                override val baseParams = toMap(accountId, dialogActiveChannel)
            }
        }

    }

    /**
     * The InputBar events mix two signatures: some carry subId along with accountId, while the
     * file-related ones carry accountId alone.
     */
    sealed class InputBar : Dialog() {
        /**
         * This is the only InputBar event that records contentType, placed after channel in both
         * the constructor and the map.
         */
        class SendMessageEvent(
            accountId: AccountIdParam,
            subId: SubIdParam,
            channel: ChannelParam,
            contentType: ContentTypeParam
        ) : InputBar() {
            override val id = id(10054)
            override val baseParams = toMap(accountId, subId, channel, contentType)
        }

        /**
         * FileSelectedEvent takes only accountId, like the FileSend outcomes below it, so these
         * events carry no sub or channel to tell them apart.
         */
        class FileSelectedEvent(
            accountId: AccountIdParam
        ) : InputBar() {
            override val id = id(10695)
            override val baseParams = toMap(accountId)
        }

        /**
         * FileSend separates a success from a failure by type and id rather than by a parameter.
         * Code that reports an outcome has to construct one class or the other.
         */
        sealed class FileSend : InputBar() {
            class SuccessEvent(
                accountId: AccountIdParam
            ) : FileSend() {
                override val id = id(10696)
                override val baseParams = toMap(accountId)
            }

            class FailureEvent(
                accountId: AccountIdParam
            ) : FileSend() {
                override val id = id(10697)
                override val baseParams = toMap(accountId)
            }

        }
        /**
         * AttachPhotoEvent and MoreButtonEvent take the same two parameters and differ only in
         * their id.
         */
        class AttachPhotoEvent(
            accountId: AccountIdParam,
            subId: SubIdParam
        ) : InputBar() {
            override val id = id(10055)
            override val baseParams = toMap(accountId, subId)
        }

        class MoreButtonEvent(
            accountId: AccountIdParam,
            subId: SubIdParam
        ) : InputBar() {
            override val id = id(10093)
            override val baseParams = toMap(accountId, subId)
        }

        /**
         * isBadgeVisible is the only parameter beyond accountId that this click event records.
         */
        sealed class SendFlow : InputBar() {
            class ClickedEvent(
                accountId: AccountIdParam,
                isBadgeVisible: IsBadgeVisibleParam
            ) : SendFlow() {
                override val id = id(10581)
                override val baseParams = toMap(accountId, isBadgeVisible)
            }
        }

        sealed class AttachFile : InputBar() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : AttachFile() {
                override val id = id(10694)
                override val baseParams = toMap(accountId)
            }
        }


        /**
         * AddAttachment.ClickedEvent takes a channel, whereas AttachFile.ClickedEvent above takes
         * only accountId.
         */
        sealed class AddAttachment : InputBar() {
            class ClickedEvent(
                accountId: AccountIdParam,
                channel: ChannelParam
            ) : AddAttachment() {
                override val id = id(10707)
                override val baseParams = toMap(accountId, channel)
            }
        }

    }

    /**
     * Menu currently holds a single grouping, ShareThread, with one click event.
     */
    sealed class Menu : Dialog() {
        sealed class ShareThread : Menu() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : ShareThread() {
                override val id = id(10708)
                override val baseParams = toMap(accountId)
            }
        }


    }

    /**
     * FileDownload uses a click, a success and a failure event, plus a nested Cancel click, and
     * each carries only accountId.
     */
    sealed class FileDownload : Dialog() {
        class ClickedEvent(
            accountId: AccountIdParam
        ) : FileDownload() {
            override val id = id(10698)
            override val baseParams = toMap(accountId)
        }

        class SuccessEvent(
            accountId: AccountIdParam
        ) : FileDownload() {
            override val id = id(10699)
            override val baseParams = toMap(accountId)
        }

        class FailureEvent(
            accountId: AccountIdParam
        ) : FileDownload() {
            override val id = id(10700)
            override val baseParams = toMap(accountId)
        }

        /**
         * This Cancel is FileDownload.Cancel. Map.Cancel and SendLocation.Cancel are separate
         * types with their own ids, so callers must qualify the name.
         */
        sealed class Cancel : FileDownload() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Cancel() {
                override val id = id(10701)
                override val baseParams = toMap(accountId)
            }
        }
    }

    /**
     * Each Attachments subgroup wraps one ClickedEvent, and only Recent and Attach record anything
     * beyond accountId.
     */
    sealed class Attachments : Dialog() {
        sealed class Flows : Attachments() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Flows() {
                override val id = id(10704)
                override val baseParams = toMap(accountId)
            }
        }


        sealed class Templates : Attachments() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Templates() {
                override val id = id(10703)
                override val baseParams = toMap(accountId)
            }
        }

        sealed class CannedResponses : Attachments() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : CannedResponses() {
                override val id = id(10705)
                override val baseParams = toMap(accountId)
            }
        }


        /**
         * recentsType is stored in the map next to accountId, so one event type covers every kind
         * of recent item.
         */
        sealed class Recent : Attachments() {
            class ClickedEvent(
                accountId: AccountIdParam,
                recentsType: RecentsTypeParam
            ) : Recent() {
                override val id = id(10702)
                override val baseParams = toMap(accountId, recentsType)
            }
        }

        /**
         * attachmentType plays the same role for Attach that recentsType plays for Recent: the
         * attachment kind is a parameter rather than a separate class.
         */
        sealed class Attach : Attachments() {
            class ClickedEvent(
                accountId: AccountIdParam,
                attachmentType: AttachmentTypeParam
            ) : Attach() {
                override val id = id(10706)
                override val baseParams = toMap(accountId, attachmentType)
            }
        }
    }

    /**
     * InMessage and OutMessage declare the same three subgroup names with identical parameters.
     * They are distinct types with distinct ids, so the enclosing class alone records the
     * direction.
     */
    sealed class InMessage : Dialog() {
        sealed class StoryReply : InMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : StoryReply() {
                override val id = id(10604)
                override val baseParams = toMap(accountId, subId)
            }
        }


        sealed class StoryMention : InMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : StoryMention() {
                override val id = id(10605)
                override val baseParams = toMap(accountId, subId)
            }
        }

        sealed class PostShare : InMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : PostShare() {
                override val id = id(10606)
                override val baseParams = toMap(accountId, subId)
            }
        }
    }

    /**
     * The OutMessage ids run directly after the InMessage ones, with StoryReply, StoryMention and
     * PostShare in the same order in both groups.
     */
    sealed class OutMessage : Dialog() {
        sealed class StoryReply : OutMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : StoryReply() {
                override val id = id(10607)
                override val baseParams = toMap(accountId, subId)
            }
        }


        sealed class StoryMention : OutMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : StoryMention() {
                override val id = id(10608)
                override val baseParams = toMap(accountId, subId)
            }
        }

        sealed class PostShare : OutMessage() {
            class ClickedEvent(
                accountId: AccountIdParam,
                subId: SubIdParam
            ) : PostShare() {
                override val id = id(10609)
                override val baseParams = toMap(accountId, subId)
            }
        }
    }

    /**
     * Send, Back and Cancel under Map each record only accountId, so the event type alone
     * identifies the action.
     */
    sealed class Map : Dialog() {
        sealed class Send : Map() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Send() {
                override val id = id(10718)
                override val baseParams = toMap(accountId)
            }
        }

        sealed class Back : Map() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Back() {
                override val id = id(10719)
                override val baseParams = toMap(accountId)
            }
        }

        sealed class Cancel : Map() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Cancel() {
                override val id = id(10720)
                override val baseParams = toMap(accountId)
            }
        }
    }

    /**
     * Of the SendLocation events, only Suggestion records an extra parameter; the rest are plain
     * clicks keyed by accountId.
     */
    sealed class SendLocation : Dialog() {

        /**
         * isRecent lets a single event type cover both recent and fresh suggestions rather than
         * needing two classes.
         */
        sealed class Suggestion : SendLocation() {
            class ClickedEvent(
                accountId: AccountIdParam,
                isRecent: IsRecentParam
            ) : Suggestion() {
                override val id = id(10714)
                override val baseParams = toMap(accountId, isRecent)
            }
        }

        sealed class FindOnMap : SendLocation() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : FindOnMap() {
                override val id = id(10713)
                override val baseParams = toMap(accountId)
            }
        }

        sealed class Cancel : SendLocation() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Cancel() {
                override val id = id(10717)
                override val baseParams = toMap(accountId)
            }
        }

        sealed class Proceed : SendLocation() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : Proceed() {
                override val id = id(10716)
                override val baseParams = toMap(accountId)
            }
        }


        /**
         * DeleteRecent records no identifier for the item removed, only the account the click came
         * from.
         */
        sealed class DeleteRecent : SendLocation() {
            class ClickedEvent(
                accountId: AccountIdParam
            ) : DeleteRecent() {
                override val id = id(10715)
                override val baseParams = toMap(accountId)
            }
        }

    }
}
