/*
 * Declares two analytics events under Event, one per link. Each is built from an account parameter
 * and a SourceParam, and toMap() turns these into baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// Events
public sealed class HowToConnectEmail: Event() {

  public sealed class EmailLink: HowToConnectEmail() {
    /**
     * Both leaves take the same two parameter types in the same order. Only the id differs, 10316
     * here versus 10314 for SettingsLink.ClickedEvent.
     */
    public class ClickedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam): EmailLink() {
      override val id: EventId = id(10316)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam,
        sourceParam
      ).toMap()
    }
  }

  public sealed class SettingsLink: HowToConnectEmail() {
    public class ClickedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam): SettingsLink() {
      override val id: EventId = id(10314)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam,
        sourceParam
      ).toMap()
    }
  }
}
