/*
 * Drives the education article screen. A page id pushed through setInitialParams, or a retry that
 * reuses the last page id, starts loadArticlesUC, and each result it emits goes to vsMapper, whose
 * viewState is exposed as contentState. Loads run one at a time through flatMapConcat. Click
 * handlers and retries read the last page id from initialParamsIntent, so setInitialParams must be
 * called before any of them. User actions send analytics events and publish one-shot navigation
 * events that open or share an article URL or open the support page.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.education.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.data.api.dto.ArticleDto
import com.evrilin.domain.entity.Page
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.domain.LoadArticlesUC
import com.evrilin.ui.education.domain.MarkArticleAsReadUC
import com.evrilin.ui.education.presentation.article.ArticleVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ArticleIdParam
import com.mobile.analytics.event.Education
import com.mobile.analytics.event.TypeParam
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class EducationViewModel @Inject constructor(
    private val loadArticlesUC: LoadArticlesUC,
    private val markArticleAsReadUC: MarkArticleAsReadUC,
    private val vsMapper: EducationVsMapper,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * This class never writes the state; it comes straight from the mapper's LiveData.
     */
    val contentState: LiveData<ContentVs<List<ArticleVs>>> = vsMapper.viewState

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    /**
     * The channel is conflated, so value holds the latest page id. Reading value before any id was
     * offered throws IllegalStateException.
     */
    internal val initialParamsIntent = ConflatedBroadcastChannel<Page.Id>()
    private val retryIntent = ConflatedBroadcastChannel<Unit>()

    /**
     * flatMapConcat collects each load flow to completion before it starts the next, so a retry
     * during a long load waits instead of cancelling it.
     */
    init {
        // a retry reloads the articles for the last known page
        merge(
            initialParamsIntent.asFlow(),
            retryIntent.asFlow().map { initialParamsIntent.value }
        )
            .flatMapConcat { loadArticlesUC(it) }
            .onEach { vsMapper.onDataUpdated(it) }
            .launchIn(viewModelScope)
    }

    fun setInitialParams(pageId: Page.Id) {
        // The id is offered first so that the read of value below sees this page id.
        initialParamsIntent.safeOffer(pageId)

        // analytics
        val accountId = initialParamsIntent.value.toAccountIdParam()
        analytics.trackEvent(Education.OpenEvent(accountId))
    }

    fun onArticleClick(article: ArticleDto) {
        // analytics
        val accountId = initialParamsIntent.value.toAccountIdParam()
        val articleId = ArticleIdParam(article.id.toString())
        analytics.trackEvent(Education.Article.OpenEvent(accountId, articleId))

        // The article is marked as read under the current page id, with its id passed as a string.
        markArticleAsReadUC(initialParamsIntent.value, article.id.toString())

        // Wrapping the action in Event lets the observer handle each navigation only once.
        _navigation.value = GlobalNavigationAction.CustomTab(article.url.toTextValueChars()).asEvent()
    }

    fun onArticleShareClick(article: ArticleDto) {
        // analytics
        val accountId = initialParamsIntent.value.toAccountIdParam()
        val articleId = ArticleIdParam(article.id.toString())

        val type = TypeParam("unknown")
        analytics.trackEvent(Education.Article.ShareEvent(accountId, type, articleId))

        _navigation.value = GlobalNavigationAction.Share(article.url.toTextValueChars(), "".toTextValueChars()).asEvent()
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.NoConnection -> {
                // Offering Unit makes the merged flow reload the last page id.
                retryIntent.safeOffer(Unit)
            }

            // The mapper uses Undefined for an empty article list, so this button reloads that
            // list too.
            EmptyVsReason.Undefined -> {
                retryIntent.safeOffer(Unit)
            }
            else -> {}
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only Undefined offers the support link. Other reasons do nothing here.
            EmptyVsReason.Undefined -> {
                val hrefSupport = R.string.href_evrilin_support.toTextValueResource()
                _navigation.value = GlobalNavigationAction.CustomTab(hrefSupport).asEvent()
            }
            else -> {}
        }
    }

    override fun onCleared() {
        // The mapper collects in the app scope, which viewModelScope does not cancel, so its
        // channel has to be closed here.
        vsMapper.onCleared()
    }
}
