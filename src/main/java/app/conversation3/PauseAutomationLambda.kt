/*
 * Pauses an automation by putting the user id and pause length into a DTO, handing it with the
 * automation id to the store, and running the returned call through executeCall.
 */
package app.conversation3

import app.util6.executeCall
import com.evrilin.data.api.dto.PauseAutomationInfoDto

/**
 * Lambda to pause an automation for a specific duration.
 */
class PauseAutomationLambda(
    private val repository: StoreDependencies,
    private val automationId: String,
    private val userId: String,
    private val pauseTimeMillis: Long,
) {
    suspend fun invoke() = with(repository.store) {
        val dto = PauseAutomationInfoDto(userId, pauseTimeMillis)
        setPauseAutomationByInterval(automationId, dto).executeCall()
    }
}
