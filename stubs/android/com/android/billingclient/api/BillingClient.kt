// Stand-in for Google Play Billing (com.android.billingclient:billing), whose client works only through the Play Store app,
// which no device here has. It connects at once and answers unpaid: product details come only from the catalogue that
// setCatalogue was given (a test's own call), none otherwise, and a billing flow ends in USER_CANCELED unless setPurchase (a
// test's own call) has set a purchase of the flow's product, which it then reports as PURCHASED for the flow's obfuscated
// account id. Nothing else sets either. Results reach the listeners on the main thread. Only the members the app calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    var isReady = false
        private set

    private fun result() = if (isReady) BillingResult(BillingResponseCode.OK, "")
        else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(result()) }
    }

    /** The country of the device's locale, for want of a Play account. */
    fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        val result = result()
        val country = Locale.getDefault().country.takeIf { result.responseCode == BillingResponseCode.OK && it.isNotEmpty() }
        main.post { listener.onBillingConfigResponse(result, country?.let(::BillingConfig)) }
    }

    /** The catalogue's products of the asked ids and types. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val result = result()
        val found = catalogue.filter { details ->
            result.responseCode == BillingResponseCode.OK &&
                params.productList.any { it.productId == details.productId && it.productType == details.productType }
        }
        main.post { listener.onProductDetailsResponse(result, QueryProductDetailsResult(found)) }
    }

    /** The flow's outcome reaches the purchases listener: the purchase set for its product, else the user's cancel. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = result()
        if (result.responseCode != BillingResponseCode.OK) return result
        val purchase = purchases[params.productDetailsParamsList.first().productDetails.productId]
        main.post {
            if (purchase == null) purchasesListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
            else purchasesListener.onPurchasesUpdated(result, listOf(Purchase(Purchase.PurchaseState.PURCHASED, purchase.first,
                purchase.second, AccountIdentifiers(params.obfuscatedAccountId))))
        }
        return result
    }

    class Builder internal constructor(context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enableAutoServiceReconnection() = this
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(checkNotNull(listener) { "A purchases listener is required" })
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        @Volatile private var catalogue: List<ProductDetails> = emptyList()
        private val purchases = ConcurrentHashMap<String, Pair<String, String>>() // product id -> (purchase token, order id)

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** The products Play offers from now on. */
        @JvmStatic
        fun setCatalogue(products: List<ProductDetails>) {
            catalogue = products.toList()
        }

        /** The purchase a billing flow for [productId] ends in from now on, with the token and order id Play gives it. */
        @JvmStatic
        fun setPurchase(productId: String, purchaseToken: String, orderId: String) {
            purchases[productId] = purchaseToken to orderId
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String) {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}

class BillingConfig(val countryCode: String)

class QueryProductDetailsResult(val productDetailsList: List<ProductDetails>)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase?>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface BillingConfigResponseListener {
    fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult)
}
