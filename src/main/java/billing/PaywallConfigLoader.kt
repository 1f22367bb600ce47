/*
 * Builds the paywall offer for a page by combining the backend paywall configuration with store
 * product details. A validation error from the backend becomes a ValidationError result. Otherwise
 * product details are queried once for every listed product plus the current one, and each
 * product's base plans are paired with its offers through owner.buildSubscriptionDetails. The
 * result is SubscriptionData holding the products, an optional current product and the config
 * token. Missing required data raises a Throwable, and an unknown validation error yields null.
 */
package billing

import app.billing.purchase.CurrentProductBo
import app.billing.purchase.SubscriptionData
import app.billing.purchase.SubscriptionProductBo
import app.billing.purchase.SubscriptionRejection
import app.billing.purchase.SubscriptionResult
import app.billing.purchase.ValidationError
import checks.Preconditions
import com.evrilin.ui.billing.data.PaywallValidationErrorDto
import logging.LogForest

/**
 * The owner supplies the config API, the pending country code, the product details query and the
 * base plan builder. The pageId is used only for the config request.
 */
internal class PaywallConfigLoader(private val owner: BillingManager, private val pageId: String) {
    suspend fun load(): SubscriptionResult? {
        // The country code is read once at the start, so a change made later does not affect this
        // load.
        val value = owner.pendingConfig.state.countryCode.value
        val paywallConfig = owner.config.getPaywallConfig(pageId, value)
        val validationError = paywallConfig.validationError
        // A validation error is returned before the token or the products are checked.
        if (validationError != null) {
            val rejection: SubscriptionRejection = when (validationError) {
                PaywallValidationErrorDto.NotOwner -> SubscriptionRejection.NotOwner
                PaywallValidationErrorDto.SubscriptionExistsOnAnotherPage ->
                    SubscriptionRejection.SubscriptionExistsOnAnotherPage

                PaywallValidationErrorDto.SubscriptionNotEligible ->
                    SubscriptionRejection.SubscriptionNotEligible

                else -> {
                    val errorMessage =
                        "Unsupported paywall validation error from backend: $validationError."
                    LogForest.logError(errorMessage)
                    Preconditions.fail(errorMessage)
                    return null
                }
            }
            return ValidationError(rejection)
        }
        // Both the token and the products list are required. They are reported as a plain
        // Throwable, which a catch of Exception does not intercept.
        val token = paywallConfig.token ?: throw Throwable("Missing token in paywall config response")
        val products = paywallConfig.products
            ?: throw Throwable("Missing available_plans in paywall config response")
        // The set removes duplicates. For example, products A and B with current product B give
        // the query {A, B}, and a current product with a null id adds nothing.
        val productIds = buildSet<String> {
            val listE = products.map { availableProductDto -> availableProductDto.id }
            addAll(listE)
            val currentProductId =
                paywallConfig.currentProduct
            if (currentProductId != null) {
                val id = currentProductId.id
                if (id != null) {
                    add(id)
                }
            }
        }
        val billingResult = owner.queryProductDetails(productIds)
        val list = ArrayList<SubscriptionProductBo>(products.size)
        for (availableProductDto in products) {
            val productType = ProductTypeMapper.mapPlan(
                availableProductDto.type
            )
            // The first detail whose productId matches is used, found by a linear scan of the
            // query results.
            val productDetail =
                (billingResult.firstOrNull { p ->
                    p.productId == availableProductDto.id
                })
            // A single listed product without details aborts the whole load after logging. The
            // same applies, just below, to a product that has no subscription offers.
            if (productDetail == null) {
                val errorMessage = "Product details not found for productId: ${availableProductDto.id}"
                val exception = Throwable(errorMessage)
                LogForest.logException(exception, null)
                throw exception
            }
            val offers = productDetail.subscriptionOfferDetails
            if (offers == null) {
                val errorMessage = "No subscription offers for productId: ${availableProductDto.id}"
                val exception = Throwable(errorMessage)
                LogForest.logException(exception, null)
                throw exception
            }
            val basePlans = availableProductDto.basePlans
            // Every base plan of the product is built against the product's full offer list.
            val listE2 = basePlans.map { planDto -> owner.buildSubscriptionDetails(planDto, offers) }
            list.add(
                SubscriptionProductBo(
                    productType, availableProductDto.id, listE2
                )
            )
        }
        var currentProductBo: CurrentProductBo? = null
        val currentProduct = paywallConfig.currentProduct
        if (currentProduct != null) {
            // Missing details for the current product are tolerated: the lookup falls back to an
            // empty offer list instead of throwing.
            val productDetail = (billingResult.firstOrNull { p ->
                p.productId == currentProduct.id
            })
            val offers = productDetail?.subscriptionOfferDetails ?: emptyList()
            val basePlan = owner.buildSubscriptionDetails(
                currentProduct.basePlan,
                offers
            )
            val productType = ProductTypeMapper
                .mapPlan(currentProduct.type)
            val id = currentProduct.id
            val purchaseToken = currentProduct.purchaseToken
            // The purchase token, however, is required, and a null token aborts the load.
            if (purchaseToken == null) {
                val errorMessage =
                    "Missing purchase_token for current product: ${currentProduct.id}"
                val exception = Throwable(errorMessage)
                LogForest.logException(exception, null)
                throw exception
            }
            currentProductBo = CurrentProductBo(productType, id, purchaseToken, basePlan)
        }
        // currentProductBo remains null when the config has no current product.
        return SubscriptionData(list, currentProductBo, token)
    }
}
