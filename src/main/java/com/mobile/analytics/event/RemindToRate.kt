/*
 * Rate reminder analytics events, grouped by button under LeaveReview and NoThanks, each with a
 * ClickedEvent that sends only the account id. The two differ only in the numeric code passed to
 * id.
 */
package com.mobile.analytics.event

sealed class RemindToRate : Event() {
  sealed class LeaveReview : RemindToRate() {
    class ClickedEvent(accountIdParam: AccountIdParam) : LeaveReview() {

      override val id: EventId = id(10145)

      override val params: Map<String, Any> =
          toMap(accountIdParam
          )
    }
  }

  sealed class NoThanks : RemindToRate() {
    class ClickedEvent(accountIdParam: AccountIdParam) : NoThanks() {

      override val id: EventId = id(10146)

      override val params: Map<String, Any> =
          toMap(accountIdParam
          )
    }
  }

}
