/*
 * Lists local automation kinds, with a single WhatsApp keywords entry.
 */
package com.evrilin.ui.automations.common.domain

enum class LocalAutomationType {
    WHATSAPP_KEYWORDS,
}
