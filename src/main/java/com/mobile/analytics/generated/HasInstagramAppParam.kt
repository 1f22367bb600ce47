/*
 * Sends a Long, not a Boolean, under the key "has_instagram_app".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class HasInstagramAppParam(override val value: Long): LongParam(value) {

}
