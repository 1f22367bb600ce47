package app.session

import kotlinx.serialization.Serializable

/**
 * Model for Session Service configuration.
 */
@Serializable
data class SessionConfigs (
    val sessionsEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeSeconds: Long?
)
