/*
 * Sends one of two conversation-scoped requests, picked by kind: kind 0 lists admins through a
 * DtoMapper, and every other value fetches the user location unmapped.
 */
package app.conversation3

import app.mapping.DtoMapper
import app.util6.executeCall
import app.util6.executeCallWithMapper

class SubscriberCallLambda(
    val repository: StoreDependencies,
    val conversationId: String,
    val kind: Int,
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        return when (kind) {
            0 -> store
                .listAdmins(conversationId)
                .executeCallWithMapper(DtoMapper(22))
            else -> store
                .getUserLocation(conversationId)
                .executeCall()
        }
    }
}
