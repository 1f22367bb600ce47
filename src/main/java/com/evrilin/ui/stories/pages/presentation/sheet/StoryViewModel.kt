/*
 * Drives a story sheet: the view passes its args to setParams, and the init pipeline loads the
 * story for each args and republishes every result into storyResultIntent. That flow maps loading,
 * data and error states into the content LiveData. Page taps and timer completion move the index
 * in pageChangeIntent within the loaded page count, and switch to story-level navigation once the
 * index would leave that range. Most view callbacks also send analytics with the pageId and
 * storyId read back from the last args, so setParams is expected to run before them.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.value
import com.evrilin.ui.stories.pages.trackStoryCloseClick
import com.evrilin.ui.stories.pages.trackStoryHold
import com.evrilin.ui.stories.pages.trackStoryNextClick
import com.evrilin.ui.stories.pages.trackStoryOpened
import com.evrilin.ui.stories.pages.trackStoryPreviousClick
import com.evrilin.ui.stories.pages.trackStoryTimerCompleted
import com.evrilin.ui.stories.pages.domain.LoadStoryUc
import com.evrilin.ui.stories.pages.domain.bo.StoryBo
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import com.evrilin.ui.stories.pages.presentation.StoryNavigationAction
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryViewModel @Inject constructor(
    private val loadStoryUc: LoadStoryUc,
    private val analytics: Analytics,
) : BaseViewModel() {

    // data

    private val _content = MutableLiveData<ContentVs<List<StoryPageBo>>>()
    val content: LiveData<ContentVs<List<StoryPageBo>>> = _content

    // intent

    private val loadStoryIntent = ConflatedSharedFlow<StoryFragmentArgs>()
    /**
     * Index of the shown page, starting at 0; the page methods only store values inside the loaded
     * page range.
     */
    private val pageChangeIntent = MutableStateFlow(0)

    // result

    private val storyResultIntent = ConflatedSharedFlow<ContentBo<StoryBo>>()

    // init

    init {
        // flatMapConcat runs one load at a time: a new args emission is collected only after the
        // previous load flow completes.
        loadStoryIntent.flatMapConcat {
            loadStoryUc(it.pageId.asStringId(), it.storyId)
        }.onEach {
            // Results go through a second flow so the page methods can read the latest one
            // synchronously when counting pages.
            storyResultIntent.tryEmit(it)
        }.launchIn(viewModelScope)

        // Turns each result state into the matching view state for content.
        storyResultIntent
            .onContentData { onStoryData(it) }
            .onContentLoading { onStoryLoading() }
            .onContentError { onStoryError(it) }
            .launchIn(viewModelScope)
    }

    // from view
    fun setParams(params: StoryFragmentArgs) {
        loadStoryIntent.tryEmit(params)
        analytics.trackStoryOpened(params.pageId, params.anchor, params.storyId)
    }

    fun onStoryTimerEnded() {
        analytics.trackStoryTimerCompleted(loadStoryIntent.value.pageId, loadStoryIntent.value.storyId)
        goToNextPage()
    }

    fun onNextPageClick() {
        analytics.trackStoryNextClick(loadStoryIntent.value.pageId, loadStoryIntent.value.storyId)
        goToNextPage()
    }

    fun onPreviousPageClick() {
        analytics.trackStoryPreviousClick(loadStoryIntent.value.pageId, loadStoryIntent.value.storyId)
        val previousPageNumber = pageChangeIntent.value - 1
        // Example: on page 0, previous is -1, which is outside the range, so the sheet moves to
        // the previous story instead.
        val navigationAction = if (previousPageNumber in 0 until storyResultIntent.value.pageCount()) {
            pageChangeIntent.tryEmit(previousPageNumber)
            StoryNavigationAction.GoToPreviousPage
        } else {
            StoryNavigationAction.GoToPreviousStory
        }
        dispatchNavigation(navigationAction)
    }

    fun onCloseClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
        analytics.trackStoryCloseClick(loadStoryIntent.value.pageId, loadStoryIntent.value.storyId)
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> {
                // Retry re-emits the same args, which runs the load pipeline again for the same
                // page and story.
                loadStoryIntent.tryEmit(loadStoryIntent.value)
            }
            else -> {}
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops -> {
                // Only the Oops state opens the support link in a custom tab; other reasons are
                // ignored.
                dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
            }
            else -> {}
        }
    }

    fun onStoryResumed() {
        analytics.trackStoryHold(loadStoryIntent.value.pageId, loadStoryIntent.value.storyId)
    }

    // private

    private fun onStoryData(story: StoryBo) {
        _content.value = ContentVs.Data(story.pages)
    }

    private fun onStoryLoading() {
        _content.value = ContentVs.Loading
    }

    private fun onStoryError(error: Throwable) {
        _content.value = ContentVs.Error(error.toEmptyVs())
    }

    private fun goToNextPage() {
        val nextPageNumber = pageChangeIntent.value + 1
        // Example: with 3 pages and index 2, next is 3, which is not in 0 until 3, so
        // GoToNextStory is dispatched and the index stays 2.
        val navigationAction = if (nextPageNumber in 0 until storyResultIntent.value.pageCount()) {
            pageChangeIntent.tryEmit(nextPageNumber)
            StoryNavigationAction.GoToNextPage
        } else {
            StoryNavigationAction.GoToNextStory
        }
        dispatchNavigation(navigationAction)
    }

    /**
     * Only a data result has pages; loading or error gives 0, so the range is empty and both page
     * methods go to story navigation.
     */
    private fun ContentBo<StoryBo>.pageCount() = valueOrNull?.pages?.size ?: 0
}
