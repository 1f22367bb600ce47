/*
 * Two singleton Long parameter values, 0 and 1, each tagging itself with the parent class name.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

sealed class OtherOptionsEnabledParam (value: Long) : LongParam(value) {

    object N0 : OtherOptionsEnabledParam(0) { override val className = "OtherOptionsEnabledParam" }

    object N1 : OtherOptionsEnabledParam(1) { override val className = "OtherOptionsEnabledParam" }

}
