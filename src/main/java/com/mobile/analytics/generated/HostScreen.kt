/*
 * Defines the host screen's analytics events as a closed tree of sealed classes under Event, where
 * only the innermost final classes can be built. Each leaf takes typed parameters in its
 * constructor and derives its id by passing itself and a fixed integer to the id helper. It hands
 * those same parameters, in constructor order, to toMap to form baseParams. Grouping classes such
 * as Triggers or SendMessageNode add no members of their own and only narrow the hierarchy, so a
 * when over any level can be exhaustive.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Sealed classes are abstract, so HostScreen and every grouping class below it can only be reached
 * through a leaf. Across the 37 leaves in this file no two pass the same integer to id, so a new
 * event needs a number not already used here.
 */
internal sealed class HostScreen : Event() {

    /**
     * OpenedEvent and Publish.ClickedEvent are the only leaves here that carry a campaign id.
     */
    internal class OpenedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        sourceParam: SourceParam,
        campaignIdParam: CampaignIdParam,
    ) : HostScreen() {
        /**
         * Property initializers run in declaration order, so this is handed to id while baseParams
         * on the same object is still unassigned.
         */
        override val id: EventId = id(this, 10419)
        /**
         * Constructor parameters are not declared as val, so once the object is built their values
         * survive only inside this map. Each parameter has its own type, so a call site that
         * passes them in the wrong order fails to compile rather than mislabeling a value.
         */
        override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, sourceParam, campaignIdParam)
    }

    /**
     * ClosedEvent reports only account and source, so namespace and campaign from the matching
     * OpenedEvent are not repeated here.
     */
    internal class ClosedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam) : HostScreen() {
        override val id: EventId = id(this, 10426)
        override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }

    /**
     * The trigger groups reuse the simple names ClickedEvent, SwitchEnabledEvent and
     * SwitchDisabledEvent. Callers must therefore qualify them, for example
     * HostScreen.Triggers.Keywords.ClickedEvent, or their imports will clash.
     */
    internal sealed class Triggers : HostScreen() {

        internal sealed class FeedComment : Triggers() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : FeedComment() {
                override val id: EventId = id(this, 10564)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            /**
             * Enabling and disabling are separate classes with separate numbers rather than one
             * event with a flag. A when can tell them apart by type alone, and toMap receives only
             * the account id.
             */
            internal class SwitchDisabledEvent(accountIdParam: AccountIdParam) : FeedComment() {
                override val id: EventId = id(this, 10566)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            internal class SwitchEnabledEvent(accountIdParam: AccountIdParam) : FeedComment() {
                override val id: EventId = id(this, 10565)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * DefaultReply holds only its two switch events. Its click is DefaultReplyClickedEvent,
         * declared directly under Triggers, so a when over DefaultReply does not cover that click.
         */
        internal sealed class DefaultReply : Triggers() {

            internal class SwitchDisabledEvent(accountIdParam: AccountIdParam) : DefaultReply() {
                override val id: EventId = id(this, 10457)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            internal class SwitchEnabledEvent(accountIdParam: AccountIdParam) : DefaultReply() {
                override val id: EventId = id(this, 10456)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * As with DefaultReply, the click for this trigger is StoryReplyClickedEvent, a direct
         * child of Triggers rather than a member of this group.
         */
        internal sealed class StoryReply : Triggers() {

            internal class SwitchDisabledEvent(accountIdParam: AccountIdParam) : StoryReply() {
                override val id: EventId = id(this, 10549)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            internal class SwitchEnabledEvent(accountIdParam: AccountIdParam) : StoryReply() {
                override val id: EventId = id(this, 10548)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * Unlike DefaultReply and StoryReply, Keywords keeps its ClickedEvent inside the group
         * beside the two switch events, like FeedComment.
         */
        internal sealed class Keywords : Triggers() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : Keywords() {
                override val id: EventId = id(this, 10420)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            internal class SwitchDisabledEvent(accountIdParam: AccountIdParam) : Keywords() {
                override val id: EventId = id(this, 10469)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }

            internal class SwitchEnabledEvent(accountIdParam: AccountIdParam) : Keywords() {
                override val id: EventId = id(this, 10468)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * This click has no group of its own, so matching it needs its full name under Triggers.
         */
        internal class ConversationStarterClickedEvent(accountIdParam: AccountIdParam) : Triggers() {
            override val id: EventId = id(this, 10470)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }

        internal class DefaultReplyClickedEvent(accountIdParam: AccountIdParam) : Triggers() {
            override val id: EventId = id(this, 10455)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }

        internal class StoryReplyClickedEvent(accountIdParam: AccountIdParam) : Triggers() {
            override val id: EventId = id(this, 10547)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Two leaves sit directly on SendMessageNode. Each remaining group holds one leaf, except
     * BlockMenu, which holds two.
     */
    internal sealed class SendMessageNode : HostScreen() {

        internal class ClickedEvent(accountIdParam: AccountIdParam) : SendMessageNode() {
            override val id: EventId = id(this, 10421)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }

        /**
         * The constructor parameter is named accountId rather than accountIdParam, but it has the
         * same type and goes to toMap the same way.
         */
        internal class ImageUploadedEvent(accountId: AccountIdParam) : SendMessageNode() {
            override val id: EventId = id(this, 10520)
            override val baseParams: Map<String, Any> = toMap(accountId)
        }

        internal sealed class DelayDelete : SendMessageNode() {

            /**
             * The Delay, DelayTime and DelayDelete clicks add a ChannelParam to the account id.
             * AddDelay.ClickedEvent and DelayIsLast.ErrorEvent carry the account id alone.
             */
            internal class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : DelayDelete() {
                override val id: EventId = id(this, 10501)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
            }
        }

        internal sealed class ImageRetryUpload : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : ImageRetryUpload() {
                override val id: EventId = id(this, 10525)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class Delay : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : Delay() {
                override val id: EventId = id(this, 10499)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
            }
        }

        internal sealed class DelayTime : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam) : DelayTime() {
                override val id: EventId = id(this, 10500)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
            }
        }

        internal sealed class BlockMenu : SendMessageNode() {

            /**
             * ActionSelectedEvent records the chosen action along with the block type. The
             * OpenedEvent below records the block type only, so both events in this group share
             * NodeBlockTypeParam.
             */
            internal class ActionSelectedEvent(
                accountIdParam: AccountIdParam,
                nodeBlockMenuActionTypeParam: NodeBlockMenuActionTypeParam,
                nodeBlockTypeParam: NodeBlockTypeParam,
            ) : BlockMenu() {
                override val id: EventId = id(this, 10530)
                override val baseParams: Map<String, Any> =
                    toMap(accountIdParam, nodeBlockMenuActionTypeParam, nodeBlockTypeParam)
            }

            internal class OpenedEvent(
                accountIdParam: AccountIdParam,
                nodeBlockTypeParam: NodeBlockTypeParam,
            ) : BlockMenu() {
                override val id: EventId = id(this, 10529)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, nodeBlockTypeParam)
            }
        }

        internal sealed class Button : SendMessageNode() {

            /**
             * With five parameters this is the widest event in the file. Index and count go into
             * the map side by side, exactly as the caller supplies them.
             */
            internal class ClickedEvent(
                accountIdParam: AccountIdParam,
                typeParam: TypeParam,
                channelParam: ChannelParam,
                indexParam: IndexParam,
                countParam: CountParam,
            ) : Button() {
                override val id: EventId = id(this, 10479)
                override val baseParams: Map<String, Any> =
                    toMap(accountIdParam, typeParam, channelParam, indexParam, countParam)
            }
        }

        internal sealed class DelayIsLast : SendMessageNode() {

            /**
             * Named as an error but built like the click events, this event carries only the
             * account id and no detail about the failure.
             */
            internal class ErrorEvent(accountIdParam: AccountIdParam) : DelayIsLast() {
                override val id: EventId = id(this, 10502)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class Image : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : Image() {
                override val id: EventId = id(this, 10524)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class AddImage : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : AddImage() {
                override val id: EventId = id(this, 10516)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class ImageUpload : SendMessageNode() {

            /**
             * The upload failure carries no error detail, only the account id. The success event
             * is ImageUploadedEvent, a direct child of SendMessageNode.
             */
            internal class ErrorEvent(accountIdParam: AccountIdParam) : ImageUpload() {
                override val id: EventId = id(this, 10521)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class AddDelay : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : AddDelay() {
                override val id: EventId = id(this, 10498)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class ImageDelete : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : ImageDelete() {
                override val id: EventId = id(this, 10527)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class AddUserInput : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : AddUserInput() {
                override val id: EventId = id(this, 10533)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class UserInput : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : UserInput() {
                override val id: EventId = id(this, 10532)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        internal sealed class ImageGallery : SendMessageNode() {

            /**
             * The gallery close records whether an image was picked, so a close without a
             * selection is still sent, with that parameter telling the two cases apart.
             */
            internal class ClosedEvent(
                accountIdParam: AccountIdParam,
                isImageSelectedParam: IsImageSelectedParam,
            ) : ImageGallery() {
                override val id: EventId = id(this, 10519)
                override val baseParams: Map<String, Any> = toMap(accountIdParam, isImageSelectedParam)
            }
        }

        internal sealed class ImageReplace : SendMessageNode() {

            internal class ClickedEvent(accountIdParam: AccountIdParam) : ImageReplace() {
                override val id: EventId = id(this, 10526)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * SendMessageNodeAddText is a sibling of SendMessageNode, not nested in it, so a when over
     * SendMessageNode does not include this click.
     */
    internal sealed class SendMessageNodeAddText : HostScreen() {

        internal class ClickedEvent(accountIdParam: AccountIdParam) : SendMessageNodeAddText() {
            override val id: EventId = id(this, 10487)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    internal sealed class DiscardChanges : HostScreen() {

        /**
         * The discard click records whether an image is present, given by the caller through
         * HasImageParam.
         */
        internal class ClickedEvent(accountIdParam: AccountIdParam, hasImageParam: HasImageParam) : DiscardChanges() {
            override val id: EventId = id(this, 10528)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, hasImageParam)
        }
    }

    internal sealed class Publish : HostScreen() {

        /**
         * The publish click combines the trigger and campaign id with the account, in that order
         * in the map.
         */
        internal class ClickedEvent(
            accountIdParam: AccountIdParam,
            triggerParam: TriggerParam,
            campaignIdParam: CampaignIdParam,
        ) : Publish() {
            override val id: EventId = id(this, 10422)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, triggerParam, campaignIdParam)
        }
    }
}
