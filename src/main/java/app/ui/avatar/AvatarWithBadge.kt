/*
 * Holds view state for AvatarWithBadge; a null badge draws the avatar alone.
 */
package app.ui.avatar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class AvatarWithBadgeVs(val url: String, @DrawableRes val badge: Int?)
