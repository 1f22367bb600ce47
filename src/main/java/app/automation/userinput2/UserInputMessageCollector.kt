/*
 * Pushes a flow's user-input message into the view model's payload state after converting it with
 * EditFlowUserInputViews.userInputBlock.
 */
package app.automation.userinput2

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel

class UserInputMessageCollector(
    private val presenter: EditFlowUserInputViewModel
) {

    suspend fun collect(message: FlowEntity.Message.UserInput) {
        // Assigning value replaces the previous payload rather than merging with it.
        presenter.payloadState.value = EditFlowUserInputViews.userInputBlock(message)
    }
}
