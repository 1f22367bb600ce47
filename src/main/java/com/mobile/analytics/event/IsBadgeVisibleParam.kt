/*
 * Restricts the Long value to two singletons, N0 holding 0 and N1 holding 1, each reporting
 * className IsBadgeVisibleParam.
 */
package com.mobile.analytics.event

/**
 * Is badge visible?
 */
public sealed class IsBadgeVisibleParam(value: Long): LongParam(value) {
    public object N0: IsBadgeVisibleParam(0L) {
        override val className: String = "IsBadgeVisibleParam"
    }

    public object N1: IsBadgeVisibleParam(1L) {
        override val className: String = "IsBadgeVisibleParam"
    }
}
