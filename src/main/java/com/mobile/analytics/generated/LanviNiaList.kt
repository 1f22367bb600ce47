/*
 * Defines the events of a LanviNiaList screen, and every one of them carries only the caller's
 * AccountIdParam. Private constructors on the abstract groups mean only the nested classes can
 * extend them. The groups add only nesting, so an event is told apart by its class and the fixed
 * number it passes to id(). Several groups reuse the same simple names, such as New, ClickedEvent
 * and SwipedEvent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

abstract class LanviNiaList private constructor(): Event()  {

  class ClosedEvent(accountIdParam: AccountIdParam): LanviNiaList()  {

    override val id: EventId = id(this, 10393)
    override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
  }

  /**
   * Each of the three delete events takes only the account id, so the swipe start, the finished
   * swipe and the unknown error are told apart by class and id number alone.
   */
  abstract class Delete private constructor(): LanviNiaList()  {

    class SwipeStartedEvent(accountIdParam: AccountIdParam): LanviNiaList.Delete()  {

      override val id: EventId = id(this, 10397)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class SwipedEvent(accountIdParam: AccountIdParam): LanviNiaList.Delete()  {

      override val id: EventId = id(this, 10398)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }

    class UnknownErrorEvent(accountIdParam: AccountIdParam): LanviNiaList.Delete()  {

      override val id: EventId = id(this, 10399)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }

  abstract class EmptyView private constructor(): LanviNiaList()  {

    /**
     * This New sits inside EmptyView, so LanviNiaList.EmptyView.New.ClickedEvent and
     * LanviNiaList.New.ClickedEvent are different classes with different id numbers, and an import
     * must name the right one.
     */
    abstract class New private constructor(): LanviNiaList.EmptyView()  {

      class ClickedEvent(accountIdParam: AccountIdParam): LanviNiaList.EmptyView.New()  {

        override val id: EventId = id(this, 10396)
        override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
      }
    }
  }

  abstract class New private constructor(): LanviNiaList()  {

    class ClickedEvent(accountIdParam: AccountIdParam): LanviNiaList.New()  {

      override val id: EventId = id(this, 10395)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }

  class OpenedEvent(accountIdParam: AccountIdParam): LanviNiaList()  {

    override val id: EventId = id(this, 10392)
    override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
  }

  /**
   * Refresh.SwipedEvent shares its simple name with Delete.SwipedEvent; the enclosing group
   * decides which class and id number is used.
   */
  abstract class Refresh private constructor(): LanviNiaList()  {

    class SwipedEvent(accountIdParam: AccountIdParam): LanviNiaList.Refresh()  {

      override val id: EventId = id(this, 10394)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }

  abstract class Starter private constructor(): LanviNiaList()  {

    /**
     * Same single-parameter pattern as its siblings; only the id number marks this as the starter
     * click.
     */
    class ClickedEvent(accountIdParam: AccountIdParam): LanviNiaList.Starter()  {

      override val id: EventId = id(this, 10418)
      override val baseParams: Map<String, Any> = arrayOf(accountIdParam).toMap()
    }
  }
}
