/*
 * Enumerates the home subscription promo states: NotAvailable, Trial, Subscribe.
 */
package com.evrilin.ui.home.domain

enum class HomeSubscriptionPromoStateBo {
    NotAvailable,
    Trial,
    Subscribe
}
