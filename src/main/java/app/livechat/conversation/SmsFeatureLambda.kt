/*
 * Works out the SMS price to show for a conversation. It resolves a price from the page, the
 * user's phone country code and the given channels, then drops that price if the dialog bus cache
 * says the page already has the paid SMS feature.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import app.messaging.Conversation
import app.flow.ops.PriceBase
import app.sms.PaidFeatureType

class SmsFeatureLambda(private val owner: SmsPriceSource) {

    suspend operator fun invoke(conversation: Conversation, channels: List<ChannelId>): PriceBase? {
        val pageId = conversation.conversationId.pageId
        val featureState = owner.featureState
        val phoneCountryCode = conversation.user.phoneCountryCode
        val priceBase = featureState.resolve(pageId, phoneCountryCode, channels)
        val paidFeatureBus = owner.dialogBus
        val cache = paidFeatureBus.cache.value as IndexedValue<*>
        val paidCache = cache.value as Map<Page.Id, Set<PaidFeatureType>>
        // A page missing from the map counts as lacking the feature, so its price is kept.
        val paidFeatures = paidCache[pageId]
        var result: PriceBase?
        // The price is dropped once the page has the paid SMS feature.
        if (paidFeatures == null ||
            !paidFeatures.contains(PaidFeatureType.SMS_PAID_FEATURE)) {
            result = priceBase
        } else {
            result = null
        }
        return result
    }
}
