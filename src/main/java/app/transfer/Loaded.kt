/*
 * StartViewType pairing a url with a local uri string and an optional size.
 */
package app.transfer

data class Loaded(override val url: String, val localUri: String, val size: Long? = null) : StartViewType()
