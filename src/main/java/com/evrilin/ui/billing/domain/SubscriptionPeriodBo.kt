/*
 * Billing period of a paid subscription, as stored in SubscriptionInfoBo.Paid.
 */
package com.evrilin.ui.billing.domain

enum class SubscriptionPeriodBo {
    Monthly,
    Yearly;
}
