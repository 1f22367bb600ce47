/*
 * Defines a closed set of live-chat analytics events, each pairing a fixed EventId with a
 * parameter map built once at construction. Nested sealed classes group the events by screen and
 * control, and only the leaf classes can be instantiated. Each leaf takes typed parameter objects,
 * passes them in declaration order to toMap and keeps the result as baseParams; the parameter
 * objects themselves are not stored. Where a parameter is nullable, listOfNotNull drops a null
 * before the spread call, so toMap only receives present values. Instances share no state, and no
 * call order is required.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Because the hierarchy is sealed, a when over LiveChat can be exhaustive; adding a new leaf event
 * makes any such when without an else branch fail to compile until it handles the new case.
 */
sealed class LiveChat: Event() {
    sealed class BurgerMenu: LiveChat() {
        sealed class MarkAsUnread: BurgerMenu() {
            /**
             * Constructor arguments are plain parameters, not properties, so they are read only
             * while the initializers below run and cannot be read back from the event afterwards.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): MarkAsUnread() {
                /**
                 * Every numeric code in this hierarchy is distinct, so a code identifies exactly
                 * one event class; reusing a code would make two events indistinguishable by id.
                 */
                override val id: EventId = id(10710)
                /**
                 * Single-parameter events call toMap directly because the parameter type is
                 * non-null and needs no filtering.
                 */
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    sealed class Dialog: LiveChat() {
        /**
         * Thirteen parameters are accepted and only assigneeIdParam may be null, so without an
         * assignee toMap receives twelve arguments instead of thirteen.
         */
        class OpenedEvent(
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
            statusIdParam: StatusIdParam,
            assigneeIdParam: AssigneeIdParam?,
            labelIdsParam: LabelIdsParam
        ): Dialog() {
            override val id: EventId = id(10854)
            /**
             * listOfNotNull builds a list without nulls, and toTypedArray plus the spread operator
             * turns it into the vararg arguments of toMap. For example, with assigneeIdParam null
             * the list keeps the other twelve values in their original order and simply skips the
             * assignee slot.
             */
            override val baseParams: Map<String, Any> = toMap(
                *listOfNotNull(accountIdParam, subIdParam, fbChannelStatusParam, igChannelStatusParam, smsChannelStatusParam, guestChannelStatusParam, waChannelStatusParam, tiktokChannelStatusParam, tgChannelStatusParam, dialogActiveChannelParam, statusIdParam, assigneeIdParam, labelIdsParam).toTypedArray()
            )
        }
        /**
         * Labels events extend Dialog, so an is-check or when branch that matches LiveChat.Dialog
         * also matches both label events as well as OpenedEvent.
         */
        sealed class Labels: Dialog() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam
            ): Labels() {
                override val id: EventId = id(10855)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }

