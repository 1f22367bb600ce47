/*
 * Defines the events of a default-reply settings screen, each carrying the caller's
 * AccountIdParam. The abstract groups have private constructors, so only the classes nested here
 * can extend them, and they add no id or params of their own. Every concrete event sets its id
 * through id() with its own fixed number and converts its params with toMap once, when
 * constructed.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.EventParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

abstract class DefaultReplySettings private constructor(): Event()  {

  /**
   * Grouping level only: it adds nothing to the event, and Apply.ClickedEvent differs from
   * Type.ClickedEvent only by its enclosing group.
   */
  abstract class Apply private constructor(): DefaultReplySettings()  {

    class ClickedEvent(accountIdParam: AccountIdParam): DefaultReplySettings.Apply()  {

      override val id: EventId = id(this, 10434)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }

  class ClosedEvent(accountIdParam: AccountIdParam): DefaultReplySettings()  {

    override val id: EventId = id(this, 10428)
    override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
  }

  class NeedProErrorEvent(accountIdParam: AccountIdParam): DefaultReplySettings()  {

    override val id: EventId = id(this, 10432)
    override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
  }

  class OpenedEvent(accountIdParam: AccountIdParam): DefaultReplySettings()  {

    override val id: EventId = id(this, 10427)
    override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
  }

  /**
   * Both switch events share this parent and the same single parameter, so their class and id
   * number are all that tell the enabled and disabled cases apart.
   */
  abstract class SkipStoryReplies private constructor(): DefaultReplySettings()  {

    class SwitchDisabledEvent(accountIdParam: AccountIdParam): DefaultReplySettings.SkipStoryReplies()  {

      override val id: EventId = id(this, 10431)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SwitchEnabledEvent(accountIdParam: AccountIdParam): DefaultReplySettings.SkipStoryReplies()  {

      override val id: EventId = id(this, 10430)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }

  abstract class Type private constructor(): DefaultReplySettings()  {

    class ClickedEvent(accountIdParam: AccountIdParam, defaultReplyTriggerTypeParam: DefaultReplyTriggerTypeParam):
        DefaultReplySettings.Type()  {

      override val id: EventId = id(this, 10429)
      /**
       * The explicit EventParam element type lets two different param classes share one array; the
       * account id is placed before the trigger type.
       */
      override val baseParams: Map<String, Any> = arrayOf<EventParam>(
          accountIdParam,
          defaultReplyTriggerTypeParam)
          .toMap()
    }
  }
}
