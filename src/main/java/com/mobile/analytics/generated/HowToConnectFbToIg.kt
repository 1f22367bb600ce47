/*
 * Declares the events of one screen as leaves of a sealed hierarchy, and each leaf passes its own
 * fixed number to id(this, n) and supplies a base parameter map. Ready and StartChat are sealed
 * only to hold one ClickedEvent each.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class HowToConnectFbToIg : Event() {
	public class ClosedEvent : HowToConnectFbToIg() {
		override val id: EventId = id(this, 10513)
		override val baseParams = emptyMap<String, Any>()
	}

	/**
	 * This is the only event in the file with a parameter. existParam is not kept as a property;
	 * toMap turns it into baseParams when the object is built.
	 */
	public class MessengerAppExistEvent(
		existParam: ExistParam
	) : HowToConnectFbToIg() {
		override val id: EventId = id(this, 10531)
		override val baseParams = toMap(existParam)
	}

	public class OpenedEvent : HowToConnectFbToIg() {
		override val id: EventId = id(this, 10510)
		override val baseParams = emptyMap<String, Any>()
	}

	public sealed class Ready : HowToConnectFbToIg() {
		public class ClickedEvent : Ready() {
			override val id: EventId = id(this, 10512)
			override val baseParams = emptyMap<String, Any>()
		}
	}

	public sealed class StartChat : HowToConnectFbToIg() {
		public class ClickedEvent : StartChat() {
			override val id: EventId = id(this, 10511)
			override val baseParams = emptyMap<String, Any>()
		}
	}
}
