/*
 * Serializable banner dismissal record; stableKey may be omitted, defaulting to null.
 */
package com.braze.models

import kotlinx.serialization.Serializable

@Serializable
data class BannerPendingDismissal(val bannerId: String, val stableKey: String? = null, val dismissalTimeMs: Long)
