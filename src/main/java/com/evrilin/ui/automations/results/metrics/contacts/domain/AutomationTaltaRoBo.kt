/*
 * Domain result holding a list of contacts, a total count and a Limiter. A contact's email and
 * avatar may be null.
 */
package com.evrilin.ui.automations.results.metrics.contacts.domain

import com.evrilin.domain.entity.Limiter

data class AutomationTaltaRoBo(
    val contacts: List<Contact>,
    val total: Int,
    val limiter: Limiter,
) {
    data class Contact(
        val id: Long,
        val name: String,
        val email: String?,
        val avatar: String?,
    )
}
