/*
 * Defines the analytics events for one connection wizard as a closed tree of Event subclasses. The
 * private constructors mean only classes nested here can extend ConnectTiktokWizard or its
 * abstract groups. Each concrete event passes itself and a fixed number to id(), and builds
 * baseParams once, at construction, from the params it was given.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.StringParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

abstract class ConnectTiktokWizard private constructor(): Event()  {

  abstract class ContinueWithTiktok private constructor(): ConnectTiktokWizard()  {

    class ClickedEvent(sourceParam: SourceParam): ConnectTiktokWizard.ContinueWithTiktok()  {

      override val id: EventId = id(this, 10746)
      override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
    }
  }

  class OpenedEvent(sourceParam: SourceParam): ConnectTiktokWizard()  {

    override val id: EventId = id(this, 10745)
    override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
  }

  abstract class PageConnect private constructor(): ConnectTiktokWizard()  {

    class ErrorEvent(typeParam: TypeParam, sourceParam: SourceParam): ConnectTiktokWizard.PageConnect()  {

      override val id: EventId = id(this, 10748)
      /**
       * Typing the array as StringParam means both TypeParam and SourceParam must be StringParam
       * subtypes; type comes before source in what toMap receives.
       */
      override val baseParams: Map<String, Any> = arrayOf<StringParam>(typeParam, sourceParam).toMap()
    }

    class SuccessEvent(sourceParam: SourceParam): ConnectTiktokWizard.PageConnect()  {

      override val id: EventId = id(this, 10747)
      override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
    }
  }
}
