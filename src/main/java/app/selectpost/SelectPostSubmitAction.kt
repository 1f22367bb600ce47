/*
 * Handles the submit step of post selection. It logs a click event for the current selection, then
 * either sends the choice back under params.resultKey or opens the automation rename deeplink with
 * a new feed-comment trigger. Both branches turn the view-state selection into a domain object,
 * and a specific post is looked up among the posts currently loaded in pageFlow. Each failed
 * lookup leaves through a non-local return, so nothing is posted to resultSink in that case.
 */
package app.selectpost

import app.channels.events.BackWithResultAction
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.state.dataOrNull
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.PostSelectionBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.mobile.analytics.generated.InstagramSelectPost
import com.mobile.analytics.generated.CgtTypeParam
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam

internal fun SelectPostViewModel.onSubmit() {
        // selectionFlow.value feeds only the analytics event; both result branches read the first
        // replayCache entry instead.
        val selection = selectionFlow.value
        val pageId = params.pageId

        // The click is tracked only when something is selected; submitting goes on either way.
        if (selection != null) {
            // isEditParam is taken from hasSelection, not from params, and the CGT type follows
            // the three selection cases one to one.
            analytics.track(
                InstagramSelectPost.Next.ClickedEvent(
                    accountIdParam = pageId.toAccountIdParam(),
                    isEditParam = hasSelection.toIsEditParam(),
                    cgtTypeParam = when (selection) {
                        PostSelectionVs.AllPosts -> CgtTypeParam.All
                        PostSelectionVs.NextPost -> CgtTypeParam.Next
                        is PostSelectionVs.SpecificPost -> CgtTypeParam.Specific
                    },
                ),
            )
        }

        // With a resultKey the selection is sent back under that key; without one a new trigger is
        // built and the rename deeplink is opened.
        val resultKey = params.resultKey
        if (resultKey != null) {
            // An empty replay cache leaves selectionBo null, and BackWithResultAction is still
            // posted carrying that null.
            val selectionBo = selectionFlow.replayCache.firstOrNull()?.let { post ->
                when (post) {
                    PostSelectionVs.AllPosts -> PostSelectionBo.AllPosts
                    PostSelectionVs.NextPost -> PostSelectionBo.NextPost
                    is PostSelectionVs.SpecificPost -> {
                        // The return is non-local because let is inline. If the page data is not
                        // loaded, or the selected id is not among its posts, onSubmit ends without
                        // posting anything.
                        val posts = pageFlow.value.dataOrNull() as List<IgPostBo>? ?: return
                        val postBo = posts.firstOrNull { it.id == post.id } ?: return
                        PostSelectionBo.SpecificPost(postBo)
                    }
                }
            }
            resultSink.post(BackWithResultAction(resultKey, selectionBo))
        } else {
            // Unlike the result branch, a missing selection here stops onSubmit through the
            // trailing ?: return.
            val trigger = selectionFlow.replayCache.firstOrNull()?.let {
                when (it) {
                    PostSelectionVs.AllPosts -> FeedCommentTriggerSpec.AllPosts
                    PostSelectionVs.NextPost -> FeedCommentTriggerSpec.NextPost
                    is PostSelectionVs.SpecificPost -> {
                        // This is the same lookup as above. The found post's id, media type, URL,
                        // timestamp and raw data are then copied into FeedComment.PostData.
                        val posts = pageFlow.value.dataOrNull() as List<IgPostBo>? ?: return
                        val postBo = posts.firstOrNull { post -> post.id == it.id } ?: return
                        FeedCommentTriggerSpec.SpecificPost(
                            post = FlowTrigger.FeedComment.PostData(
                                id = postBo.id,
                                mediaType = postBo.mediaType,
                                mediaUrl = postBo.mediaUrl,
                                timestamp = postBo.timestamp,
                                attributes = postBo.rawData,
                            )
                        )
                    }
                }
            } ?: return

            // Opens automationRename in EditMode.CREATION with the page id, a null second argument
            // and the trigger just built.
            resultSink.post(
                action = DeeplinkAction(
                    deeplink = DeeplinkStrings.automationRename,
                    data = EditNorvaTorTriggerParams(
                        params.pageId,
                        null,
                        trigger,
                        EditMode.CREATION,
                        true,
                        false,
                    )
                )
            )
        }
    }
