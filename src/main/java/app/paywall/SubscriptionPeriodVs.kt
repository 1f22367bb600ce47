package app.paywall

/**
 * The billing period a paywall plan row shows: Monthly, or Annually (the billing side's Yearly).
 * PaywallViewModel.toPeriodIndex puts Monthly at 0 and Annually at 1.
 */
enum class SubscriptionPeriodVs { Monthly, Annually }
