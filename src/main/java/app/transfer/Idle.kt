/*
 * StartViewType holding a url and an optional size, null by default.
 */
package app.transfer

data class Idle(override val url: String, val size: Long? = null) : StartViewType()
