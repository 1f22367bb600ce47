/*
 * Defines the live chat analytics events as a sealed tree under Event. Each leaf class is one
 * concrete event, and the nested sealed classes only group those leaves by area and control. Every
 * leaf takes typed parameter objects in its constructor. It passes itself and its own numeric code
 * to id, and hands those parameters to toMap to build params once at construction. The constructor
 * arguments are not kept as properties, so params is the only place their values survive after the
 * object is built.
 */
package com.mobile.analytics.event

/**
 * LiveChat and every nested group are sealed, so they can only be subclassed inside this package
 * and module, and a when over them can be exhaustive. Any such exhaustive when has to gain a
 * branch whenever a new leaf is added here.
 */
public sealed class LiveChat: Event() {

    public sealed class InputBar: LiveChat() {

        public sealed class RecordAudio: InputBar() {

            /**
             * Codes in the RecordAudio group run from 10626 to 10631 but do not follow the
             * nesting. CancelSend.ClickedEvent holds 10629, which sits between Send.ClickedEvent's
             * 10628 and Send.SuccessEvent's 10630. A new code therefore has to be checked against
             * every existing one rather than taken as the next number in its block.
             */
            public class StartedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam
            ): RecordAudio() {

                /**
                 * id is evaluated once, when the object is built. Every leaf in these files passes
                 * a different number here.
                 */
                override val id: EventId = id(this, 10626)

                /**
                 * The map is built once from the constructor arguments, in the order they are
                 * listed. How each parameter turns into keys and values is decided by toMap and
                 * the parameter types, not by this class.
                 */
                override val params: Map<String, Any> = toMap(accountIdParam, channelParam)
            }

            public class CompletedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam
            ): RecordAudio() {

                override val id: EventId = id(this, 10627)

                override val params: Map<String, Any> = toMap(accountIdParam, channelParam)
            }

            public sealed class Send: RecordAudio() {

                public class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam,
                ): Send() {

                    override val id: EventId = id(this, 10628)

                    override val params: Map<String, Any> = toMap(accountIdParam, channelParam)
                }

                public class SuccessEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
                ): Send() {

                    override val id: EventId = id(this, 10630)

                    override val params: Map<String, Any> = toMap(accountIdParam, channelParam)
                }

                /**
                 * This is the only send event that also carries an AudioErrorTypeParam.
                 */
                public class ErrorEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam,
                    audioErrorTypeParam: AudioErrorTypeParam,
                ): Send() {

                    override val id: EventId = id(this, 10631)

                    /**
                     * The error type goes to toMap third, after the account and the channel.
                     */
                    override val params: Map<String, Any> = toMap(accountIdParam, channelParam, audioErrorTypeParam)
                }
            }

            public sealed class CancelSend: RecordAudio() {

                public class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
                ): CancelSend() {

                    override val id: EventId = id(this, 10629)

                    override val params: Map<String, Any> = toMap(accountIdParam, channelParam)
                }
            }
        }
    }

    /**
     * The scheduled-message groups below insert subIdParam between accountIdParam and
     * channelParam, and pass all three to toMap in that same order.
     */
    public sealed class ScheduledMessagesInfo: LiveChat() {

        public class ShowEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            channelParam: ChannelParam
        ): ScheduledMessagesInfo() {

            override val id: EventId = id(this, 10657)

            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
        }

        public sealed class View: ScheduledMessagesInfo() {

            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): View() {

                override val id: EventId = id(this, 10658)

                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }
    }

    public sealed class ScheduledMessagesList: LiveChat() {

        public sealed class Menu: ScheduledMessagesList() {

            public class OpenedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Menu() {

                override val id: EventId = id(this, 10659)

                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }

            public sealed class Delete: Menu() {

                public class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    channelParam: ChannelParam
                ): Delete() {

                    override val id: EventId = id(this, 10660)

                    override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
                }
            }

            public sealed class Edit: Menu() {

                public class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    subIdParam: SubIdParam,
                    channelParam: ChannelParam
                ): Edit() {

                    override val id: EventId = id(this, 10661)

                    override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
                }
            }
        }
    }

    public sealed class ScheduledMessageEdit: LiveChat() {

        public sealed class Save: ScheduledMessageEdit() {

            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Save() {

                override val id: EventId = id(this, 10662)

                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }

            public class ErrorEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Save() {

                /**
                 * This code, 10664, is one above Delete.ClickedEvent's 10663 in the sibling group,
                 * not next to Save.ClickedEvent's 10662.
                 */
                override val id: EventId = id(this, 10664)

                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }

        public sealed class Delete: ScheduledMessageEdit() {

            public class ClickedEvent(
                accountIdParam: AccountIdParam,
                subIdParam: SubIdParam,
                channelParam: ChannelParam
            ): Delete() {

                override val id: EventId = id(this, 10663)

                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, channelParam)
            }
        }
    }

    public sealed class MessageReply: LiveChat() {

        /**
         * Reply clicks record the account and isFoundMessageParam only, with no channel parameter.
         */
        public class ClickedEvent(
            accountIdParam: AccountIdParam,
            isFoundMessageParam: IsFoundMessageParam
        ): MessageReply() {

            override val id: EventId = id(this, 10693)

            override val params: Map<String, Any> = toMap(accountIdParam, isFoundMessageParam)
        }
    }

    public sealed class BurgerMenu: LiveChat() {

        public sealed class MarkAsUnread: BurgerMenu() {

            /**
             * The burger menu and replay audio events carry only the account parameter, so their
             * params map is built from a single argument.
             */
            public class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): MarkAsUnread() {

                override val id: EventId = id(this, 10710)

                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    public sealed class ReplayAudio: LiveChat() {

        public sealed class Play: ReplayAudio() {

            public class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Play() {

                override val id: EventId = id(this, 10711)

                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        public sealed class Pause: ReplayAudio() {

            public class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Pause() {

                override val id: EventId = id(this, 10712)

                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
}
