/*
 * Converts a billing-layer plan into the screen's view state, with separate rules for free and
 * paid plans. Both branches format the price in the plan's currency and read priceAmountMillis as
 * thousandths of a unit. Paid plans also pick a billing period, plus a status derived from the
 * plan's status, trial flag and expiration date.
 */
@file:JvmName("SubscriptionsViewModelKt")

package com.evrilin.ui.settings.purchases.presentation

import android.icu.text.NumberFormat
import android.icu.util.Currency
import hirondelle.date4j.DateTime
import com.evrilin.ex.defaultTimeZone
import com.evrilin.ex.formatAsDateWithYear
import com.evrilin.ui.billing.domain.SubscriptionInfoBo
import com.evrilin.ui.billing.domain.SubscriptionPeriodBo

internal fun mapToViewState(subscriptionInfoBo: SubscriptionInfoBo): ManageSubscriptionPlanVs {
    return when (subscriptionInfoBo) {
        is SubscriptionInfoBo.Free -> subscriptionInfoBo.mapToViewState()
        is SubscriptionInfoBo.Paid -> subscriptionInfoBo.mapToViewState()
    }
}

private fun SubscriptionInfoBo.Free.mapToViewState(): ManageSubscriptionPlanVs {
    val priceCurrency = Currency.getInstance(priceCurrencyCode)

    // No fraction digits are shown, so 9990 millis (9.99) formats as 10; a free plan is always
    // shown as monthly with restore disabled.
    val formatter = NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 0
        currency = priceCurrency
    }

    return ManageSubscriptionPlanVs(
        name = title,
        formattedPriceAmount = formatter.format(priceAmountMillis / 1000.0),
        billingPeriodVs = BillingPeriodVs.Monthly,
        status = PlanStatusVs.Free(isRestorePurchaseAvailable = false),
    )
}

private fun SubscriptionInfoBo.Paid.mapToViewState(): ManageSubscriptionPlanVs {
    val billingPeriod = when (period) {
        SubscriptionPeriodBo.Monthly -> BillingPeriodVs.Monthly
        SubscriptionPeriodBo.Yearly -> BillingPeriodVs.Yearly
    }

    // This local shadows the expirationDate property with its formatted text, so the raw date is
    // reached below through this.expirationDate.
    val expirationDate = expirationDate.formatAsDateWithYear()
    val now = DateTime.now(defaultTimeZone())
    // Counts calendar days from today, in the default time zone, to expiry. For example, today the
    // 10th and expiry the 17th gives 7, and a past expiry gives a negative count.
    val daysLeft = now.numDaysFrom(this.expirationDate)
    // The when reads the status property, because the local is not in scope in its own
    // initializer. Trials map to Trial whether active or canceled, and isCancelled tells the two
    // apart.
    val status = when (status) {
        SubscriptionInfoBo.Status.Active -> when {
            isTrial -> {
                PlanStatusVs.Trial(
                    endDate = expirationDate,
                    daysLeft = daysLeft,
                    isCancelled = false,
                )
            }

            else -> PlanStatusVs.Active(nextPaymentDate = expirationDate)
        }

        SubscriptionInfoBo.Status.Canceled -> when {
            isTrial -> PlanStatusVs.Trial(
                endDate = expirationDate,
                daysLeft = daysLeft,
                isCancelled = true,
            )

            else -> PlanStatusVs.Cancelled(cancellationDate = expirationDate)
        }
    }

    val priceCurrency = Currency.getInstance(priceCurrencyCode)
    val formatter = NumberFormat.getCurrencyInstance().apply {
        // Two fraction digits, so 9990 millis formats as 9.99.
        maximumFractionDigits = 2
        currency = priceCurrency
    }

    return ManageSubscriptionPlanVs(
        name = title,
        formattedPriceAmount = formatter.format(priceAmountMillis / 1000.0),
        billingPeriodVs = billingPeriod,
        status = status,
    )
}
