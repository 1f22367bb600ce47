/*
 * Events for InstagramStoryReplyChooseCampaign: an open plus clicks on SpecificStory and
 * AllStories. All three report only the account id, so they differ only by class and numeric code.
 * The same ClickedEvent name under two sealed parents is told apart by that code, 10684 versus
 * 10681.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class InstagramStoryReplyChooseCampaign : Event() {
  internal sealed class SpecificStory : InstagramStoryReplyChooseCampaign() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : SpecificStory() {
      override val id: EventId = id(this@ClickedEvent, 10684)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  internal sealed class AllStories : InstagramStoryReplyChooseCampaign() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : AllStories() {
      override val id: EventId = id(this@ClickedEvent, 10681)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam
  ) : InstagramStoryReplyChooseCampaign() {
    override val id: EventId = id(this@OpenedEvent, 10680)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }
}
