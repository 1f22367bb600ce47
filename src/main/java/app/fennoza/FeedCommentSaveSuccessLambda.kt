/*
 * Handles a successful save of a feed-comment trigger. It clears the loading state, then branches
 * on the screen params. Create opens the automation host through a deeplink, carrying a FennoZa
 * trigger built from the saved comment and the saved flow's name and namespace. Edit returns the
 * saved comment to the previous screen.
 */
package app.fennoza

import app.channels.events.BackWithResultAction
import app.channels.events.DeeplinkAction
import app.destinations.DeepLinks
import app.flow.feed.FlowForFennoZa
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams

class FeedCommentSaveSuccessLambda(
    private val state: CommentsTriggerPresenterState,
) {
    /**
     * The result bundles the saved flow (used for name and namespace) with the saved feed comment
     * (used for id, keywords, channel and enabled flag).
     */
    suspend operator fun invoke(result: FlowForFennoZa) {
        val source = result.flow
        val feedComment = result.fennoZa
        // Params are read into a local so the when below can smart-cast it and reach pageId and
        // showSuccessScreen in the Create branch.
        val params = state.params
        state.loading.update(null, false)
        when (params) {
            is CommentsTriggerParams.Create -> state.pageSelection(
                DeeplinkAction(
                    deeplink = DeepLinks.AUTOMATION_HOST,
                    args = AutomationHostParams.Trigger(
                        trigger = TriggerBo.FennoZa(
                            feedComment.id,
                            source.namespace,
                            feedComment.includedKeywords,
                            feedComment.excludedKeywords,
                            feedComment.channelId,
                            feedComment.isEnabled,
                        ),
                        name = source.name,
                        flowNs = source.namespace,
                        pageId = params.pageId,
                        editMode = EditMode.CREATION,
                        resultKey = "result_feed_comment_host_flow",
                        perspective = ScreenName.EditStoryReply,
                        showSuccessScreen = params.showSuccessScreen,
                    ),
                )
            )
            is CommentsTriggerParams.Edit -> state.pageSelection(
                BackWithResultAction(
                    resultKey = "result_feed_comment",
                    data = feedComment,
                )
            )
        }
    }
}
