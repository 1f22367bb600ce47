/*
 * Analytics events for confirming or cancelling draft removal, with one click event each under
 * Confirm and Cancel. Both send only the account id and are told apart only by their event code.
 */
package com.mobile.analytics.event

sealed class RemoveDraft : Event() {
  sealed class Confirm : RemoveDraft() {
    class ClickedEvent(accountIdParam: AccountIdParam) : Confirm() {

      override val id: EventId = id(10346)

      override val params: Map<String, Any> =
          toMap(accountIdParam
          )
    }
  }

  sealed class Cancel : RemoveDraft() {
    class ClickedEvent(accountIdParam: AccountIdParam) : Cancel() {

      override val id: EventId = id(10347)

      override val params: Map<String, Any> =
          toMap(accountIdParam
          )
    }
  }
}
