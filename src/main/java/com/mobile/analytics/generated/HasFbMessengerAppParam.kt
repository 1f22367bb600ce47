/*
 * Sends a Long under "has_fb_messenger_app"; each capital letter starts a segment.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class HasFbMessengerAppParam(override val value: Long): LongParam(value) {

}
