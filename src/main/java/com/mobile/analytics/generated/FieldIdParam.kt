/*
 * Carries a Long value, logged as-is under the key "field_id".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class FieldIdParam(
    override val value: Long
): LongParam(value)
