/*
 * Turns a plan response into a ManageSubscriptionPlanViewState wrapped in a new AcceptInviteEvent,
 * passing NoContent and Error responses through untouched. The plan price decides the path: a
 * FreePrice becomes a monthly free plan, while a PaidSubscription is mapped through its billing
 * period, status, trial flag and provider, with a day count taken from its expiration date. Any
 * value these mappings do not cover is reported through ErrorReporter2.reportNoBranch() and makes
 * build return null. An optional ability limit supplies the usage figures.
 */
package app.billing.plan

import android.icu.text.NumberFormat
import android.icu.util.Currency
import app.billing.purchase.AppleProvider
import app.billing.purchase.BillingPeriod as PurchaseBillingPeriod
import app.billing.purchase.BillingWebSubscriptionStatus
import app.billing.purchase.FreePrice
import app.billing.purchase.GoogleProvider
import app.billing.purchase.PaidSubscription
import app.billing.purchase.PlanPrice
import app.billing.purchase.StripeProvider
import app.datetime.DateTimeUtils
import app.errors.ErrorReporter2
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.Page

class PlanInfoBuilder {

    /**
     * The return null calls inside the nested when blocks exit build itself, so one unmapped
     * period, status or provider discards the whole result. An AcceptInviteEvent whose content is
     * not a PlanPrice fails the cast with ClassCastException.
     */
    fun build(response: ContentBase, limit: Page.AbilityWithLimit?): ContentBase? {
        return when (response) {
            NoContent -> response
            is Error -> response
            is AcceptInviteEvent -> {
                val horizontalCornerEvents = response.content as PlanPrice
                val planName: String
                val billingPeriod: BillingPeriod
                var planStatus: SubscriptionStatus
                val formattedPlanPrice: String
                when (horizontalCornerEvents) {
                    is FreePrice -> {
                        billingPeriod = BillingPeriod.Monthly
                        val formatter = NumberFormat.getCurrencyInstance()
                        // Free prices show no fraction digits, and amount is divided by 1000, so
                        // an amount of 5000 is formatted as 5 in the plan's currency, using the
                        // default locale's currency pattern.
                        formatter.maximumFractionDigits = 0
                        formatter.currency = Currency.getInstance(horizontalCornerEvents.currency)
                        planName = horizontalCornerEvents.name
                        formattedPlanPrice = formatter.format(horizontalCornerEvents.amount / 1000.0)
                        planStatus = FreeSubscription()
                    }

                    is PaidSubscription -> {
                        billingPeriod = when (horizontalCornerEvents.period) {
                            PurchaseBillingPeriod.Monthly -> BillingPeriod.Monthly
                            PurchaseBillingPeriod.Yearly -> BillingPeriod.Yearly
                            else -> {
                                ErrorReporter2.reportNoBranch()
                                return null
                            }
                        }
                        val expirationDate = horizontalCornerEvents.expirationDate
                        val expirationDateFormatted = DateTimeUtils.formatLongDate(expirationDate)
                        val isTrialOrInGracePeriod = horizontalCornerEvents.isTrial
                        val now = hb.a_2.q(DateTimeUtils.getDefaultTimeZone())
                        // The constant is subtracted from both d() results, so it cancels and
                        // daysLeft equals now.d() minus expirationDate.d(): 120 and 100 give 20.
                        // g() is invoked on each object before its d() is read.
                        now.g()
                        val daysUntilEnd = now.d() - 2400001
                        expirationDate.g()
                        // Difference in days between today and the expiration date
                        val daysLeft = daysUntilEnd - (expirationDate.d() - 2400001)
                        // The trial flag picks between trial and regular states for both known
                        // statuses, and the boolean passed to TrialSubscription is true only for a
                        // cancelled trial. Any other status is reported and ends the build with
                        // null.
                        planStatus = when (horizontalCornerEvents.status) {
                            BillingWebSubscriptionStatus.Cancelled -> {
                                if (isTrialOrInGracePeriod) {
                                    TrialSubscription(daysLeft, expirationDateFormatted, true)
                                } else {
                                    CancelledSubscription(expirationDateFormatted)
                                }
                            }

                            BillingWebSubscriptionStatus.Active -> {
                                if (isTrialOrInGracePeriod) {
                                    TrialSubscription(daysLeft, expirationDateFormatted, false)
                                } else {
                                    // Only Google, Apple and Stripe providers map; any other
                                    // provider is reported and build returns null even though
                                    // period and status were valid.
                                    val provider = when (horizontalCornerEvents.provider) {
                                        is GoogleProvider -> SubscriptionProvider.Google
                                        is AppleProvider -> SubscriptionProvider.Apple
                                        is StripeProvider -> SubscriptionProvider.Stripe
                                        else -> {
                                            ErrorReporter2.reportNoBranch()
                                            return null
                                        }
                                    }
                                    ActiveSubscription(
                                        expirationDate = expirationDateFormatted,
                                        provider
                                    )
                                }
                            }

                            else -> {
                                ErrorReporter2.reportNoBranch()
                                return null
                            }
                        }

                        val formatter = NumberFormat.getCurrencyInstance()
                        // Paid prices keep up to two fraction digits: priceAmountMillis of 9990
                        // becomes 9.99 before it is formatted in priceCurrencyCode.
                        formatter.maximumFractionDigits = 2
                        formatter.currency = Currency.getInstance(horizontalCornerEvents.priceCurrencyCode)
                        planName = horizontalCornerEvents.name
                        formattedPlanPrice = formatter.format(horizontalCornerEvents.priceAmountMillis / 1000.0)
                    }

                    else -> {
                        ErrorReporter2.reportNoBranch()
                        return null
                    }
                }

                // usage is null when no limit was passed; otherwise used and limit are copied into
                // ActiveContactsUsage.
                AcceptInviteEvent(
                    content = ManageSubscriptionPlanViewState(
                        name = planName,
                        formattedPlanPrice = formattedPlanPrice,
                        billingPeriod = billingPeriod,
                        status = planStatus,
                        usage = limit?.let { ActiveContactsUsage(used = it.used, max = it.limit) }
                    )
                )
            }

            else -> {
                ErrorReporter2.reportNoBranch()
                return null
            }
        }
    }
}
