package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * 1 is the only value this param can take, since there is no other object.
 */
sealed class OtherOptionsEnabledParam (value: Long) : LongParam(value) {

    object N1 : OtherOptionsEnabledParam(1) { override val className = "OtherOptionsEnabledParam" }

}
