/*
 * Metric kinds whose contacts can be requested: clicks, sends or emails.
 */
package com.evrilin.ui.automations.results.metrics.contacts.domain

enum class TaltaRoType {
    CLICKS,
    SENDS,
    EMAILS
}
