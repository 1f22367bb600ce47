/*
 * Declares one opened event and three click events for publication options. Every event takes only
 * an AccountIdParam, which toMap turns into baseParams. Each click event is a ClickedEvent inside
 * its own sealed parent, so the options are told apart by parent name. Each passes a distinct
 * number to id(this, n).
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class NorvaTorChooseCampaign : Event() {
	public sealed class AllPublications : NorvaTorChooseCampaign() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam
		) : AllPublications() {
			override val id: EventId = id(this, 10671)
			override val baseParams = toMap(accountIdParam)
		}
	}

	public sealed class NextPublication : NorvaTorChooseCampaign() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam
		) : NextPublication() {
			override val id: EventId = id(this, 10672)
			override val baseParams = toMap(accountIdParam)
		}
	}

	/**
	 * OpenedEvent extends NorvaTorChooseCampaign directly, with no grouping sealed class, unlike
	 * the three click events.
	 */
	public class OpenedEvent(
		accountIdParam: AccountIdParam
	) : NorvaTorChooseCampaign() {
		override val id: EventId = id(this, 10670)
		override val baseParams = toMap(accountIdParam)
	}

	public sealed class SpecificPublication : NorvaTorChooseCampaign() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam
		) : SpecificPublication() {
			override val id: EventId = id(this, 10673)
			override val baseParams = toMap(accountIdParam)
		}
	}
}
