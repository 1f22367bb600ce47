/*
 * Handles a Graph response in one of three ways chosen by kind. Kind 0 takes payload as a list of
 * error logs and, on a successful reply, passes each file name to z3_2.r. Kind 1 copies token
 * fields from the reply's JSON into a TokenInfo. Any other kind passes a single GrantRequest's
 * grant id to z3_2.r after the same success check.
 */
package app.errorlog

import com.google.android.gms.internal.measurement.z3_2
import grant.GrantRequest
import graph.GraphResponse
import graph.GraphResponseCallback
import graph.TokenInfo
import org.json.JSONException

class GraphCallbackHandler(val payload: Any, val kind: Int) : GraphResponseCallback {

    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                val errorLogFiles = payload as ArrayList<ErrorLog>
                try {
                    if (response.error == null) {
                        val json = response.json
                        if (json != null) {
                            // getBoolean throws when success is missing or not boolean; the catch
                            // below swallows it, so no file name is passed on.
                            if (json.getBoolean("success")) {
                                errorLogFiles.forEach { z3_2.r(it.fileName) }
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            1 -> {
                val tokenInfo = payload as TokenInfo
                val json = response.json
                if (json != null) {
                    // The opt getters never throw, so each non-null reply overwrites every field,
                    // using defaults for absent keys; graph_domain falls back to null.
                    tokenInfo.accessToken = json.optString("access_token")
                    tokenInfo.expiresAt = json.optInt("expires_at")
                    tokenInfo.expiresIn = json.optInt("expires_in")
                    tokenInfo.dataAccessExpirationTime = json.optLong("data_access_expiration_time")
                    tokenInfo.graphDomain = json.optString("graph_domain", null)
                }
            }
            else -> {
                val grantRequest = payload as GrantRequest
                try {
                    if (response.error == null) {
                        val json = response.json
                        if (json != null) {
                            if (json.getBoolean("success")) {
                                z3_2.r(grantRequest.grantId)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
