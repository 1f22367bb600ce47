/*
 * Carries a Long value, logged as-is under the key "sub_id".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class SubIdParam(override val value: Long) : LongParam(value)
