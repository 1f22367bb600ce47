/*
 * Applies a fetched Braze token when variant is 0, or logs a warning carrying value for any other
 * variant.
 */
package app.analytics.integrations

import com.braze.Braze

class BrazeTokenUpdateLambda(
    val variant: Int,
    val manager: BrazeIntegration,
    var value: Any?
) {

    suspend fun invokeSuspend() = when (variant) {
        0 -> {
            val token = value as String
            // Only the last four characters of the token are logged.
            BrazeIntegration.logger.info("New Braze token received: *${token.takeLast(4)}")

            val app = manager.application
            val prefs = manager.preferences

            // A new user id switches the Braze user and records that id. A repeated id only
            // refreshes the authentication signature.
            if (prefs.myId != prefs.storage.getString("last_braze_user_id")) {
                Braze.getInstance(app).changeUser(prefs.myId, token)
                prefs.storage.putString("last_braze_user_id", prefs.myId)
                BrazeIntegration.logger.info("Braze user set successfully with token")
            } else {
                Braze.getInstance(app).setSdkAuthenticationSignature(token)
                BrazeIntegration.logger.info("Braze token updated")
            }

            Unit
        }
        else -> BrazeIntegration.logger.warn("Unable to retrieve Braze token, token not updated: $value")
    }
}
