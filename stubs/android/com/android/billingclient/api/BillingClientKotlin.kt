// Stand-in for Play Billing's Kotlin extension (com.android.billingclient:billing-ktx) that the app calls: the client's product
// query as a suspend call (see BillingClient.kt).
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, result -> continuation.resume(ProductDetailsResult(billingResult, result.productDetailsList)) }
    }
