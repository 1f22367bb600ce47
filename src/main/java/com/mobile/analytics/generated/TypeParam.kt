/*
 * Carries a String value, logged unchanged under the key "type".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class TypeParam(
    override val value: String
) : StringParam(value)
