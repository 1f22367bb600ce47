/*
 * Defines a closed tree of analytics event types for one screen. Each leaf class is built from
 * typed parameter objects and sets two values: a fixed number passed to id() and a parameter
 * collection built by toMap(). The intermediate sealed classes declare no members and cannot be
 * instantiated, so they only group leaves under nested names such as
 * HostScreen.SendMessageNode.Button.ClickedEvent. A caller constructs a leaf with the values it
 * has when the action happens and hands it on as an Event. Both id and params are fixed once,
 * during construction, and no two leaves pass the same number to id().
 */
package com.mobile.analytics.event

/**
 * The root is sealed and extends Event, so any leaf can go wherever an Event is expected. Adding a
 * leaf anywhere below forces every exhaustive when over HostScreen to handle it.
 */
sealed class HostScreen : Event() {

  /**
   * The constructor arguments are plain parameters, not declared properties. After construction
   * they are reachable only through whatever toMap() built from them in the params initializer.
   */
  class OpenedEvent(
    accountIdParam: AccountIdParam,
    namespaceParam: NamespaceParam,
    sourceParam: SourceParam,
    campaignIdParam: CampaignIdParam
  ) : HostScreen() {
    /**
     * Every leaf repeats this pattern, and each leaf's number is distinct from every other in the
     * tree. A new leaf keeps that only if it picks a number not already used here.
     */
    override val id = id(10419)
    /**
     * The four parameters are handed to toMap() in constructor order.
     * UnsupportedContent.OpenedEvent sends the same values apart from campaignIdParam.
     */
    override val params = toMap(
      accountIdParam,
      namespaceParam,
      sourceParam,
      campaignIdParam
    )
  }

  /**
   * Sends two of the four values that OpenedEvent sends, account and source; namespace and
   * campaign are not part of this event.
   */
  class ClosedEvent(
    accountIdParam: AccountIdParam,
    sourceParam: SourceParam
  ) : HostScreen() {
    override val id = id(10426)
    override val params = toMap(
      accountIdParam,
      sourceParam
    )
  }

  /**
   * Holds its own ClickedEvent and ErrorEvent as direct leaves, while each nested sealed class
   * adds a further name level. As a result, SendMessageNode.ClickedEvent (10421) and
   * SendMessageNode.Button.ClickedEvent (10479) are unrelated types that share a simple name, so
   * references to ClickedEvent must be qualified.
   */
  sealed class SendMessageNode : HostScreen() {

    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : SendMessageNode() {
      override val id = id(10421)
      override val params = toMap(
        accountIdParam
      )
    }

    class ErrorEvent(
      accountIdParam: AccountIdParam
    ) : SendMessageNode() {
      override val id = id(10425)
      override val params = toMap(
        accountIdParam
      )
    }

