/*
 * Sealed hierarchy of analytics events for choosing an Instagram story-reply campaign: opening the
 * chooser and clicking AllStories or SpecificStory. Each event has a fixed numeric id and carries
 * only the account id parameter.
 */
package com.mobile.analytics.event

public sealed class InstagramStoryReplyChooseCampaign: Event() {
    public class OpenedEvent(accountIdParam: AccountIdParam): InstagramStoryReplyChooseCampaign() {
        override val id: EventId = id(10680)
        override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    public sealed class AllStories: InstagramStoryReplyChooseCampaign() {
        public class ClickedEvent(accountIdParam: AccountIdParam): AllStories() {
            override val id: EventId = id(10681)
            override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
        }
    }

    public sealed class SpecificStory: InstagramStoryReplyChooseCampaign() {
        public class ClickedEvent(accountIdParam: AccountIdParam): SpecificStory() {
            /**
             * This id is not next to its siblings' ids, so event ids cannot be inferred from
             * declaration order.
             */
            override val id: EventId = id(10684)
            override val params: Map<String, Any> = arrayOf(accountIdParam).toMap()
        }
    }
}
