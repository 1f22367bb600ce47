/*
 * Handles a failed story-reply image upload. It records an error analytics event for the page. It
 * then rewrites the story reply item keyed by imageName in the current flow: the item keeps the
 * local imageUri, has no remote URLs and is marked as an upload error.
 */
package app.automation

import android.net.Uri
import com.bumptech.glide.e_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.mobile.analytics.generated.HostScreen

class ImageUploadErrorLambda(
    val presenter: AutomationHostViewModel,
    val flowId: String,
    val nodeId: String,
    val imageName: String,
    val imageUri: Uri,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(failure: Throwable) {
        presenter.analytics.track(
            HostScreen.SendMessageNode.ImageUpload.ErrorEvent(
                accountIdParam = presenter.pageId.toAccountIdParam()
            )
        )

        val draft = presenter.draftFlowState

        // Prefer the edited draft; fall back to the saved flow
        val currentState = e_2.n(draft) as FlowEntity?
            ?: presenter.savedFlowState.value as FlowEntity?

        if (currentState != null) {
            val newState = currentState.updateStoryReply(
                flowId = flowId,
                nodeId = nodeId,
                itemId = imageName,
            ) {
                StoryReplyState(
                    isImageUploading = false,
                    image = StoryReplyImage(
                        imageName = imageName,
                        imageUri = imageUri,
                        imageUrl = null,
                        imagePreviewUrl = null,
                        isUploadError = true,
                    )
                )
            }

            // A null result from updateStoryReply leaves everything as it was. Only a non-null
            // flow is passed to e_2.u together with the draft.
            if (newState != null) {
                e_2.u(draft, newState)
            }
        }
    }
}