    sealed class Button : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam,
        typeParam: TypeParam,
        channelParam: ChannelParam,
        indexParam: IndexParam,
        countParam: CountParam
      ) : Button() {
        /**
         * With five parameters, this leaf carries more values than any other in the tree; all five
         * reach toMap() in the order declared.
         */
        override val id = id(10479)
        override val params = toMap(
          accountIdParam,
          typeParam,
          channelParam,
          indexParam,
          countParam
        )
      }
    }

    /**
     * The five delay groups use the consecutive numbers 10498 to 10502. Delay, DelayTime and
     * DelayDelete clicks add a channel parameter, while AddDelay and DelayIsLast send only the
     * account.
     */
    sealed class AddDelay : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : AddDelay() {
        override val id = id(10498)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class Delay : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
      ) : Delay() {
        override val id = id(10499)
        override val params = toMap(
          accountIdParam,
          channelParam
        )
      }
    }

    sealed class DelayTime : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
      ) : DelayTime() {
        override val id = id(10500)
        override val params = toMap(
          accountIdParam,
          channelParam
        )
      }
    }

    sealed class DelayDelete : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
      ) : DelayDelete() {
        override val id = id(10501)
        override val params = toMap(
          accountIdParam,
          channelParam
        )
      }
    }

    sealed class DelayIsLast : SendMessageNode() {

      class ErrorEvent(
        accountIdParam: AccountIdParam
      ) : DelayIsLast() {
        override val id = id(10502)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    /**
     * The image-related leaves run from 10516 to 10527 in declaration order. All of them send only
     * the account, apart from ImageGallery.ClosedEvent.
     */
    sealed class AddImage : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : AddImage() {
        override val id = id(10516)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImagePermissionGranted : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : ImagePermissionGranted() {
        override val id = id(10517)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImagePermissionDenied : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : ImagePermissionDenied() {
        override val id = id(10518)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImageGallery : SendMessageNode() {

      /**
       * The only image leaf with a second value, IsImageSelectedParam.
       */
      class ClosedEvent(
        accountIdParam: AccountIdParam,
        isImageSelectedParam: IsImageSelectedParam
      ) : ImageGallery() {
        override val id = id(10519)
        override val params = toMap(
          accountIdParam,
          isImageSelectedParam
        )
      }
    }

    /**
     * The success events for upload and download sit directly under SendMessageNode, while their
     * failures live one level deeper under ImageUpload and ImageDownload. Success and failure
     * therefore have different nesting depths, and a when over ImageUpload sees only the error.
     */
    class ImageUploadedEvent(
      accountIdParam: AccountIdParam
    ) : SendMessageNode() {
      override val id = id(10520)
      override val params = toMap(
        accountIdParam
      )
    }

    sealed class ImageUpload : SendMessageNode() {

      class ErrorEvent(
        accountIdParam: AccountIdParam
      ) : ImageUpload() {
        override val id = id(10521)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    class ImageDownloadedEvent(
      accountIdParam: AccountIdParam
    ) : SendMessageNode() {
      override val id = id(10522)
      override val params = toMap(
        accountIdParam
      )
    }

    sealed class ImageDownload : SendMessageNode() {

      class ErrorEvent(
        accountIdParam: AccountIdParam
      ) : ImageDownload() {
        override val id = id(10523)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class Image : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : Image() {
        override val id = id(10524)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImageRetryUpload : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : ImageRetryUpload() {
        override val id = id(10525)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImageReplace : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : ImageReplace() {
        override val id = id(10526)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class ImageDelete : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : ImageDelete() {
        override val id = id(10527)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    /**
     * Both leaves carry NodeBlockTypeParam. ActionSelectedEvent passes the action type before the
     * block type to toMap().
     */
    sealed class BlockMenu : SendMessageNode() {

      class OpenedEvent(
        accountIdParam: AccountIdParam,
        nodeBlockTypeParam: NodeBlockTypeParam
      ) : BlockMenu() {
        override val id = id(10529)
        override val params = toMap(
          accountIdParam,
          nodeBlockTypeParam
        )
      }

      class ActionSelectedEvent(
        accountIdParam: AccountIdParam,
        nodeBlockMenuActionTypeParam: NodeBlockMenuActionTypeParam,
        nodeBlockTypeParam: NodeBlockTypeParam
      ) : BlockMenu() {
        override val id = id(10530)
        override val params = toMap(
          accountIdParam,
          nodeBlockMenuActionTypeParam,
          nodeBlockTypeParam
        )
      }
    }

    sealed class UserInput : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : UserInput() {
        override val id = id(10532)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    sealed class AddUserInput : SendMessageNode() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : AddUserInput() {
        override val id = id(10533)
        override val params = toMap(
          accountIdParam
        )
      }
    }
  }

  /**
   * A sibling of SendMessageNode rather than a child, so a when over SendMessageNode does not
   * cover this click, and it is matched only at the HostScreen level.
   */
  sealed class SendMessageNodeAddText : HostScreen() {

    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : SendMessageNodeAddText() {
      override val id = id(10487)
      override val params = toMap(
        accountIdParam
      )
    }
  }

  sealed class Publish : HostScreen() {

    /**
     * Sends campaignIdParam, like the root OpenedEvent, together with a TriggerParam.
     */
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      triggerParam: TriggerParam,
      campaignIdParam: CampaignIdParam
    ) : Publish() {
      override val id = id(10422)
      override val params = toMap(
        accountIdParam,
        triggerParam,
        campaignIdParam
      )
    }
  }

  sealed class DiscardChanges : HostScreen() {

    /**
     * HasImageParam is a separate type from the IsImageSelectedParam used by
     * ImageGallery.ClosedEvent, so the two cannot be passed interchangeably.
     */
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      hasImageParam: HasImageParam
    ) : DiscardChanges() {
      override val id = id(10528)
      override val params = toMap(
        accountIdParam,
        hasImageParam
      )
    }
  }

  /**
   * The upgrade click is a direct leaf, while the cancel click sits one level down inside Cancel.
   * Both send BlockTypeParam, which is a different type from the NodeBlockTypeParam used by
   * BlockMenu.
   */
  sealed class ProFeatureAlert : HostScreen() {

    class UpgradeToProClickedEvent(
      accountIdParam: AccountIdParam,
      blockTypeParam: BlockTypeParam
    ) : ProFeatureAlert() {
      override val id = id(10534)
      override val params = toMap(
        accountIdParam,
        blockTypeParam
      )
    }

    sealed class Cancel : ProFeatureAlert() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        blockTypeParam: BlockTypeParam
      ) : Cancel() {
        override val id = id(10535)
        override val params = toMap(
          accountIdParam,
          blockTypeParam
        )
      }
    }
  }

  /**
   * Clicks are placed unevenly across trigger kinds. DefaultReply, ConversationStarter and
   * StoryReply clicks are direct leaves of Triggers, while Keywords and FeedComment keep their
   * click inside their own sealed class. ConversationStarter has no enable or disable events here.
   */
  sealed class Triggers : HostScreen() {

    class DefaultReplyClickedEvent(
      accountIdParam: AccountIdParam
    ) : Triggers() {
      override val id = id(10455)
      override val params = toMap(
        accountIdParam
      )
    }

    class ConversationStarterClickedEvent(
      accountIdParam: AccountIdParam
    ) : Triggers() {
      override val id = id(10470)
      override val params = toMap(
        accountIdParam
      )
    }

    class StoryReplyClickedEvent(
      accountIdParam: AccountIdParam
    ) : Triggers() {
      override val id = id(10547)
      override val params = toMap(
        accountIdParam
      )
    }

    sealed class DefaultReply : Triggers() {

      /**
       * Enabling and disabling are separate types rather than one type with a flag. The switch
       * state is carried only by which number is sent (10456 or 10457), not by a parameter.
       */
      class SwitchEnabledEvent(
        accountIdParam: AccountIdParam
      ) : DefaultReply() {
        override val id = id(10456)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchDisabledEvent(
        accountIdParam: AccountIdParam
      ) : DefaultReply() {
        override val id = id(10457)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    /**
     * The only group holding its click, enable and disable leaves together whose numbers are not
     * contiguous: 10420, then 10468 and 10469.
     */
    sealed class Keywords : Triggers() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : Keywords() {
        override val id = id(10420)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchEnabledEvent(
        accountIdParam: AccountIdParam
      ) : Keywords() {
        override val id = id(10468)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchDisabledEvent(
        accountIdParam: AccountIdParam
      ) : Keywords() {
        override val id = id(10469)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    /**
     * StoryReply's click lives on Triggers as StoryReplyClickedEvent, so a when over StoryReply
     * sees only the two switch events.
     */
    sealed class StoryReply : Triggers() {

      class SwitchEnabledEvent(
        accountIdParam: AccountIdParam
      ) : StoryReply() {
        override val id = id(10548)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchDisabledEvent(
        accountIdParam: AccountIdParam
      ) : StoryReply() {
        override val id = id(10549)
        override val params = toMap(
          accountIdParam
        )
      }
    }

    /**
     * FeedComment's click and its switch pair use the consecutive numbers 10564 to 10566, all
     * inside this group.
     */
    sealed class FeedComment : Triggers() {

      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : FeedComment() {
        override val id = id(10564)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchEnabledEvent(
        accountIdParam: AccountIdParam
      ) : FeedComment() {
        override val id = id(10565)
        override val params = toMap(
          accountIdParam
        )
      }

      class SwitchDisabledEvent(
        accountIdParam: AccountIdParam
      ) : FeedComment() {
        override val id = id(10566)
        override val params = toMap(
          accountIdParam
        )
      }
    }
  }

  sealed class OpenWebFlowBuilder : HostScreen() {

    /**
     * Shares namespaceParam with UnsupportedContent.OpenedEvent and adds
     * DontShowUnsupportContentClickedParam as its third value.
     */
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      namespaceParam: NamespaceParam,
      dontShowUnsupportContentClickedParam: DontShowUnsupportContentClickedParam
    ) : OpenWebFlowBuilder() {
      override val id = id(10599)
      override val params = toMap(
        accountIdParam,
        namespaceParam,
        dontShowUnsupportContentClickedParam
      )
    }
  }

  sealed class UnsupportedContent : HostScreen() {

    /**
     * Shares its simple name with the root OpenedEvent and BlockMenu.OpenedEvent, so it must be
     * referenced through UnsupportedContent.
     */
    class OpenedEvent(
      accountIdParam: AccountIdParam,
      namespaceParam: NamespaceParam,
      sourceParam: SourceParam
    ) : UnsupportedContent() {
      override val id = id(10600)
      override val params = toMap(
        accountIdParam,
        namespaceParam,
        sourceParam
      )
    }
  }
}
