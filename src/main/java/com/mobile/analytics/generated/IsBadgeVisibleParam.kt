/*
 * Limits the badge flag to two singleton values, 0 and 1, sent as a LongParam with one shared
 * className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

public sealed class IsBadgeVisibleParam(value: Long) : LongParam(value) {
	public object N0 : IsBadgeVisibleParam(0) {
		override val className: String = "IsBadgeVisibleParam"
	}

	public object N1 : IsBadgeVisibleParam(1) {
		override val className: String = "IsBadgeVisibleParam"
	}
}
