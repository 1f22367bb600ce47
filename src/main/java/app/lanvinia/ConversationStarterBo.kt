/*
 * Immutable view of one conversation starter, with a copy helper that changes only the
 * pending-deletion flag.
 */
package app.lanvinia

internal data class ConversationStarterBo(
    val id: Long,
    val caption: String,
    val flowNs: String,
    val triggered: Long,
    val isPendingDeletion: Boolean,
) {
    fun withPendingDeletion(isPendingDeletion: Boolean) = copy(isPendingDeletion = isPendingDeletion)
}
