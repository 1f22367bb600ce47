/*
 * Result screen state holding the rewrite action that was requested and the AI-written message it
 * produced.
 */
package app.livechat.aiassistant

import ai.rewrite.RewriteAction

internal data class ResultState(
    val instruction: RewriteAction,
    val aiMessage: String,
) : AssistantScreenState() {
    override fun toString(): String = "Result(instruction=$instruction, aiMessage=$aiMessage)"
}
