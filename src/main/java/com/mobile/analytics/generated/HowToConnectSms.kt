/*
 * Declares two click events under separate sealed parents, SettingsLink and SmsLink, built from
 * the same two parameters.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class HowToConnectSms : Event() {
	public sealed class SettingsLink : HowToConnectSms() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam,
			sourceParam: SourceParam
		) : SettingsLink() {
			override val id: EventId = id(this, 10313)
			/**
			 * The arguments go to toMap in constructor order. The event under SmsLink builds its
			 * map the same way and differs only in the number given to id.
			 */
			override val baseParams = toMap(accountIdParam, sourceParam)
		}
	}

	public sealed class SmsLink : HowToConnectSms() {
		public class ClickedEvent(
			accountIdParam: AccountIdParam,
			sourceParam: SourceParam
		) : SmsLink() {
			override val id: EventId = id(this, 10315)
			override val baseParams = toMap(accountIdParam, sourceParam)
		}
	}
}
