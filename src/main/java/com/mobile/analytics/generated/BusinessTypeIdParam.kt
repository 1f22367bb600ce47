/*
 * Wraps one string as a StringParam with data-class value equality.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class BusinessTypeIdParam constructor(override val value: String) : StringParam(value)
