/*
 * Defines the events of a connection wizard that offers two continue options, then reports the
 * connect page's success or error. Private constructors keep the tree closed to the nested
 * classes. Each event fixes its id with id() and a number, and builds baseParams at construction
 * from a SourceParam. The error event adds a TypeParam as well.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.StringParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

abstract class FensaLiaWizard private constructor(): Event()  {

  /**
   * ContinueWithFb and ContinueWithIg each hold a class named ClickedEvent, so callers must
   * qualify it with the group to get the intended id number.
   */
  abstract class ContinueWithFb private constructor(): FensaLiaWizard()  {

    class ClickedEvent(sourceParam: SourceParam): FensaLiaWizard.ContinueWithFb()  {

      override val id: EventId = id(this, 10740)
      override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
    }
  }

  abstract class ContinueWithIg private constructor(): FensaLiaWizard()  {

    class ClickedEvent(sourceParam: SourceParam): FensaLiaWizard.ContinueWithIg()  {

      override val id: EventId = id(this, 10741)
      override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
    }
  }

  class OpenedEvent(sourceParam: SourceParam): FensaLiaWizard()  {

    override val id: EventId = id(this, 10739)
    override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
  }

  abstract class PageConnect private constructor(): FensaLiaWizard()  {

    class ErrorEvent(type: TypeParam, source: SourceParam): FensaLiaWizard.PageConnect()  {

      override val id: EventId = id(this, 10743)
      /**
       * Both arguments are typed as StringParam for toMap, with type placed before source.
       */
      override val baseParams: Map<String, Any> = arrayOf<StringParam>(type, source).toMap()
    }

    class SuccessEvent(sourceParam: SourceParam): FensaLiaWizard.PageConnect()  {

      override val id: EventId = id(this, 10742)
      override val baseParams: Map<String, Any> = arrayOf(sourceParam).toMap()
    }
  }
}
