/*
 * Wraps a Boolean flag as a BooleanParam, sent under the key "is_from_toast".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

public data class IsFromToastParam(override val value: Boolean): BooleanParam(value)
