/*
 * Manages the "comment contains" keyword choice for a feed-comment trigger: a selection between
 * any word and specific words, plus a keyword list shared with the caller and changed in place.
 * Each UI callback logs analytics, updates the selection or the list, then calls
 * updateTriggerKeywords. That method pushes the resulting keywords into the trigger through
 * updateTrigger and clears the empty-keywords error through updateValidationResult. The owner
 * calls validate and isChanged before saving to check this state.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.base.domain.CommentContainsError
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsCallbacks
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerKeywordAddClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerKeywordRemoveClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerKeywordsSelectionClicked
import com.mobile.analytics.Analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both update callbacks take a transform of the current value rather than a new value, so this
 * delegate only edits its own part of the trigger and the error set.
 */
class CommentsTriggerCommentContainsViewModelDelegate @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val editMode: EditMode,
    @Assisted private val includedKeywords: MutableList<String>,
    @Assisted private val updateValidationResult: (((Set<ValidationError>) -> Set<ValidationError>) -> Unit),
    @Assisted private val updateTrigger: (((FlowTrigger.FeedComment) -> FlowTrigger.FeedComment) -> Unit),
    private val analytics: Analytics
) : CommentContainsCallbacks, CommentsTriggerValidator {

    // An existing trigger without keywords reacts to any word; otherwise specific words are selected.
    private val initialSelection: CommentContainsVs.Selection = if (editMode != EditMode.CREATION && includedKeywords.isEmpty()) {
        CommentContainsVs.Selection.AnyWord
    } else {
        CommentContainsVs.Selection.SpecificWords
    }
    /**
     * Holds the live choice that updateTriggerKeywords, validate and isChanged read; getSelection
     * returns this same flow.
     */
    internal val selection = MutableStateFlow(initialSelection)

    fun getSelection() = selection

    override fun onAnyWordClick() {
        trackKeywordsSelectionClicked(CommentContainsVs.Selection.AnyWord)
        selection.value = CommentContainsVs.Selection.AnyWord
        updateTriggerKeywords()
    }

    override fun onSpecificWordsClick() {
        trackKeywordsSelectionClicked(CommentContainsVs.Selection.SpecificWords)
        selection.value = CommentContainsVs.Selection.SpecificWords
        updateTriggerKeywords()
    }

    /**
     * Removing before inserting at index 0 moves an existing keyword to the front instead of
     * adding it twice, e.g. [a, b] with b added becomes [b, a].
     */
    override fun onSpecificWordAddClick(keyword: String) {
        analytics.trackCommentsTriggerKeywordAddClicked(pageId, editMode == EditMode.EDIT)
        includedKeywords.remove(keyword)
        includedKeywords.add(0, keyword)
        updateTriggerKeywords()
    }

    override fun onSpecificWordDeleteClick(keyword: String) {
        analytics.trackCommentsTriggerKeywordRemoveClicked(pageId, editMode == EditMode.EDIT)
        includedKeywords.remove(keyword)
        updateTriggerKeywords()
    }

    /**
     * With AnyWord the trigger gets an empty list, but includedKeywords keeps its entries, so
     * switching back to SpecificWords restores them.
     */
    private fun updateTriggerKeywords() {
        val keywords = when (selection.value) {
            CommentContainsVs.Selection.AnyWord -> emptyList()
            CommentContainsVs.Selection.SpecificWords -> includedKeywords.toList()
        }

        updateTrigger {
            it.copy(includedKeywords = keywords)
        }

        // Every edit clears this error; only validate can raise it again.
        updateValidationResult {
            it - CommentContainsError.EmptyKeywords
        }
    }

    private fun trackKeywordsSelectionClicked(selection: CommentContainsVs.Selection) {
        val isEdit = editMode == EditMode.EDIT
        analytics.trackCommentsTriggerKeywordsSelectionClicked(pageId, isEdit, selection)
    }

    override fun validate(trigger: FlowTrigger.FeedComment): Set<ValidationError> {
        return buildSet {
            // AnyWord never produces an error, because an empty list is its expected state.
            if (selection.value == CommentContainsVs.Selection.SpecificWords && includedKeywords.isEmpty()) {
                add(CommentContainsError.EmptyKeywords)
            }
        }
    }

    /**
     * For a new trigger with no keywords, choosing AnyWord leaves both keyword lists empty, so
     * only the selection comparison reports the change.
     */
    override fun isChanged(initial: FlowTrigger.FeedComment, updated: FlowTrigger.FeedComment): Boolean {
        if (initial.includedKeywords != updated.includedKeywords) {
            return true
        }

        return initialSelection != selection.value
    }

    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            editMode: EditMode,
            includedKeywords: MutableList<String>,
            updateValidationResult: (((Set<ValidationError>) -> Set<ValidationError>) -> Unit),
            updateTrigger: (((FlowTrigger.FeedComment) -> FlowTrigger.FeedComment) -> Unit)
        ): CommentsTriggerCommentContainsViewModelDelegate
    }
}
