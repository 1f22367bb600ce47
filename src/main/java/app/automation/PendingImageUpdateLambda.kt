/*
 * Applies an image change to the flow being edited, starting from the draft that e_2.n gives for
 * draftState, or from savedFlowState.value when that is null. When adding is true, the message
 * data for ownerId and flowId is updated through a ComposableAction built from the image uri and
 * name. When adding is false, the message is set to a Loading PendingImage.
 */
package app.automation

import android.net.Uri
import app.actions.ComposableAction
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.PendingStatus
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class PendingImageUpdateLambda internal constructor(
    private val presenter: AutomationHostViewModel,
    private val adding: Boolean,
    private val ownerId: String,
    private val flowId: String,
    private val imageName: String,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        val draftState = presenter.draftFlowState
        val replaced =
            com.bumptech.glide.e_2.n(draftState) as FlowEntity? ?: presenter.savedFlowState.value
        var added: FlowEntity? = null
        if (adding) {
            if (replaced != null) {
                val callback = com.braze.ui.inappmessage.listeners.a_2(imageUri, imageName)
                added = FlowEntityUpdates.updateMessageData(replaced, ownerId, flowId, imageName, ComposableAction(24, callback))
            }
        } else {
            if (replaced != null) {
                val e = FlowEntity.Message.PendingImage(imageName, imageUri, PendingStatus.Loading)
                added = FlowEntityUpdates.updateMessage(replaced, ownerId, flowId, e)
            }
        }
        // Runs on every path, so null is written when neither state held a flow.
        com.bumptech.glide.e_2.u(draftState, added)
    }
}
