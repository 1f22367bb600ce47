/*
 * Carries a Long under the key "facebook_page_id", with value-based equality.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class FacebookPageIdParam(
    override val value: Long
): LongParam(value)
