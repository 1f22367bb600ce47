/*
 * Defines three FensaLiaMetaUo events. Two take no input and reuse the shared
 * Constants.defaultParams map, while SeeOtherOptionsTappedEvent builds its map from one
 * IsErrorParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap
import defaults.Constants

abstract class FensaLiaMetaUo private constructor(): Event()  {

  class ContinueTappedEvent: FensaLiaMetaUo()  {

    override val id: EventId = id(this, 10944)
    /**
     * With no params taken, the shared default map is used rather than one built with toMap.
     */
    override val baseParams: Map<String, Any> = Constants.defaultParams
  }

  class SeeOtherOptionsTappedEvent(isErrorParam: IsErrorParam): FensaLiaMetaUo()  {

    override val id: EventId = id(this, 10945)
    override val baseParams: Map<String, Any> = arrayOf(isErrorParam).toMap()
  }

  class ViewedEvent: FensaLiaMetaUo()  {

    override val id: EventId = id(this, 10943)
    override val baseParams: Map<String, Any> = Constants.defaultParams
  }
}
