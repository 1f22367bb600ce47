/*
 * Carries a Long value, logged as-is under the key "account_id".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class AccountIdParam(override val value: Long) : LongParam(value)
