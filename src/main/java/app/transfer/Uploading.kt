/*
 * StartViewType that holds only its url, with no progress or size.
 */
package app.transfer

data class Uploading(override val url: String) : StartViewType()
