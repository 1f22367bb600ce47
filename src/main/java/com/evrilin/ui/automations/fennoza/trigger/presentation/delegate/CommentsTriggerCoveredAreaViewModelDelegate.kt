/*
 * Edits which posts a feed-comment trigger covers: all posts, the next post, or one specific post.
 * It loads the page's posts and any active next-post automation as eager state flows in the given
 * scope. When posts first arrive, it picks a default post. Every user choice goes back through the
 * updateTrigger callback, and covered-area validation errors are cleared afterwards.
 * lastSelectedPostId is shared by the init block and the click handlers, so switching back to a
 * specific post restores the last chosen one. validate and isChanged read only the trigger values
 * passed to them, plus the loaded flows.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType.ALL_POSTS
import com.evrilin.domain.entity.automation.PostType.NEXT_POST
import com.evrilin.domain.entity.automation.PostType.SPECIFIC_POST
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.domain.toPostData
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaCallbacks
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs.Selection
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerPostSelectionClicked
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

/**
 * The delegate holds neither the trigger nor the error set itself. updateTrigger and
 * updateValidationResult take transform functions that the caller applies to its own state, so
 * each change is made against the caller's current value.
 */
class CommentsTriggerCoveredAreaViewModelDelegate @AssistedInject constructor(
    @Assisted private val params: Params,
    @Assisted private val isPro: () -> Boolean,
    @Assisted private val viewModelScope: CoroutineScope,
    @Assisted private val updateValidationResult: ((Set<ValidationError>) -> Set<ValidationError>) -> Unit,
    @Assisted private val updateTrigger: ((FlowTrigger.FeedComment) -> FlowTrigger.FeedComment) -> Unit,
    private val loadLastActiveFeedCommentWithNextPostUC: LoadLastActiveFeedCommentWithNextPostUC,
    private val loadIgPostsUC: LoadIgPostsUC,
    private val analytics: Analytics,
) : CoveredAreaCallbacks, CommentsTriggerValidator {

    data class Params(
        val pageId: Page.Id,
        val editMode: EditMode,
        val flowNs: String?,
        val selectedPostId: String?,
    )

    @AssistedFactory
    interface Factory {
        fun create(
            params: Params,
            isPro: () -> Boolean,
            viewModelScope: CoroutineScope,
            updateValidationResult: ((Set<ValidationError>) -> Set<ValidationError>) -> Unit,
            updateTrigger: ((FlowTrigger.FeedComment) -> FlowTrigger.FeedComment) -> Unit,
        ): CommentsTriggerCoveredAreaViewModelDelegate
    }

    /**
     * Starts as the id from params. It is replaced once when the first post list loads, and again
     * on each onPostSelected, so onSpecificPostClick can restore that choice.
     */
    private var lastSelectedPostId = params.selectedPostId

    /**
     * Starts holding Unit, so posts begins loading at once without a separate trigger.
     */
    private val loadPostsIntent = ConflatedSharedFlow(Unit)
    /**
     * flatMapLatest cancels an unfinished load when a retry emits, and each load is given
     * params.selectedPostId rather than lastSelectedPostId.
     */
    val posts: StateFlow<ContentBo<List<IgPostBo>>> = loadPostsIntent
        .flatMapLatest { loadIgPostsUC(params.pageId, params.selectedPostId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContentBo.Loading)

    val activeNextPostAutomationNs: StateFlow<ContentBo<String?>> =
        loadLastActiveFeedCommentWithNextPostUC(params.pageId)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ContentBo.Loading)

    init { // set selectedPostId as default if exists. else set first available post
        // Only the first Data emission is used, so later reloads never change the selection. For
        // example, with selectedPostId "b" and posts [a, b], "b" is kept. If "b" is absent, "a" is
        // chosen. With an empty list the id becomes null and the trigger is left as it is.
        posts
            .filterIsInstance<ContentBo.Data<List<IgPostBo>>>()
            .take(1)
            .onEach { postsContent ->
                val idToSelect = if (postsContent.value.any { it.id == lastSelectedPostId }) {
                    lastSelectedPostId
                } else {
                    postsContent.value.firstOrNull()?.id
                }
                lastSelectedPostId = idToSelect

                val postToSelect = postsContent.value
                    .find { it.id == idToSelect }
                    ?.toPostData()

                if (postToSelect != null) {
                    // The post data is filled in only when the trigger already covers a specific
                    // post, so loading posts never switches an area the trigger already holds.
                    updateTrigger { trigger ->
                        if (trigger.coveredArea == SPECIFIC_POST) {
                            trigger.copy(postData = postToSelect)
                        } else {
                            trigger
                        }
                    }
                    resetValidation()
                }
            }.launchIn(viewModelScope)
    }

    override fun onAnyPostClick() {
        trackPostSelectionClicked(Selection.AnyPost)
        // postData is cleared because only the specific-post area uses it.
        updateTrigger { it.copy(postData = null, coveredArea = FlowTrigger.FeedComment.CoveredArea.ALL_POSTS) }
        resetValidation()
    }

    override fun onNextPostClick() {
        trackPostSelectionClicked(Selection.NextPost)
        updateTrigger { it.copy(postData = null, coveredArea = FlowTrigger.FeedComment.CoveredArea.NEXT_POST) }
        resetValidation()
    }

    override fun onSpecificPostClick() {
        trackPostSelectionClicked(Selection.SpecificPost())
        // If the posts are still loading, failed, or lack that id, postData becomes null, and
        // validate then reports PostNotSelected.
        selectSpecificPost(lastSelectedPostId)
        resetValidation()
    }

    override fun onPostSelected(postId: String) {
        lastSelectedPostId = postId
        selectSpecificPost(postId)
        resetValidation()
    }

    private fun selectSpecificPost(postId: String?) {
        val specificPost = posts.value.getValueOrNull()
            ?.find { it.id == postId }
            ?.toPostData()
        updateTrigger { it.copy(postData = specificPost, coveredArea = SPECIFIC_POST) }
    }

    private fun trackPostSelectionClicked(selection: Selection) {
        analytics.trackCommentsTriggerPostSelectionClicked(
            pageId = params.pageId,
            isEdit = params.editMode == EditMode.EDIT,
            selection = selection,
        )
    }

    override fun onPostListRetryClick() {
        // With one conflated value, tryEmit does not fail for lack of buffer space, so a retry is
        // not dropped.
        loadPostsIntent.tryEmit(Unit)
    }

    private fun resetValidation() {
        // Runs after every covered-area change, so errors from the last validate run disappear
        // until the caller validates again.
        updateValidationResult { it - CoveredAreaError.All }
    }

    /**
     * Pro users get NEXT_POST rejected only when a different flow already automates the next post.
     * Non-pro users get ALL_POSTS and NEXT_POST rejected. SPECIFIC_POST without post data fails
     * for both.
     */
    override fun validate(trigger: FlowTrigger.FeedComment): Set<ValidationError> = buildSet {
        if (trigger.coveredArea == SPECIFIC_POST && trigger.postData == null) {
            add(CoveredAreaError.PostNotSelected)
        }

        if (isPro()) {
            if (trigger.coveredArea == NEXT_POST) {
                // While the lookup is loading or has failed, this gives null, so no conflict error
                // is added.
                val someActiveNextPostNs = activeNextPostAutomationNs.value.getValueOrNull()
                // A flowNs equal to this flow's own means the flow is being edited, which is not a
                // conflict.
                if (someActiveNextPostNs != null && someActiveNextPostNs != params.flowNs) {
                    add(CoveredAreaError.NextPostAlreadyAutomated)
                }
            }
        } else {
            if (trigger.coveredArea == ALL_POSTS) {
                add(CoveredAreaError.AllPostsProRequired)
            }
            if (trigger.coveredArea == NEXT_POST) {
                add(CoveredAreaError.NextPostProRequired)
            }
        }
    }

    override fun isChanged(
        initial: FlowTrigger.FeedComment,
        updated: FlowTrigger.FeedComment,
    ): Boolean {
        if (initial.coveredArea != updated.coveredArea) return true
        // A post change counts only if the initial trigger had a post. For example, SPECIFIC_POST
        // with null data changed to SPECIFIC_POST with post "a" returns false.
        if (initial.postData != null && initial.postData != updated.postData) return true

        return false
    }
}
