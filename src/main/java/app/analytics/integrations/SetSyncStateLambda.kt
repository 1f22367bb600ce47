/*
 * Sets the integration's syncState to Updating and logs the token fetch start when variant is 0.
 * Any other variant resets it to Idle.
 */
package app.analytics.integrations

class SetSyncStateLambda(
    val variant: Int,
    val manager: BrazeIntegration
) {

    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                manager.syncState.value = BrazeIntegration.SyncStatus.Updating
                BrazeIntegration.logger.info("Retrieving Braze JWT token...")
            }
            else -> manager.syncState.value = BrazeIntegration.SyncStatus.Idle
        }
    }
}
