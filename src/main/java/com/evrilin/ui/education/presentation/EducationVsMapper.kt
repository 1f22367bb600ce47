/*
 * Turns article load results into list view state. onDataUpdated offers each ContentBo to a
 * conflated channel, and a collector launched in the injected app scope maps it with map and sets
 * it on viewState. Because the channel is conflated, only the newest result waits if mapping falls
 * behind. onCleared closes the channel, which ends the collection.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.education.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.common.presentation.vs.toVs
import com.evrilin.data.api.dto.ArticleDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.presentation.article.ArticleVs
import com.evrilin.ui.education.presentation.article.toVs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EducationVsMapper @Inject constructor(
    appScope: CoroutineScope
) {

    private val _viewState = MutableLiveData<ContentVs<List<ArticleVs>>>()
    val viewState: LiveData<ContentVs<List<ArticleVs>>> = _viewState

    private val dataUpdateIntent = ConflatedBroadcastChannel<ContentBo<List<ArticleDto>>>()

    init {
        // Assigning _viewState.value calls setValue, which must run on the main thread, so
        // appScope must dispatch there.
        dataUpdateIntent.asFlow()
            .map { map(it) }
            .onEach { _viewState.value = it }
            .launchIn(appScope)
    }

    fun onDataUpdated(content: ContentBo<List<ArticleDto>>) {
        dataUpdateIntent.safeOffer(content)
    }

    fun onCleared() {
        dataUpdateIntent.close()
    }

    /**
     * For example, three articles have indices 0, 1 and 2, and lastIndex is 2, so the divider
     * flags are true, true and false.
     */
    internal fun map(content: ContentBo<List<ArticleDto>>): ContentVs<List<ArticleVs>> {
        return content.toVs(
            dataMapper = { articlesData ->
                if (articlesData.isNotEmpty()) {
                    // every article except the last one shows a divider
                    ContentVs.Data(articlesData.mapIndexed { index, article ->
                        article.toVs(index != articlesData.lastIndex)
                    })
                } else {
                    // An empty list is shown as an error with the Undefined payload, so the view
                    // model's button retries and its small button opens support.
                    ContentVs.Error(
                        EmptyVs(
                            payload = EmptyVsReason.Undefined,
                            icon = R.drawable.img_no_search_results.toImageValue(),
                            title = R.string.title_no_articles.toTextValueResource(),
                            subtitle = R.string.subtitle_no_articles.toTextValueResource()
                        )
                    )
                }
            }
        )
    }
}
