/*
 * Works out a page's SMS price state from a named entry in the price list and a stored "seen"
 * value.
 */
package app.flow.ops

import app.inbox.SessionPrefs
import app.inbox.SessionStore
import app.keys.KeyBuilder
import app.messaging.PriceEntry
import com.evrilin.domain.entity.Page

class SmsPaidPriceChecker(private val store: SessionStore) {
    fun getSmsPaidState(pageId: Page.Id, priceName: String, smsPrices: List<PriceEntry>): PriceBase {
        val price = smsPrices.find { it.key == priceName }
        return when {
            // When no entry has a matching key, the result is PriceChange.decrease.
            price == null -> PriceChange.decrease
            "${price.amount};${price.currency}" ==
                (store as SessionPrefs).storage.getString(KeyBuilder.build(pageId.asStringId(), ":smsPaidPriceSeen")) -> PriceChange.increase
            else -> PriceData(price)
        }
    }
}
