/*
 * Holds the keyword list and the match mode of a feed-comment trigger editor, and tracks an
 * analytics event for user actions. Each change ends in publishState, which passes a
 * KeywordsMapper to the updater and then sends UpdatedUi to the renderer. The keywords list is
 * edited in place, so it is the same ArrayList the caller passed in. The mode chosen at
 * construction is kept unchanged, and later modes are compared against it.
 */
package app.fennoza

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.mobile.analytics.generated.EditFeedComment
import com.mobile.analytics.generated.SelectedSegmentParam
import events.ScreenEvent
import app.keywords2.KeywordActions
import app.keywords2.MatchMode
import kotlinx.coroutines.flow.MutableStateFlow
import app.coroutine.ScreenEventHandler
import tracking.AnalyticsTracker
import app.fennoza.trigger.UpdateStateFunction
import app.automations.KeywordsEmptyState

internal class FeedCommentKeywordsPresenter(
    private val pageId: Page.Id,
    private val editMode: EditMode,
    private val keywords: ArrayList<String>,
    private val renderer: ScreenEventHandler,
    private val updater: UpdateStateFunction,
    private val analytics: AnalyticsTracker,
) : KeywordActions, CommentsTriggerMatcher {

    /**
     * Creation, or any mode with existing keywords, starts on SpecificWords; only a non-creation
     * mode with an empty list starts on AnyWord.
     */
    private val segment = if (editMode == EditMode.CREATION || keywords.isNotEmpty()) {
        MatchMode.SpecificWords
    } else {
        MatchMode.AnyWord
    }

    /**
     * Current mode; the segment field keeps the starting value for comparison.
     */
    private val segmentState = MutableStateFlow(segment)

    override fun clearKeywords() {
        // Switching to AnyWord keeps the list itself, and publishState sends an empty list
        // instead, so dismiss can bring the same keywords back.
        val segment = MatchMode.AnyWord
        triggerSegmentSelected(segment)
        segmentState.value = segment
        publishState()
    }

    override fun addKeyword(keyword: String) {
        analytics.track(
            EditFeedComment.IncludeKeywordAdd.ClickedEvent(
                accountIdParam = pageId.toAccountIdParam(),
                isEditParam = (editMode == EditMode.EDIT).toIsEditParam(),
            ),
        )
        // Removing before inserting at the front moves a repeated keyword rather than duplicating
        // it: [a, b] plus b gives [b, a].
        keywords.remove(keyword)
        keywords.add(0, keyword)
        publishState()
    }

    // True when the keywords or the selected segment differ from the initial ones.
    override fun isSameComment(
        a: FlowTrigger.FeedComment,
        b: FlowTrigger.FeedComment,
    ): Boolean {
        // List comparison is order-sensitive, so moving a keyword to the front counts as a
        // difference.
        return a.includedKeywords != b.includedKeywords || segment != segmentState.value
    }

    override fun collectTargets(trigger: FlowTrigger.FeedComment): Set<KeywordsEmptyState> {
        return buildSet {
            // Reads the presenter's own list, not the trigger's, and reports empty only while
            // specific words are expected.
            if (segmentState.value == MatchMode.SpecificWords && keywords.isEmpty()) {
                add(KeywordsEmptyState.EmptyKeywords)
            }
        }
    }

    override fun dismiss() {
        // Returning to SpecificWords makes the list kept in memory visible again on the next
        // publish.
        val segment = MatchMode.SpecificWords
        triggerSegmentSelected(segment)
        segmentState.value = segment
        publishState()
    }

    fun triggerSegmentSelected(segment: MatchMode) {
        val sentSegment = when (segment) {
            MatchMode.AnyWord -> SelectedSegmentParam.Any_words
            MatchMode.SpecificWords -> SelectedSegmentParam.Specific_word
        }
        analytics.track(
            EditFeedComment.SelectKeyword.ClickedEvent(
                accountIdParam = pageId.toAccountIdParam(),
                isEditParam = (editMode == EditMode.EDIT).toIsEditParam(),
                selectedSegmentParam = sentSegment,
            ),
        )
    }

    override fun removeKeyword(keyword: String) {
        analytics.track(
            EditFeedComment.IncludeKeywordDelete.ClickedEvent(
                accountIdParam = pageId.toAccountIdParam(),
                isEditParam = (editMode == EditMode.EDIT).toIsEditParam(),
            ),
        )
        // Removing a keyword that is not present leaves the list unchanged, but the event is still
        // tracked and the state republished.
        keywords.remove(keyword)
        publishState()
    }

    fun publishState() {
        val kw = when (segmentState.value) {
            MatchMode.AnyWord -> emptyList()
            // toList copies the list, so the mapper does not see later in-place edits.
            MatchMode.SpecificWords -> keywords.toList()
        }
        updater.invoke(KeywordsMapper(kw))
        renderer.invoke(ScreenEvent.UpdatedUi)
    }
}
