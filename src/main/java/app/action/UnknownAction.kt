/*
 * Push action keeping only a raw type string; its analytics type is always "unknown".
 */
package app.action

data class UnknownAction(
    val type: String
) : PushAction("unknown") {

    override fun toString(): String = "Unknown(type=$type)"
}
