/*
 * Screen state for the assistant, made of the original message and the current step. withStep
 * returns a copy that changes only the step and keeps originalMessage.
 */
package app.livechat.aiassistant

data class AssistantScreenState(
    val originalMessage: String,
    val step: ComposableUtils,
){

    fun withStep(step: ComposableUtils): AssistantScreenState {
        return this.copy(
            step = step,
        )
    }

    override fun toString(): String =
        "LivechatAiAssistantScreenVs(originalMessage=$originalMessage, step=$step)"

}
