/*
 * Immutable value that pairs a notification permission status with whether the ask-to-rate banner
 * is visible. Two instances are equal when both fields match.
 */
package app.conversation2;

import app.permission2.PermissionStatus;

public final class BannerState {

	public final PermissionStatus notificationPermissionContext;
	public final boolean isAskToRateBannerVisible;

	public BannerState(PermissionStatus notificationPermissionContext, boolean isAskToRateBannerVisible) {
		this.notificationPermissionContext = notificationPermissionContext;
		this.isAskToRateBannerVisible = isAskToRateBannerVisible;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BannerState)) {
			return false;
		}
		BannerState other = (BannerState) o;
		// The permission status is compared with ==, so equal states must hold the identical
		// status object.
		return this.notificationPermissionContext == other.notificationPermissionContext &&
				this.isAskToRateBannerVisible == other.isAskToRateBannerVisible;
	}

	@Override
	public final int hashCode() {
		// The status must be non-null here. Hashing a state built with a null status throws
		// NullPointerException, even though equals accepts null.
		int result = this.notificationPermissionContext.hashCode();
		result = Boolean.hashCode(this.isAskToRateBannerVisible) + result * 31;
		return result;
	}

	@Override
	public final String toString() {
		return "BannerState(" +
				"notificationPermissionContext=" +
				this.notificationPermissionContext +
				", isAskToRateBannerVisible=" +
				this.isAskToRateBannerVisible +
				")";
	}
}
