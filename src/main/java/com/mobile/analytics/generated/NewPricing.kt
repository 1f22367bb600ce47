/*
 * Declares one analytics event, taking an account id, nested two sealed levels deep under
 * NewPricing and BtnInChat.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class NewPricing : Event() {
	sealed class BtnInChat : NewPricing() {
		class ClickedEvent(accountIdParam: AccountIdParam) : NewPricing.BtnInChat() { override val id: EventId = id(10209); override val baseParams = toMap(accountIdParam) }
	}
}
