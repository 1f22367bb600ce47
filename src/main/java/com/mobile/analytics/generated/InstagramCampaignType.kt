/*
 * Declares an opened event and two click events, under CommentReply and StoryReply. Each is built
 * from an AccountIdParam that toMap converts to baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class InstagramCampaignType : Event() {
	public sealed class CommentReply : InstagramCampaignType() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam
		) : CommentReply() {
			override val id: EventId = id(this, 10679)
			override val baseParams = toMap(accountIdParam)
		}
	}

	/**
	 * Unlike the click events, OpenedEvent extends InstagramCampaignType directly, with no
	 * grouping sealed class between them.
	 */
	public class OpenedEvent(
		accountIdParam: AccountIdParam
	) : InstagramCampaignType() {
		override val id: EventId = id(this, 10677)
		override val baseParams = toMap(accountIdParam)
	}

	public sealed class StoryReply : InstagramCampaignType() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam
		) : StoryReply() {
			override val id: EventId = id(this, 10678)
			override val baseParams = toMap(accountIdParam)
		}
	}
}
