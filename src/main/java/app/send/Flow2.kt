/*
 * Conversation state naming a flow by namespace and name; toString prints it as Flow.
 */
package app.send

data class Flow2(val namespace: String, val name: String) : ConversationState2() {
    override fun toString(): String = "Flow(namespace=$namespace, name=$name)"
}
