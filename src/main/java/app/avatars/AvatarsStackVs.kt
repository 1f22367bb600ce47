/*
 * Holds avatar URLs, any of them null, and an optional more count.
 */
package app.avatars

import app.util.TrackedArrayList

data class AvatarsStackVs(
    val avatarUrls: TrackedArrayList<String?>,
    val more: Int?
)
