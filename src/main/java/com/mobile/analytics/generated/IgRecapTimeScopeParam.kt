/*
 * Limits the time scope to two singleton objects. Each passes its string to StringParam and
 * reports the same className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class IgRecapTimeScopeParam(value: String) : StringParam(value) {
	public object Last_7_days : IgRecapTimeScopeParam("last_7_days") {
		override val className: String = "IgRecapTimeScopeParam"
	}

	public object Yesterday : IgRecapTimeScopeParam("yesterday") {
		override val className: String = "IgRecapTimeScopeParam"
	}
}
