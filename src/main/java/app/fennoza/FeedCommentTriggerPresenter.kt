/*
 * Drives post selection for a feed-comment trigger and checks a feed comment's covered area. Each
 * emission on actionFlow reloads the posts into postsState. nextPostIdState holds a namespace from
 * FeedWidgetFlowEmitter for the page, and collectTargets compares it with params.flowNs. A
 * pipeline over postsState, started in init and tied to the given scope, hands loaded posts to
 * OnPostsLoaded. Most selection callbacks record an analytics event, push the choice into
 * resultSink and then navigate back. A specific post is resolved against whatever postsState
 * currently holds.
 */
package app.fennoza

import app.actions.PresetAction
import app.analytics.AnalyticsTracker
import app.automations.AutomationError
import app.automations.FeedWidgetFlowEmitter
import app.automations.InstagramPostsRepository
import app.automations.KeywordEditInput
import app.concurrency.TaskScope
import app.db.ActionCallbacks
import app.db.AllPostsSelection
import app.db.NextPostSelection
import app.db.SpecificPostSelection
import app.fennoza.trigger.PropertyGetterReference
import app.fennoza.trigger.UpdateStateFunctionAlt
import app.flowfilters.FilterFlow
import app.flowhooks.OnEachFlow
import app.messaging.NoContent
import app.pipeline.LoadPostsTransform
import app.results.unwrap
import app.selection.PostSelectionType
import app.streams.SharingPolicies
import app.streams.flowOn
import app.streams.launchIn
import app.streams.stateIn
import app.streams.transformLatest
import com.bumptech.glide.e_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment
import com.evrilin.domain.entity.automation.PostType
import com.evrilin.ui.automations.common.domain.EditMode
import com.mobile.analytics.generated.EditFeedComment
import com.mobile.analytics.generated.SelectedSegmentParam

class FeedCommentTriggerPresenter(
    val params: ScreenParams,
    val proAccess: PropertyGetterReference,
    scope: TaskScope,
    val navigationSink: (Any) -> Unit,
    val resultSink: UpdateStateFunctionAlt,
    input: KeywordEditInput,
    val dataSource: InstagramPostsRepository,
    val analytics: AnalyticsTracker,
) : ActionCallbacks, CommentsTriggerMatcher {

    /**
     * Starts from params, is overwritten by onInput, and is sent again by onDismiss.
     */
    var selectedPostId: String? = params.selectedPostId

    /**
     * onReset emits into this stream, and every emission drives the posts load below.
     */
    val actionFlow = e_2.e(Unit)

    /**
     * The initial value is NoContent, so synchronous reads of postsState before the first load see
     * no posts.
     */
    val postsState = actionFlow
        .transformLatest(LoadPostsTransform(1, this, null))
        .stateIn(scope, SharingPolicies.DEFAULT, NoContent)

    val nextPostIdState = FeedCommentFlow(FeedWidgetFlowEmitter(input, params.pageId, null))
        .flowOn(input.options)
        .stateIn(scope, SharingPolicies.DEFAULT, NoContent)

    init {
        // Launched in the presenter's scope, so this collection lasts as long as that scope.
        OnEachFlow(FilterFlow(FeedCommentFlow(postsState, 0), 10), OnPostsLoaded(this, null), 17)
            .launchIn(scope)
    }

    override fun onReset() {
        actionFlow.tryEmit(Unit)
    }

    /**
     * The text is treated as a post id. It is stored first, so a later onDismiss resends the same
     * id. Unlike the other callbacks, this one records no analytics event.
     */
    override fun onInput(text: String) {
        selectedPostId = text

        sendSelectedPost(text)
        navigateBack()
    }

    /**
     * The selection is recorded as a specific post with no id, and the last stored id is sent
     * again.
     */
    override fun onDismiss() {
        trackSelection(SpecificPostSelection(null))

        sendSelectedPost(selectedPostId)
        navigateBack()
    }

    /**
     * Choosing all posts or the next post sends a PresetAction to resultSink instead of post data.
     */
    override fun onRetry() {
        trackSelection(AllPostsSelection)

        resultSink.invoke(PresetAction(10))
        navigateBack()
    }

    override fun onCancel() {
        trackSelection(NextPostSelection)

        resultSink.invoke(PresetAction(11))
        navigateBack()
    }

    /**
     * Returns true when the covered areas differ, or when c1 has post data unequal to c2's. For
     * example, two SPECIFIC_POST comments where c1.postData is null give false.
     */
    override fun isSameComment(c1: FeedComment, c2: FeedComment): Boolean {
        if (c1.coveredArea != c2.coveredArea) return true
        return c1.postData != null && c1.postData != c2.postData
    }

    /**
     * Without pro, ALL_POSTS or NEXT_POST each add their pro error. With pro, NEXT_POST adds
     * NextPostAlreadyAutomated only when the current next-post namespace is non-null and differs
     * from params.flowNs. For example, "a" against "b" adds the error, and "a" against "a" adds
     * nothing. SPECIFIC_POST without post data adds PostNotSelected whether or not the user has
     * pro.
     */
    override fun collectTargets(comment: FeedComment): Set<AutomationError> {
        return buildSet {
            if (comment.coveredArea == PostType.SPECIFIC_POST && comment.postData == null) {
                add(AutomationError.PostNotSelected)
            }

            if (proAccess.get()) {
                if (comment.coveredArea == PostType.NEXT_POST) {
                    val nextAutomationNs = nextPostIdState.flow.value.unwrap()
                    if (nextAutomationNs != null && nextAutomationNs != params.flowNs) {
                        add(AutomationError.NextPostAlreadyAutomated)
                    }
                }
            } else {
                if (comment.coveredArea == PostType.ALL_POSTS) {
                    add(AutomationError.AllPostsProRequired)
                }
                if (comment.coveredArea == PostType.NEXT_POST) {
                    add(AutomationError.NextPostProRequired)
                }
            }
        }
    }

    fun sendSelectedPost(id: String?) {
        // Reads the current state value without waiting for a load.
        val source = postsState.flow.value.unwrap()
        val result = source?.find { it.id == id }
        val postData = result?.let {
            FeedComment.PostData(
                it.id,
                it.mediaType,
                it.mediaUrl,
                it.timestamp,
                it.rawData,
            )
        }
        // If the posts are not loaded, the id is null or no post matches, a null post data update
        // is still sent.
        resultSink.invoke(PostDataUpdate(postData, 0))
    }

    fun navigateBack() {
        navigationSink(PresetAction(9))
    }

    fun trackSelection(type: PostSelectionType) {
        val accountId = params.pageId.toAccountIdParam()
        // The edit flag is true only for EditMode.EDIT.
        val isEdit = (params.editMode == EditMode.EDIT).toIsEditParam()
        val selectedSegment = when (type) {
            AllPostsSelection -> SelectedSegmentParam.All_posts
            NextPostSelection -> SelectedSegmentParam.Next_post
            is SpecificPostSelection -> SelectedSegmentParam.Specific_post
        }

        val event = EditFeedComment.SelectPost.ClickedEvent(
            accountId,
            selectedSegment,
            isEdit,
        )
        analytics.track(event)
    }
}
