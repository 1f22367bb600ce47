/*
 * Handles a finished message image upload. It records an analytics event, then replaces the
 * message item keyed by imageName in the current flow with an AttachmentImageMedia built from the
 * uploaded url and previewUrl. The flow comes from the draft, or from savedFlowState when that
 * yields null. It is written back only when updateMessageData returns non-null.
 */
package app.automation

import com.bumptech.glide.e_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.mobile.analytics.generated.HostScreen

class ImageUploadedLambda(
    val presenter: AutomationHostViewModel,
    val flowId: String,
    val nodeId: String,
    val imageName: String,
) : suspend (AttachmentDto.Image) -> Unit {
    override suspend fun invoke(uploadedImage: AttachmentDto.Image) {
        presenter.analytics.track(
            HostScreen.SendMessageNode.ImageUploadedEvent(
                accountId = presenter.pageId.toAccountIdParam()
            )
        )

        val draft = presenter.draftFlowState

        // Prefer the edited draft; fall back to the saved flow
        val currentState = e_2.n(draft) as FlowEntity?
            ?: presenter.savedFlowState.value as FlowEntity?

        if (currentState != null) {
            val newState = currentState.updateMessageData(
                flowId = flowId,
                nodeId = nodeId,
                itemId = imageName,
            ) {
                // imageName serves both as the item key passed to updateMessageData and as the
                // stored fileName.
                AttachmentImageMedia(
                    url = uploadedImage.url,
                    previewUrl = uploadedImage.previewUrl,
                    fileName = imageName
                )
            }

            if (newState != null) {
                e_2.u(draft, newState)
            }
        }
    }
}
