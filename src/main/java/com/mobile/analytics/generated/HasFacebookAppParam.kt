/*
 * Sends a Long, not a Boolean, under the key "has_facebook_app".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class HasFacebookAppParam(override val value: Long): LongParam(value) {

}
