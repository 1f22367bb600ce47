/*
 * Event value carrying the placement ID of a dismissed banner.
 */
package com.braze.events

data class BannerDismissedEvent(val placementId: String)
