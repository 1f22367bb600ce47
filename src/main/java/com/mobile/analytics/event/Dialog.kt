/*
 * Defines the closed set of analytics events raised from a conversation screen, as a tree of
 * sealed classes under Event in which only the innermost, final classes can be instantiated. Each
 * leaf takes typed parameter objects in its constructor and hands itself, with a fixed numeric
 * code, to `id` to get its EventId. It packs its parameters into an array that `toMap` turns into
 * the string-keyed `params` map. Both properties are computed once during construction, and the
 * constructor arguments are not kept as fields, so an instance carries only its id and its map.
 * The intermediate sealed classes declare no members and only group leaves by screen area.
 */
package com.mobile.analytics.event

/**
 * Inside this class and all of its nested classes, a bare `Map` resolves to the nested sealed
 * class `Dialog.Map` declared near the end. That is why every `params` declaration spells out
 * `kotlin.collections.Map`: without the prefix, `Map<String, Any>` would name a class that has no
 * type parameters and would not compile.
 */
sealed class Dialog : Event() {

    /**
     * Every leaf under Title takes the account and sub id parameters. ChannelChangedEvent is the
     * only one that adds a third, a channel parameter.
     */
    sealed class Title : Dialog() {
        class UserProfileEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : Title() {

            /**
             * Property initializers run in declaration order, so `this` reaches `id` before
             * `params` below has been assigned. Swapping the two declarations changes which state
             * of the instance that call can observe.
             */
            override val id: EventId = id(this,10048)

            /**
             * Both arguments fit `LongParam`, so the array is typed that way and `toMap` is
             * resolved for `Array<LongParam>`. The constructor parameters are not properties, so
             * their values are read here and not stored on the instance.
             */
            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }
        /**
         * Shares its simple name with the top-level Dialog.OpenEvent further down. They are
         * separate classes with different codes and parameter lists, so code that builds one must
         * qualify which it means.
         */
        class OpenEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : Title() {

            override val id: EventId = id(this,10049)

            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }
        class DoneEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : Title() {

            override val id: EventId = id(this,10050)

            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }
        class MultichannelEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : Title() {

