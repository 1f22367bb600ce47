/*
 * Defines one event whose only base parameter is the caller's IsErrorParam, converted with toMap,
 * and whose id comes from id() with a fixed number.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

abstract class FensaLiaMetaUoAccountSelection private constructor(): Event()  {

  class ViewedEvent(isErrorParam: IsErrorParam): FensaLiaMetaUoAccountSelection()  {

    override val id: EventId = id(this, 10949)
    override val baseParams: Map<String, Any> = arrayOf(isErrorParam).toMap()
  }
}
