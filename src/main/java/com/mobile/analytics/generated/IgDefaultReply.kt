/*
 * Groups the events into three sealed levels: Edit, IgIsntConnected and UnsupportedTriggers.
 * Apply, Connect and Later each add one more level above a ClickedEvent. Every leaf takes only an
 * AccountIdParam, which toMap turns into baseParams, and passes its own fixed number to id(this,
 * n).
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class IgDefaultReply : Event() {
	public sealed class Edit : IgDefaultReply() {
		public sealed class Apply : Edit() {
			public class ClickedEvent(
				accountIdParam: AccountIdParam
			) : Apply() {
				override val id: EventId = id(this, 10349)
				override val baseParams = toMap(accountIdParam)
			}
		}

		public class ClosedEvent(
			accountIdParam: AccountIdParam
		) : Edit() {
			override val id: EventId = id(this, 10348)
			override val baseParams = toMap(accountIdParam)
		}
	}

	/**
	 * Connect and Later are sealed siblings, so a when over IgIsntConnected can be exhaustive by
	 * matching their two ClickedEvent classes.
	 */
	public sealed class IgIsntConnected : IgDefaultReply() {
		public sealed class Connect : IgIsntConnected() {
			public class ClickedEvent(
				accountIdParam: AccountIdParam
			) : Connect() {
				override val id: EventId = id(this, 10351)
				override val baseParams = toMap(accountIdParam)
			}
		}

		public sealed class Later : IgIsntConnected() {
			public class ClickedEvent(
				accountIdParam: AccountIdParam
			) : Later() {
				override val id: EventId = id(this, 10352)
				override val baseParams = toMap(accountIdParam)
			}
		}
	}

	public sealed class UnsupportedTriggers : IgDefaultReply() {
		public class OpenedEvent(
			accountIdParam: AccountIdParam
		) : UnsupportedTriggers() {
			override val id: EventId = id(this, 10345)
			override val baseParams = toMap(accountIdParam)
		}
	}
}