            /**
             * As in the dialog opened event, the assignee is the only argument that can be absent.
             */
            class SelectedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                statusIdParam: StatusIdParam,
                assigneeIdParam: AssigneeIdParam?,
                labelIdsParam: LabelIdsParam
            ): Labels() {
                override val id: EventId = id(10856)
                /**
                 * With a null assignee toMap receives four arguments; otherwise it receives five,
                 * in the order listed.
                 */
                override val baseParams: Map<String, Any> = toMap(
                    *listOfNotNull(accountIdParam, subIdParam, statusIdParam, assigneeIdParam, labelIdsParam).toTypedArray()
                )
            }
        }
    }

    sealed class DialogList: LiveChat() {
        /**
         * Two of the four filters are nullable, so toMap receives between two and four arguments:
         * account and status are always passed, while the assignee and label filters are passed
         * only when non-null.
         */
        class OpenedEvent(
            accountIdParam: AccountIdParam,
            statusIdFilterParam: StatusIdFilterParam,
            assigneeIdFilterParam: AssigneeIdFilterParam?,
            labelIdFilterParam: LabelIdFilterParam?
        ): DialogList() {
            override val id: EventId = id(10844)
            override val baseParams: Map<String, Any> = toMap(
                *listOfNotNull(accountIdParam, statusIdFilterParam, assigneeIdFilterParam, labelIdFilterParam).toTypedArray()
            )
        }
        sealed class StatusFilter: DialogList() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): StatusFilter() {
                override val id: EventId = id(10845)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            /**
             * The status filter is non-null here, so both arguments always reach toMap.
             */
            class SelectedEvent(
                accountIdParam: AccountIdParam,
                statusIdFilterParam: StatusIdFilterParam
            ): StatusFilter() {
                override val id: EventId = id(10846)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, statusIdFilterParam)
            }
        }
        sealed class FilterMenuButton: DialogList() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): FilterMenuButton() {
                override val id: EventId = id(10847)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class ChatAgentFilter: DialogList() {
            /**
             * The assignee filter may be null, unlike the status filter in
             * StatusFilter.SelectedEvent.
             */
            class SelectedEvent(
                accountIdParam: AccountIdParam,
                assigneeIdFilterParam: AssigneeIdFilterParam?
            ): ChatAgentFilter() {
                override val id: EventId = id(10848)
                /**
                 * When assigneeIdFilterParam is null, toMap is called with the account parameter
                 * alone.
                 */
                override val baseParams: Map<String, Any> = toMap(
                    *listOfNotNull(accountIdParam, assigneeIdFilterParam).toTypedArray()
                )
            }
        }
        sealed class Label: DialogList() {
            class SelectedEvent(
                accountIdParam: AccountIdParam,
                labelIdFilterParam: LabelIdFilterParam?
            ): Label() {
                override val id: EventId = id(10849)
                /**
                 * As with the agent filter, a null label filter leaves toMap with just the account
                 * parameter.
                 */
                override val baseParams: Map<String, Any> = toMap(*listOfNotNull(accountIdParam, labelIdFilterParam).toTypedArray())
            }
            sealed class AiEnableAction: Label() {
                /**
                 * Unlike Label.SelectedEvent, this event requires a non-null label filter, so its
                 * three parameters go straight to toMap without null filtering.
                 */
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    labelIdFilterParam: LabelIdFilterParam,
                    sourceParam: AiEnableActionSourceParam
                ): AiEnableAction() {
                    override val id: EventId = id(10870)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, labelIdFilterParam, sourceParam)
                }
            }
        }
        sealed class ContextMenu: DialogList() {
            class OpenedEvent(
                accountIdParam: AccountIdParam
            ): ContextMenu() {
                override val id: EventId = id(10850)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
            /**
             * This Dialog is a different class from LiveChat.Dialog; inside ContextMenu the simple
             * name resolves to this nested class, so code elsewhere must qualify it as
             * DialogList.ContextMenu.Dialog to reach these events.
             */
            sealed class Dialog: ContextMenu() {
                class MarkAsOpenEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam
                ): Dialog() {
                    override val id: EventId = id(10851)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
                }

                class MarkAsDoneEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam
                ): Dialog() {
                    override val id: EventId = id(10852)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam)
                }

                /**
                 * ShareEvent carries only the account parameter, while its two siblings also pass
                 * subIdParam.
                 */
                class ShareEvent(
                    accountIdParam: AccountIdParam
                ): Dialog() {
                    override val id: EventId = id(10853)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam)
                }
            }
        }
    }

    /**
     * Play and Pause each define their own ClickedEvent; only the enclosing class and the codes
     * 10711 and 10712 tell the two apart.
     */
    sealed class ReplayAudio: LiveChat() {
        sealed class Play: ReplayAudio() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): Play() {
                override val id: EventId = id(10711)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class Pause: ReplayAudio() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): Pause() {
                override val id: EventId = id(10712)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * The ClickedEvent sits directly under MessageReply, with no control-level class in between.
     */
    sealed class MessageReply: LiveChat() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isFoundMessageParam: IsFoundMessageParam
        ): MessageReply() {
            override val id: EventId = id(10693)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, isFoundMessageParam)
        }
    }

    /**
     * Every event in the recording group passes the account and channel parameters in that order;
     * only Send.ErrorEvent adds a third argument.
     */
    sealed class InputBar: LiveChat() {
        sealed class RecordAudio: InputBar() {
            class StartedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam
            ): RecordAudio() {
                override val id: EventId = id(10626)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
            }

            class CompletedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam
            ): RecordAudio() {
                override val id: EventId = id(10627)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
            }

            /**
             * Codes in this group do not follow declaration order: CancelSend uses 10629 while the
             * Send click, declared later, uses 10628, so codes cannot be inferred from position.
             */
            sealed class CancelSend: RecordAudio() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
                ): CancelSend() {
                    override val id: EventId = id(10629)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
                }
            }
            sealed class Send: RecordAudio() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
                ): Send() {
                    override val id: EventId = id(10628)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
                }

                class SuccessEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
                ): Send() {
                    override val id: EventId = id(10630)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
                }

                /**
                 * The error-type parameter is appended after account and channel, so toMap
                 * receives three arguments here against two for its siblings.
                 */
                class ErrorEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam,
                    audioErrorTypeParam: AudioErrorTypeParam
                ): Send() {
                    override val id: EventId = id(10631)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam, audioErrorTypeParam)
                }
            }
        }
    }

    /**
     * ShowEvent and View.ClickedEvent take identical parameters; only their class and code
     * separate them.
     */
    sealed class ScheduledMessagesInfo: LiveChat() {
        class ShowEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            channelParam: ChannelParam
        ): ScheduledMessagesInfo() {
            override val id: EventId = id(10657)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
        }

        sealed class View: ScheduledMessagesInfo() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): View() {
                override val id: EventId = id(10658)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }
    }

    sealed class ScheduledMessagesList: LiveChat() {
        sealed class Menu: ScheduledMessagesList() {
            class OpenedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Menu() {
                override val id: EventId = id(10659)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }

            /**
             * As in the recording group, Edit (10661) is declared before Delete (10660), so codes
             * are not ordered by position.
             */
            sealed class Edit: Menu() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    channelParam: ChannelParam
                ): Edit() {
                    override val id: EventId = id(10661)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
                }
            }
            sealed class Delete: Menu() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    channelParam: ChannelParam
                ): Delete() {
                    override val id: EventId = id(10660)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
                }
            }
        }
    }

    /**
     * Save has both a click and an error event, while Delete has only a click.
     */
    sealed class ScheduledMessageEdit: LiveChat() {
        sealed class Save: ScheduledMessageEdit() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Save() {
                override val id: EventId = id(10662)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }

            /**
             * This error event reuses the same three parameters as the save click and, unlike the
             * audio send error, carries no error-type parameter.
             */
            class ErrorEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Save() {
                override val id: EventId = id(10664)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }
        sealed class Delete: ScheduledMessageEdit() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Delete() {
                override val id: EventId = id(10663)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }
    }
}
