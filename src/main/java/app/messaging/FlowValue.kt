/*
 * Wraps a FlowShortBo as a message, printed as Flow(value=...).
 */
package app.messaging

data class FlowValue(val value: FlowShortBo) : MessageBase() {
    override fun toString(): String = "Flow(value=$value)"
}
