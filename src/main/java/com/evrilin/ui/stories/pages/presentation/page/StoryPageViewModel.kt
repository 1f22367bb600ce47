/*
 * Turns story page start params into the list of layers the page shows, or into an error state for
 * an unsupported page, and routes the page's clicks to navigation. setParams pushes params into a
 * shared flow that init collects in viewModelScope, and each emission rebuilds content. A button
 * click reads the same stored params for analytics and then opens the payload as a URL.
 */
package com.evrilin.ui.stories.pages.presentation.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.value
import com.evrilin.ui.stories.pages.trackStoryActionClick
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryPageLayerVs
import com.mobile.analytics.Analytics
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class StoryPageViewModel @Inject constructor(
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Holds either the mapped layers or the error view state. It is set through value, which
     * LiveData allows only on the main thread, where the viewModelScope collector runs.
     */
    private val _content = MutableLiveData<ContentVs<List<StoryPageLayerVs>>>()
    val content: LiveData<ContentVs<List<StoryPageLayerVs>>> = _content

    /**
     * Keeps the params given to setParams, and onButtonClick reads pageId and storyId back from
     * it, so a click assumes setParams has already run.
     */
    private val storyArgsIntent: MutableSharedFlow<StoryPageStartParams> = ConflatedSharedFlow()

    init {
        storyArgsIntent.onEach { onStoryData(it.page) }.launchIn(viewModelScope)
    }

    fun setParams(params: StoryPageStartParams) {
        // tryEmit does not suspend, so the fragment can call this without a coroutine.
        storyArgsIntent.tryEmit(params)
    }

    fun onEmptyViewButtonClicked(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Unsupported -> {
                // Only the Unsupported reason acts: it opens a link from a string resource in the
                // browser.
                val href = R.string.href_play_market_evrilin.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Browser(href))
            }

            else -> Unit
        }
    }

    fun onEmptyViewSmallButtonClicked() {}

    fun onButtonClick(payload: String) {
        val pageId = storyArgsIntent.value.pageId
        val storyId = storyArgsIntent.value.storyId

        // The click is tracked with the stored ids, and then the payload string opens in a custom
        // tab as a URL.
        analytics.trackStoryActionClick(pageId, storyId)

        val urlValue = payload.toTextValueChars()
        dispatchNavigation(GlobalNavigationAction.CustomTab(urlValue))
    }

    private fun onStoryData(page: StoryPageBo) {
        // isSupported picks the branch. For example, three layers with one null give Data holding
        // two layer states. An unsupported page gives Error, whose Unsupported payload later
        // reaches onEmptyViewButtonClicked.
        _content.value = if (page.isSupported) {
            ContentVs.Data(page.layers.mapNotNull { it?.toVs() })
        } else {
            ContentVs.Error(
                EmptyVs(
                    payload = EmptyVsReason.Unsupported,
                    icon = com.evrilin.design.R.drawable.img_search_no_results.toImageValue(),
                    title = R.string.empty_view_unsupported_story_title.toTextValueResource(),
                    subtitle = R.string.empty_view_unsupported_story_subtitle.toTextValueResource(),
                    buttonText = R.string.empty_view_unsupported_story_action.toTextValueResource(),
                )
            )
        }
    }

}
