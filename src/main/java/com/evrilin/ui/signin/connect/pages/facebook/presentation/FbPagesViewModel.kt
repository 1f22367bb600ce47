/*
 * Shows a list of Facebook page connections and lets the user connect one, turning UI callbacks
 * into two intent flows. Resume, retry, swipe and the refresh button emit into
 * loadConnectionsIntent, and each emission runs the load use case. Its ContentBo states set the
 * refresh and hint LiveData, then the mapper turns them into content. A connect click emits the
 * item id with the configured page id into connectPageIntent, and that use case's results go to
 * mapper.mapConnection. Both pipelines start in init and run in viewModelScope, and setParams must
 * run before any handler that reads params.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.action.Action
import com.evrilin.ui.signin.connect.pages.base.presentation.ConnectPagesViewModel
import com.evrilin.ui.signin.connect.pages.facebook.domain.ConnectFbPageUC
import com.evrilin.ui.signin.connect.pages.facebook.domain.LoadFbPageConnectionsUC
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesConnectPageClicked
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesCreatePageClicked
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesHintClicked
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesRefreshClicked
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesRefreshSwiped
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesRetryClicked
import com.evrilin.ui.signin.connect.pages.facebook.trackFbPagesShown
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The mapper supplies the content LiveData and is also passed to the navigation dispatcher
 * factory.
 */
class FbPagesViewModel @Inject constructor(
    private val loadFbPageConnectionsUC: LoadFbPageConnectionsUC,
    private val connectFbPageUC: ConnectFbPageUC,
    private val analytics: Analytics,
    internal val mapper: FbPagesMapper
) : BaseViewModel(createNavigationDispatcherWithSources(mapper)), ConnectPagesViewModel {

    companion object {
        private const val CONTENT_SPREAD_INTERVAL = 500L
    }

    /**
     * Set only by setParams. The analytics calls in the handlers read it, so calling one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var params: ConnectFbParams

    private val loadConnectionsIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val connectPageIntent: MutableSharedFlow<Pair<String, Page.Id?>> = ConflatedSharedFlow()

    override val hintVisibility = MutableLiveData<Boolean>()

    override val refreshAvailability = MutableLiveData<Boolean>()
    override val actions = MutableLiveData<Event<Action>>()
    override val content = mapper.content

    init {
        // flatMapConcat collects each load run to completion before starting the next, so repeated
        // reload triggers run one after another, not in parallel.
        loadConnectionsIntent.flatMapConcat { loadFbPageConnectionsUC() }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onEach { bo ->
                refreshAvailability.value = bo !is ContentBo.Loading
                hintVisibility.value = bo is ContentBo.Data
                mapper.mapPages(bo)
            }
            .launchIn(viewModelScope)

        // Destructures the pair built in onTextWithActionActionClicked, and each connect run
        // finishes before the next one starts.
        connectPageIntent.flatMapConcat { (fbPageId, pageId) ->
            connectFbPageUC(fbPageId, pageId)
                .spread(CONTENT_SPREAD_INTERVAL)
                .onEach { bo ->
                    refreshAvailability.value = bo !is ContentBo.Loading
                    mapper.mapConnection(fbPageId, bo)
                }
        }.launchIn(viewModelScope)
    }

    fun setParams(params: ConnectFbParams) {
        this.params = params
        analytics.trackFbPagesShown(params.source)
    }

    override fun onTextWithActionItemClicked(item: TextWithActionItemVs) {
        // A null payload, or one that is not an FbPagesAction, falls to else and is ignored.
        when (item.payload as? FbPagesAction) {
            is FbPagesAction.CreateNewPage -> {
                dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_create_fb_page.toTextValueResource()))
                analytics.trackFbPagesCreatePageClicked(params.source)
            }
            else -> {}
        }
    }

    override fun onTextWithActionActionClicked(item: TextWithActionItemVs) {
        connectPageIntent.tryEmit(item.id to params.pageId)

        // item.id must be numeric text here, because toLong throws otherwise.
        analytics.trackFbPagesConnectPageClicked(item.id.toLong(), params.source)
    }

    override fun onPlaceholderSecondaryButtonClicked(item: PlaceholderItemVs) {
        loadConnectionsIntent.tryEmit(Unit)
        analytics.trackFbPagesRetryClicked(params.source)
    }

    override fun onRefreshSwiped() {
        loadConnectionsIntent.tryEmit(Unit)
        analytics.trackFbPagesRefreshSwiped(params.source)
    }

    override fun onRefreshClicked() {
        loadConnectionsIntent.tryEmit(Unit)
        analytics.trackFbPagesRefreshClicked(params.source)
    }

    override fun onHintClicked() {
        analytics.trackFbPagesHintClicked(params.source)
    }

    override fun onButtonItemClicked(item: ButtonItemVs) {}

    override fun onViewResumed() {
        // Reloads on every resume, and this path does not read params.
        loadConnectionsIntent.tryEmit(Unit)
    }

    override fun onBackPressed() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }
}
