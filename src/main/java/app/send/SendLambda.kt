/*
 * Casts the owner's activate handler to ConversationRepository and acts on one topic: kind 0
 * applies a single-item list of it, any other kind sends it with a delivery status.
 */
package app.send

import app.conversation3.ConversationRepository
import app.messaging.DeliveryStatus
import app.ui.styleables.CollectionUtils

private class SendLambda(
  private val kind: Int,
  private val owner: ActionContext,
  private val topic: String,
) {
  suspend fun invoke(): Any {
    with (owner.activateHandler as ConversationRepository) {
      if (kind == 0) {
        this@with.applyList(CollectionUtils.singletonListOf(topic))
      } else {
        // Odd kinds mark the message as sent, even kinds as failed.
        val status = if (kind % 2 == 1) DeliveryStatus.SENT else DeliveryStatus.ERROR
        this@with.sendRequest(topic, status)
      }
    }
    return Unit
  }
}
