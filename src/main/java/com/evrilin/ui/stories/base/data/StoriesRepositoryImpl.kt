/*
 * Loads story previews for one page at a time and keeps them in a single cached state that every
 * preview observer reads. Calls to getStoryPreviews or observeOnboardingStory push the page id
 * into an intent flow. A collector started in init on appScope turns each intent into an API load
 * and stores the outcome in lastLoadedStories. The public flows narrow that cache to the requested
 * page, and markOnboardingStoryAsRead edits the cache so observers see the read flag. getStory
 * fetches a single story directly and does not use the cache.
 */
package com.evrilin.ui.stories.base.data

import com.evrilin.data.api.service.rest.StoryApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.ex.executeAsResult
import com.evrilin.kotlin.ex.setInnerValue
import com.evrilin.ui.stories.base.domain.StoriesRepository
import com.evrilin.ui.stories.pages.domain.bo.StoryBo
import com.evrilin.ui.stories.pages.domain.bo.toBo
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import com.evrilin.ui.stories.previews.domain.bo.StoryPreviewsBo
import com.evrilin.ui.stories.previews.domain.bo.toBo
import com.evrilin.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext
import javax.inject.Inject

class StoriesRepositoryImpl @Inject constructor(
    private val api: StoryApi,
    private val appScope: CoroutineScope,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher
) : StoriesRepository {

    /**
     * The initial value is null, which the init pipeline filters out, so no load runs until a page
     * is requested.
     */
    private var loadStoriesIntent = MutableStateFlow(IndexedValue<Page.Id?>(0, null))

    /**
     * Holds only the latest load, whichever page it belongs to, and starts as Loading.
     */
    private var lastLoadedStories = MutableStateFlow<ContentBo<StoryPreviewsBo>>(ContentBo.Loading)

    init {
        // flatMapConcat runs loads one after another, so a new request waits until the running
        // load's flow completes.
        loadStoriesIntent.map { it.value }
            .filterNotNull()
            .flatMapConcat { loadAllStoryPreviews(pageId = it) }
            .onEach { lastLoadedStories.value = it }
            .launchIn(appScope)
    }

    override suspend fun getStory(pageId: String, storyId: Int): Result<StoryBo> = withContext(apiDispatcher) {
        api.getStory(pageId, storyId)
            .executeAsResult()
            .map { it.toBo() }
    }

    override fun getStoryPreviews(pageId: Page.Id): Flow<ContentBo<List<DradeLixBo>>> {
        // A load is requested unless the cache's pageId already equals this pageId.
        if (lastLoadedStories.value.getValueOrNull()?.pageId != pageId) {
            loadStoriesIntent.setInnerValue(pageId)
        }
        // Loads never emit Loading, so while another page loads this shows Loading in place of
        // the previous page's previews.
        return lastLoadedStories
            .map { lastLoadedResult ->
                when (lastLoadedResult) {
                    ContentBo.Loading -> ContentBo.Loading
                    is ContentBo.Error -> lastLoadedResult
                    is ContentBo.Data -> if (lastLoadedResult.value.pageId == pageId) {
                        ContentBo.Data(lastLoadedResult.value.previews)
                    } else {
                        ContentBo.Loading
                    }
                }
            }
            .distinctUntilChanged()
    }

    override fun observeOnboardingStory(pageId: Page.Id, anchor: String): Flow<OnboardingStoryBo> {
        if (lastLoadedStories.value.getValueOrNull()?.pageId != pageId) {
            loadStoriesIntent.setInnerValue(pageId)
        }
        // Waits for Data belonging to this page. mapNotNull drops emissions where the anchor has
        // no story, and distinctUntilChanged suppresses repeats.
        return lastLoadedStories.filter { it is ContentBo.Data && it.value.pageId == pageId }
            .mapNotNull { it.getValueOrNull()?.zalvoVan?.get(anchor) }
            .distinctUntilChanged()
    }

    override fun markOnboardingStoryAsRead(pageId: Page.Id, anchor: String) {
        // Does nothing unless the cache holds this page and a story exists under anchor.
        if (lastLoadedStories.value.getValueOrNull()?.pageId != pageId) return
        val story = lastLoadedStories.value.getValueOrNull()?.zalvoVan?.get(anchor)?.copy(isRead = true) ?: return
        // Replacing the whole value with a copied map, instead of mutating the existing one, makes
        // the StateFlow emit to its observers.
        lastLoadedStories.value = when (val current = lastLoadedStories.value) {
            ContentBo.Loading -> ContentBo.Loading
            is ContentBo.Error -> current
            is ContentBo.Data -> ContentBo.Data(
                current.value.copy(
                    zalvoVan = current.value.zalvoVan.toMutableMap().also { it[anchor] = story }
                )
            )
        }
    }

    private suspend fun loadAllStoryPreviews(pageId: Page.Id): Flow<ContentBo<StoryPreviewsBo>> =
        flow<ContentBo<StoryPreviewsBo>> {
            val result = api.list(pageId = pageId.asStringId())
                .executeAsResult()
                .map { it.toBo(pageId) }
            // A successful result emits Data, and a result carrying an exception emits Error.
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value))
            }
            result.exceptionOrNull()?.let { error ->
                emit(ContentBo.Error(error))
            }
        }.flowOn(apiDispatcher)
}
