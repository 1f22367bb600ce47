/*
 * Request record holding a reason id and optional text.
 */
package app.messaging

data class OtnRequest(
    val reasonId: String,
    val text: String?,
) : ObjectBase()
