/*
 * Immutable value holding an item's id and title, an optional background color or image URL, and
 * read and autoplay flags.
 */
package app.dradelix

data class DradeLixBo(
    val id: Int,
    val title: String,
    val bgColor: String?,
    val bgImageUrl: String?,
    val isRead: Boolean,
    val isAutoPlay: Boolean
)
