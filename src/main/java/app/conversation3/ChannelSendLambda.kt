/*
 * Sends one message through the gateway's store, choosing the store's send method from an integer
 * case index that SendMessageDispatchLambda sets per channel.
 */
package app.conversation3

import com.evrilin.data.api.dto.MessageToSendDto

/**
 * Lambda to send a message on a specific channel.
 */
class ChannelSendLambda(
    private val gateway: StoreDispatchHolder,
    private val recipientId: String,
    private val messageDto: MessageToSendDto,
    private val caseIndex: Int,
) {
    suspend fun invoke() = with(gateway.store) {
        when (caseIndex) {
            0 -> sendMessage(recipientId, messageDto)
            1 -> sendSms(recipientId, messageDto)
            2 -> sendWhatsAppMessage(recipientId, messageDto)
            3 -> sendInstagramMessage(recipientId, messageDto)
            4 -> sendTelegramMessage(recipientId, messageDto)
            else -> sendTikTokMessage(recipientId, messageDto)
        }
    }
}
