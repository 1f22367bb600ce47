/*
 * Models three analytics events under HowToConnectTelegram: an open, a close, and a click nested
 * under TelegramLink. Each concrete class overrides id by passing itself and a fixed numeric code
 * to id. It overrides baseParams with the map that toMap builds from its constructor arguments.
 * Only OpenedEvent also carries a SourceParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class HowToConnectTelegram : Event() {
  internal sealed class TelegramLink : HowToConnectTelegram() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : TelegramLink() {
      override val id: EventId = id(this@ClickedEvent, 10508)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam,
    sourceParam: SourceParam
  ) : HowToConnectTelegram() {
    override val id: EventId = id(this@OpenedEvent, 10507)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam)
  }

  internal class ClosedEvent(
    accountIdParam: AccountIdParam
  ) : HowToConnectTelegram() {
    override val id: EventId = id(this@ClosedEvent, 10509)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }
}
