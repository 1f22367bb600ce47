/*
 * Sends a Long, not a Boolean, under the key "has_image".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class HasImageParam(override val value: Long): LongParam(value) {

}
