/*
 * Screen state for a failed request, holding the throwable that ErrorView renders.
 */
package app.livechat.aiassistant

internal data class ErrorState(
    val cause: Throwable,
) : AssistantScreenState() {
    override fun toString(): String = "Error(cause=$cause)"
}