            /**
             * Codes do not follow source order; this class sits after 10050 but uses 10099. No two
             * classes in this file share a code, and that holds only as long as each new event
             * gets an unused one.
             */
            override val id: EventId = id(this,10099)

            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }
        class ChannelChangedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam,
                ) : Title() {

            override val id: EventId = id(this,10100)

            /**
             * The element type is `EventParam` whenever a parameter outside the account, sub id,
             * current position, has-new and badge set is present. In this file those five only
             * ever appear in arrays typed `LongParam` or in single-element arrays.
             */
            override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, subIdParam, channelParam).toMap()

        }

    }
    /**
     * ScrolledUpEvent and ScrolledDownEvent take identical arguments and differ only in their
     * code, so the direction is recorded by which class is built, not by any parameter.
     */
    class ScrolledUpEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            currentPositionParam: CurrentPositionParam,
            ) : Dialog() {

        override val id: EventId = id(this,10051)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam, currentPositionParam).toMap()

    }
    class ScrolledDownEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            currentPositionParam: CurrentPositionParam,
            ) : Dialog() {

        override val id: EventId = id(this,10052)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam, currentPositionParam).toMap()

    }
    /**
     * Unlike the two scroll events above, this one carries a has-new flag in place of a position,
     * still alongside the account and sub id.
     */
    class ScrollDownButtonEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            hasNewParam: HasNewParam,
            ) : Dialog() {

        override val id: EventId = id(this,10053)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam, hasNewParam).toMap()

    }

    /**
     * Groups composer events at mixed depths. Some leaves sit directly here, such as
     * SendMessageEvent, and others sit one level further down, such as SendFlow.ClickedEvent, so
     * an exhaustive `when` over InputBar must list both the direct leaves and the nested groups.
     */
    sealed class InputBar : Dialog() {
        class SendMessageEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam,
                contentTypeParam: ContentTypeParam,
                ) : InputBar() {

            override val id: EventId = id(this,10054)

            /**
             * Four parameters of mixed kinds are passed in this order, and `toMap` receives them
             * in exactly that sequence.
             */
            override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, subIdParam, channelParam, contentTypeParam).toMap()

        }
        class AttachPhotoEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : InputBar() {

            override val id: EventId = id(this,10055)

            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }
        class MoreButtonEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                ) : InputBar() {

            override val id: EventId = id(this,10093)

            override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

        }

        /**
         * Its only leaf drops the sub id that most earlier leaves carry and records a
         * badge-visibility flag instead.
         */
        sealed class SendFlow : InputBar() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    isBadgeVisibleParam: IsBadgeVisibleParam,
                    ) : SendFlow() {

                override val id: EventId = id(this,10581)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, isBadgeVisibleParam).toMap()

            }

        }

        sealed class AttachFile : InputBar() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : AttachFile() {

                override val id: EventId = id(this,10694)

                /**
                 * With a single argument and no explicit type argument, the array is inferred as
                 * `Array<AccountIdParam>`, so `toMap` is resolved for that narrower array type
                 * rather than for `LongParam` or `EventParam`.
                 */
                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }
        /**
         * Sits directly under InputBar, between the AttachFile and FileSend groups rather than
         * inside either. A `when` that handles those groups does not cover this class.
         */
        class FileSelectedEvent(
                accountIdParam: AccountIdParam,
                ) : InputBar() {

            override val id: EventId = id(this,10695)

            override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

        }

        /**
         * Because FileSend is sealed with exactly two leaves, a `when` over it with SuccessEvent
         * and FailureEvent branches is exhaustive without an else branch.
         */
        sealed class FileSend : InputBar() {
            class SuccessEvent(
                    accountIdParam: AccountIdParam,
                    ) : FileSend() {

                override val id: EventId = id(this,10696)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }
            class FailureEvent(
                    accountIdParam: AccountIdParam,
                    ) : FileSend() {

                override val id: EventId = id(this,10697)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        /**
         * The only leaf in InputBar that pairs the account with a channel parameter and nothing
         * else.
         */
        sealed class AddAttachment : InputBar() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam,
                    ) : AddAttachment() {

                override val id: EventId = id(this,10707)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, channelParam).toMap()

            }

        }

    }
    /**
     * AudioPlayEvent and AudioPauseEvent share one parameter list, the account plus an audio
     * message type, and differ only in code.
     */
    class AudioPlayEvent(
            accountIdParam: AccountIdParam,
            audioMessageTypeParam: AudioMessageTypeParam,
            ) : Dialog() {

        override val id: EventId = id(this,10102)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, audioMessageTypeParam).toMap()

    }
    class AudioPauseEvent(
            accountIdParam: AccountIdParam,
            audioMessageTypeParam: AudioMessageTypeParam,
            ) : Dialog() {

        override val id: EventId = id(this,10103)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, audioMessageTypeParam).toMap()

    }
    /**
     * Carries a type parameter alongside the account, so one class covers every kind of action
     * from the message-info screen instead of one class per action.
     */
    class MessageInfoActionPressedEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            ) : Dialog() {

        override val id: EventId = id(this,10105)

        override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, typeParam).toMap()

    }
    class SnippetsListButtonPressedEvent(
            accountIdParam: AccountIdParam,
            ) : Dialog() {

        override val id: EventId = id(this,10106)

        override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

    }
    class ContentTypeIconPressedEvent(
            accountIdParam: AccountIdParam,
            ) : Dialog() {

        override val id: EventId = id(this,10113)

        override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

    }

    /**
     * A single-leaf group; its ClickedEvent carries only the account parameter.
     */
    sealed class ToSubscriberDialog : Dialog() {
        class ClickedEvent(
                accountIdParam: AccountIdParam,
                ) : ToSubscriberDialog() {

            override val id: EventId = id(this,10197)

            override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

        }

    }

    /**
     * Mixes nested sealed groups (CreateSnippet, MoreSnippets, Flow, MoreFlows) with one direct
     * leaf, SnippetsLoadedEvent. The click leaves in these groups each include the dialog's active
     * channel.
     */
    sealed class Suggests : Dialog() {

        sealed class CreateSnippet : Suggests() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    dialogActiveChannelParam: DialogActiveChannelParam,
                    ) : CreateSnippet() {

                override val id: EventId = id(this,10583)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, dialogActiveChannelParam).toMap()

            }

        }

        sealed class MoreSnippets : Suggests() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    dialogActiveChannelParam: DialogActiveChannelParam,
                    ) : MoreSnippets() {

                override val id: EventId = id(this,10584)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, dialogActiveChannelParam).toMap()

            }

        }
        class SnippetsLoadedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam,
                countParam: CountParam,
                ) : Suggests() {

            override val id: EventId = id(this,10591)

            /**
             * Reports a count along with the channel, so this is the one Suggests leaf whose map
             * holds a quantity rather than only identifiers and context.
             */
            override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, channelParam, countParam).toMap()

        }

        sealed class Flow : Suggests() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    symbolsCountParam: SymbolsCountParam,
                    indexParam: IndexParam,
                    dialogActiveChannelParam: DialogActiveChannelParam,
                    ) : Flow() {

                override val id: EventId = id(this,10616)

                /**
                 * The widest Suggests leaf, with four parameters: account, symbol count, index and
                 * active channel.
                 */
                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, symbolsCountParam, indexParam, dialogActiveChannelParam).toMap()

            }

        }

        sealed class MoreFlows : Suggests() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    dialogActiveChannelParam: DialogActiveChannelParam,
                    ) : MoreFlows() {

                override val id: EventId = id(this,10617)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, dialogActiveChannelParam).toMap()

            }

        }

    }
    /**
     * The largest event here, with ten parameters. Seven are per-channel status values, each of
     * its own type, so a status cannot be passed in another channel's slot without a compile
     * error.
     */
    class OpenEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            fbChannelStatusParam: FbChannelStatusParam,
            igChannelStatusParam: IgChannelStatusParam,
            smsChannelStatusParam: SmsChannelStatusParam,
            guestChannelStatusParam: GuestChannelStatusParam,
            waChannelStatusParam: WaChannelStatusParam,
            tiktokChannelStatusParam: TiktokChannelStatusParam,
            tgChannelStatusParam: TgChannelStatusParam,
            dialogActiveChannelParam: DialogActiveChannelParam,
            ) : Dialog() {

        override val id: EventId = id(this,10590)

        /**
         * The array lists the parameters in the same order as the constructor, and `toMap`
         * receives this sequence.
         */
        override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, subIdParam, fbChannelStatusParam, igChannelStatusParam, smsChannelStatusParam, guestChannelStatusParam, waChannelStatusParam, tiktokChannelStatusParam, tgChannelStatusParam, dialogActiveChannelParam).toMap()

    }

    /**
     * InMessage and OutMessage declare groups with the same four names. They are still distinct
     * classes with distinct codes, so InMessage.StoryReply.ClickedEvent and
     * OutMessage.StoryReply.ClickedEvent are never equal types.
     */
    sealed class InMessage : Dialog() {

        sealed class StoryReply : InMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : StoryReply() {

                override val id: EventId = id(this,10604)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        sealed class StoryMention : InMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : StoryMention() {

                override val id: EventId = id(this,10605)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        sealed class PostShare : InMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : PostShare() {

                override val id: EventId = id(this,10606)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        /**
         * Within InMessage, the supertype call `Location()` resolves to the innermost class of
         * that name in scope, InMessage.Location, not Dialog.Location further down.
         */
        sealed class Location : InMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Location() {

                override val id: EventId = id(this,10612)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    /**
     * Mirrors InMessage group by group. In each pair the Location leaf takes only the account,
     * while the other three also take the sub id.
     */
    sealed class OutMessage : Dialog() {

        sealed class StoryReply : OutMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : StoryReply() {

                override val id: EventId = id(this,10607)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        sealed class StoryMention : OutMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : StoryMention() {

                override val id: EventId = id(this,10608)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        sealed class PostShare : OutMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    ) : PostShare() {

                override val id: EventId = id(this,10609)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<LongParam>(accountIdParam, subIdParam).toMap()

            }

        }

        /**
         * The same scoping applies here: `Location()` below names OutMessage.Location.
         */
        sealed class Location : OutMessage() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Location() {

                override val id: EventId = id(this,10613)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    /**
     * The third class named Location in Dialog. Its leaves use `OpenInApple()` and
     * `OpenInGoogle()` as supertypes, which exist only in this group.
     */
    sealed class Location : Dialog() {

        sealed class OpenInApple : Location() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : OpenInApple() {

                override val id: EventId = id(this,10614)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class OpenInGoogle : Location() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : OpenInGoogle() {

                override val id: EventId = id(this,10615)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    sealed class SuggestsIntro : Dialog() {

        sealed class GotIt : SuggestsIntro() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    dialogActiveChannelParam: DialogActiveChannelParam,
                    ) : GotIt() {

                override val id: EventId = id(this,10618)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, dialogActiveChannelParam).toMap()

            }

        }

    }

    /**
     * Holds three direct leaves for the download lifecycle plus a nested Cancel group. An
     * exhaustive `when` here needs four branches: ClickedEvent, SuccessEvent, FailureEvent and
     * Cancel.
     */
    sealed class FileDownload : Dialog() {
        class ClickedEvent(
                accountIdParam: AccountIdParam,
                ) : FileDownload() {

            override val id: EventId = id(this,10698)

            override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

        }
        class SuccessEvent(
                accountIdParam: AccountIdParam,
                ) : FileDownload() {

            override val id: EventId = id(this,10699)

            override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

        }
        class FailureEvent(
                accountIdParam: AccountIdParam,
                ) : FileDownload() {

            override val id: EventId = id(this,10700)

            override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

        }

        /**
         * Cancel is also declared under SendLocation and Map. Each ClickedEvent extends the Cancel
         * of its own enclosing group, so the three are unrelated types with different codes.
         */
        sealed class Cancel : FileDownload() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Cancel() {

                override val id: EventId = id(this,10701)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    /**
     * Every Attachments group holds exactly one ClickedEvent. Recent and Attach add a type
     * parameter to the account; the other three send only the account.
     */
    sealed class Attachments : Dialog() {

        sealed class Recent : Attachments() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    recentsTypeParam: RecentsTypeParam,
                    ) : Recent() {

                override val id: EventId = id(this,10702)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, recentsTypeParam).toMap()

            }

        }

        sealed class Templates : Attachments() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Templates() {

                override val id: EventId = id(this,10703)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Flows : Attachments() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Flows() {

                override val id: EventId = id(this,10704)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class CannedResponses : Attachments() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : CannedResponses() {

                override val id: EventId = id(this,10705)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Attach : Attachments() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    attachmentTypeParam: AttachmentTypeParam,
                    ) : Attach() {

                /**
                 * The attachment type distinguishes what was attached, so a single code covers all
                 * attachment kinds.
                 */
                override val id: EventId = id(this,10706)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, attachmentTypeParam).toMap()

            }

        }

    }

    /**
     * Contains a single group whose leaf carries only the account.
     */
    sealed class Menu : Dialog() {

        sealed class ShareThread : Menu() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : ShareThread() {

                override val id: EventId = id(this,10708)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    /**
     * Five sibling groups, each with one ClickedEvent. Suggestion is the only one that sends more
     * than the account, adding whether the picked entry was a recent one.
     */
    sealed class SendLocation : Dialog() {

        sealed class FindOnMap : SendLocation() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : FindOnMap() {

                override val id: EventId = id(this,10713)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Suggestion : SendLocation() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    isRecentParam: IsRecentParam,
                    ) : Suggestion() {

                override val id: EventId = id(this,10714)

                override val params: kotlin.collections.Map<String, Any> = arrayOf<EventParam>(accountIdParam, isRecentParam).toMap()

            }

        }

        sealed class DeleteRecent : SendLocation() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : DeleteRecent() {

                override val id: EventId = id(this,10715)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Proceed : SendLocation() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Proceed() {

                override val id: EventId = id(this,10716)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Cancel : SendLocation() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Cancel() {

                override val id: EventId = id(this,10717)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

    /**
     * Declaring this class as Map is what shadows `kotlin.collections.Map` throughout Dialog.
     * Renaming it would lift that shadowing, but would also change the fully qualified names of
     * its leaves, such as Dialog.Map.Send.ClickedEvent.
     */
    sealed class Map : Dialog() {

        sealed class Send : Map() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Send() {

                override val id: EventId = id(this,10718)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        sealed class Back : Map() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Back() {

                override val id: EventId = id(this,10719)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

        /**
         * Its ClickedEvent extends Map.Cancel, the nearest enclosing Cancel, not the ones under
         * FileDownload or SendLocation.
         */
        sealed class Cancel : Map() {
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    ) : Cancel() {

                override val id: EventId = id(this,10720)

                override val params: kotlin.collections.Map<String, Any> = arrayOf(accountIdParam).toMap()

            }

        }

    }

}
