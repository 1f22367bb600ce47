/*
 * Analytics events for the templates list, all subtypes of the sealed TemplatesList. Top-level
 * events cover closing, opening with a source, and a quick campaign click. Each nested sealed
 * group holds one ClickedEvent, so a click is identified by its enclosing group, for example
 * TemplatesList.IgKeywords.ClickedEvent. Every event builds baseParams with toMap when constructed
 * and fixes its id at the same time.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class TemplatesList private constructor() : Event() {
  /**
   * Closing carries only the account id, while OpenedEvent below adds the source, so closing
   * events cannot be split by source.
   */
  class ClosedEvent(
    accountIdParam: AccountIdParam,
  ) : TemplatesList() {
    override val id: EventId = id(this, 10467)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }

  class OpenedEvent(
    accountIdParam: AccountIdParam,
    sourceParam: SourceParam,
  ) : TemplatesList() {
    override val id: EventId = id(this, 10466)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
  }

  /**
   * Pairs the account id with the clicked campaign's id.
   */
  class QuickCampaignClickedEvent(
    accountIdParam: AccountIdParam,
    campaignIdParam: CampaignIdParam,
  ) : TemplatesList() {
    override val id: EventId = id(this, 10586)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, campaignIdParam)
  }

  /**
   * Automations and SyvoTro clicks take identical params; only ids 10723 and 10757 separate
   * them.
   */
  sealed class Automations private constructor() : TemplatesList() {
    /**
     * This shares its class name with the other ClickedEvent types in this file. Refer to it
     * through Automations to get id 10723.
     */
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      channelParam: ChannelParam,
      automationTypeParam: AutomationTypeParam,
    ) : Automations() {
      override val id: EventId = id(this, 10723)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam,
          automationTypeParam)
    }
  }

  sealed class SyvoTro private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      channelParam: ChannelParam,
      automationTypeParam: AutomationTypeParam,
    ) : SyvoTro() {
      override val id: EventId = id(this, 10757)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam,
          automationTypeParam)
    }
  }

  /**
   * FollowToDm, IgKeywords and IgStoryReply clicks carry just the account id;
   * IgLanviNia and IgDefaultReply add the source.
   */
  sealed class FollowToDm private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : FollowToDm() {
      override val id: EventId = id(this, 10868)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  /**
   * IgLanviNia takes a SourceParam like the list's OpenedEvent, so the same source values can be
   * reported for both.
   */
  sealed class IgLanviNia private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      sourceParam: SourceParam,
    ) : IgLanviNia() {
      override val id: EventId = id(this, 10458)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }
  }

  /**
   * Its params match IgLanviNia.ClickedEvent, so ids 10463 and 10458 are what keep these two
   * clicks apart.
   */
  sealed class IgDefaultReply private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      sourceParam: SourceParam,
    ) : IgDefaultReply() {
      override val id: EventId = id(this, 10463)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }
  }

  sealed class IgKeywords private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : IgKeywords() {
      override val id: EventId = id(this, 10461)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  /**
   * Being sealed with a private constructor, IgStoryReply can only be extended here, so
   * ClickedEvent is its one subtype.
   */
  sealed class IgStoryReply private constructor() : TemplatesList() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
    ) : IgStoryReply() {
      override val id: EventId = id(this, 10563)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }
}
