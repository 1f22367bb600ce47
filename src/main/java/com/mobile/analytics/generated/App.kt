/*
 * Declares app-level analytics events as nested subclasses of App. Each one fixes a numeric code
 * through id and builds baseParams from its constructor parameters, or uses the shared empty map
 * when it takes none. The private constructor keeps subclasses inside this body.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import util.Constants

abstract class App private constructor() : Event() {
  class LostActivePageEvent() : App() {
    override val id: EventId = id(this, 10001)

    // Event without parameters
    override val baseParams: Map<String, Any> = Constants.emptyParams
  }

  class OpenFromPushEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    pushTypeParam: PushTypeParam
  ) : App() {
    override val id: EventId = id(this, 10002)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      pushTypeParam
    )
  }

  /**
   * InstalledEvent carries only the IP address parameter, with no account id.
   */
  class InstalledEvent(ipAddressParam: IpAddressParam) : App() {
    override val id: EventId = id(this, 10623)

    override val baseParams: Map<String, Any> = toMap(ipAddressParam)
  }

  /**
   * It has the same parameters as OpenFromPushEvent; only the code, 10075, differs.
   */
  class OpenInternalPushEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    pushTypeParam: PushTypeParam
  ) : App() {
    override val id: EventId = id(this, 10075)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      pushTypeParam
    )
  }
}
