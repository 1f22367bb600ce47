/*
 * Models the filter analytics events as a sealed tree: Filters at the top, the Apply, Clear and
 * Condition groups below it, and Create, Delete and Edit under Condition. Each leaf event takes
 * typed parameters, passes itself and a fixed number to id, and gives the same parameters to toMap
 * to build baseParams, all at construction.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/** Parent for all [Event]s in category filters. */
sealed class Filters(): Event() {

   /**
    * Takes only the account parameter, with no condition data.
    */
   class OpenedEvent constructor(
         accountId: AccountIdParam,
                 ): Filters() {
      /**
       * Each event in this file passes a different number to id, such as 10888 here and 10887 for
       * Apply.ClickedEvent.
       */
      override val id: EventId = id(this, 10888)

      /**
       * Built once from the constructor arguments, which are not kept as properties.
       */
      override val baseParams: Map<String, Any> = toMap( accountId,
                )
   }

   /** Parent for all [Filters.Apply] events. */
   sealed class Apply(): Filters() {

      /**
       * Several classes here are named ClickedEvent, so refer to this one as Apply.ClickedEvent to
       * pick the right one.
       */
      class ClickedEvent constructor(
            accountId: AccountIdParam,

                 conditions: ConditionsParam) : Apply() {
         override val id: EventId = id(this, 10887)

         override val baseParams: Map<String, Any> = toMap( accountId,
               conditions,
                )
      }
   }

   sealed class Clear(): Filters() {

      class ClickedEvent constructor(
            accountId: AccountIdParam,
                 ): Clear() {
         override val id: EventId = id(this, 10886)

         override val baseParams: Map<String, Any> = toMap( accountId,
                )
      }
   }

   /** Parent for all [Condition] events. */
   sealed class Condition(): Filters() {

      /** Parent for all [Condition.Create] events. */
      sealed class Create(): Condition() {

         /**
          * Create has two events: ClickedEvent carries only the account, while AppliedEvent also
          * takes a ConditionParam.
          */
         class AppliedEvent constructor(
               accountId: AccountIdParam,

                 condition: ConditionParam) : Create() {
            override val id: EventId = id(this, 10883)

            override val baseParams: Map<String, Any> = toMap( accountId,
                  condition,
                   )
         }

         class ClickedEvent constructor(
               accountId: AccountIdParam,
                    ): Create() {
            override val id: EventId = id(this, 10889)

            override val baseParams: Map<String, Any> = toMap( accountId,
                   )
         }
      }

      sealed class Delete(): Condition() {

         /**
          * Unlike Create.ClickedEvent, this click also carries a ConditionParam.
          */
         class ClickedEvent constructor(
               accountId: AccountIdParam,

                 condition: ConditionParam) : Delete() {
            override val id: EventId = id(this, 10885)

            override val baseParams: Map<String, Any> = toMap( accountId,
                  condition,
                   )
         }
      }

      sealed class Edit(): Condition() {

         class AppliedEvent constructor(
               accountId: AccountIdParam,

                 condition: ConditionParam) : Edit() {
            override val id: EventId = id(this, 10890)

            override val baseParams: Map<String, Any> = toMap( accountId,
                  condition,
                   )
         }

         /**
          * Edit.ClickedEvent and Edit.AppliedEvent take identical parameters and differ only by
          * the number passed to id.
          */
         class ClickedEvent constructor(
               accountId: AccountIdParam,

                 condition: ConditionParam) : Edit() {
            override val id: EventId = id(this, 10884)

            override val baseParams: Map<String, Any> = toMap( accountId,
                  condition,
                   )
         }
      }
   }
}
