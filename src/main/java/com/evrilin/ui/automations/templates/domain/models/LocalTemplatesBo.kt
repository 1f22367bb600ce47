/*
 * Local templates model: WhatsAppKeywords is a stateless singleton, either present or null.
 */
package com.evrilin.ui.automations.templates.domain.models

data class LocalTemplatesBo(
   val whatsAppKeywords: WhatsAppKeywords?,
) {
    object WhatsAppKeywords
}
