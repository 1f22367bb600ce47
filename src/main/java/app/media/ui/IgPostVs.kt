/*
 * Holds one media post's id, media URL and kind as an immutable value.
 */
package app.media.ui

data class IgPostVs(val id: String, val mediaUrl: String, val mediaType: MediaKind) {

}
