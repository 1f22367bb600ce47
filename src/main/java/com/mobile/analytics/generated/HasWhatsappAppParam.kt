/*
 * Sends a Long under "has_whatsapp_app"; the lowercase "app" in "Whatsapp" adds no break.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class HasWhatsappAppParam(override val value: Long): LongParam(value) {

}
