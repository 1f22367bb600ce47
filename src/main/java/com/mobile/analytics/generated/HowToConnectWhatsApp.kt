/*
 * Defines the same event shape as the Telegram group, for HowToConnectWhatsApp: OpenedEvent,
 * ClosedEvent and WhatsAppLink.ClickedEvent, each with its own numeric code. The constructors
 * declare no val, so within these classes the arguments survive only inside baseParams through
 * toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class HowToConnectWhatsApp : Event() {
  internal sealed class WhatsAppLink : HowToConnectWhatsApp() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : WhatsAppLink() {
      override val id: EventId = id(this@ClickedEvent, 10496)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam,
    sourceParam: SourceParam
  ) : HowToConnectWhatsApp() {
    override val id: EventId = id(this@OpenedEvent, 10494)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
  }

  internal class ClosedEvent(
    accountIdParam: AccountIdParam
  ) : HowToConnectWhatsApp() {
    override val id: EventId = id(this@ClosedEvent, 10497)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }
}
