/*
 * Event holding a flow name and an optional client id, built on BooleanBase with false.
 */
package app.messaging

data class FlowSend(
    val name: String,
    val clientId: String?,
) : BooleanBase(false) {
    override fun toString() = "FlowSend(name=$name, clientId=$clientId)"
}
