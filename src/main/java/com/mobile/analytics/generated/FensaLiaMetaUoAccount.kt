/*
 * Defines one event with no parameters, whose baseParams is the shared Constants.defaultParams map
 * and whose id comes from id() with a fixed number.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import defaults.Constants

abstract class FensaLiaMetaUoAccount private constructor(): Event()  {

  class TappedEvent: FensaLiaMetaUoAccount()  {

    override val id: EventId = id(this, 10950)
    override val baseParams: Map<String, Any> = Constants.defaultParams
  }
}
