/*
 * Billing cycle of a plan, either monthly or yearly, carried by ManageSubscriptionPlanVs.
 */
package com.evrilin.ui.settings.purchases.presentation

enum class BillingPeriodVs { Monthly, Yearly }
