/*
 * Holds the main screen's page selection and side-panel state as LiveData, fed by flows that init
 * launches in viewModelScope. Page updates from PageStore rebuild the account list and keep the
 * selected page current, settings are mirrored into state, and each new page selection is stored
 * as the last active page. An internal event flow refreshes the header, re-emits the current page
 * id for storage and resets the tab to HOME. That same flow also controls when collected
 * conversation items are published.
 */
package app.main.navigation

import accountitem.AccountItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.ui.main.MainScreenTab
import com.mobile.analytics.generated.DialogList
import dagger.hilt.android.lifecycle.HiltViewModel
import app.compose.support.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import preferences.Preferences
import session.SessionManager
import stores.ConversationOps
import stores.PageStore
import stores.SettingsStore
import tracking.AnalyticsTracker
import usecase.GetLastActivePageUseCaseLastActivePage

@HiltViewModel
class MainViewModel @Inject constructor(
    val webSocketClient: WebSocketClient,
    val dataSource: GetLastActivePageUseCaseLastActivePage,
    val pageStore: PageStore,
    val settingsStore: SettingsStore,
    val sessionManager: SessionManager,
    val analytics: AnalyticsTracker,
    val preferences: Preferences,
    ops: ConversationOps,
) : BaseViewModel(), ListFactoryDependencies {
    val pageSelectionChannel: MutableSharedFlow<Page.Id> = com.bumptech.glide.e_2.d()

    init {
        MutableLiveData<Any>()
    }

    private val mutablePageItems = MutableLiveData<Any>()
    val pageItems: LiveData<Any> = mutablePageItems

    private val eventChannel: MutableSharedFlow<Unit> = com.bumptech.glide.e_2.d()

    private val mutableHeader = MutableLiveData<AccountItem?>()
    val header: LiveData<AccountItem?> = mutableHeader

    private val mutablePage = MutableLiveData<Page?>()
    val page: LiveData<Page?> = mutablePage

    private val mutableClickEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val clickEvent: LiveData<ConsumableEvent<Unit>> = mutableClickEvent

    val tab = MutableLiveData<MainScreenTab>()

    private val mutableAccounts = MutableLiveData<List<AccountItem>>()
    val accounts: LiveData<List<AccountItem>> = mutableAccounts

    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    init {
        // The three onEach steps run in order for each page list, so the account list is built
        // against the selection from before this update. On the first emission nothing is selected
        // yet, so every item gets selected = false.
        pageStore.pages()
            .onEach { pages ->
                mutableAccounts.value = pages.map { buildHeader(it, it.id == mutablePage.value?.id) }
            }
            .onEach { pages ->
                if (mutablePage.value == null) {
                    // With no selection, the first page becomes current, and an empty list leaves
                    // it null.
                    mutablePage.value = pages.firstOrNull()
                }
            }
            .onEach { pages ->
                mutablePage.value?.let { current ->
                    mutablePage.value = pages.firstOrNull { it.id == current.id } ?: current
                }
            }
            .launchIn(viewModelScope)

        settingsStore.settings
            .onEach { settings -> mutableState.value = settings }
            .launchIn(viewModelScope)

        // Ids are compared by their string form, so selecting page A twice in a row stores it
        // once, while A, B, A stores it three times.
        pageSelectionChannel
            .distinctUntilChanged { old, new -> old.asStringId() == new.asStringId() }
            .onEach { pageId -> dataSource.setLastActivePage(pageId) }
            .launchIn(viewModelScope)

        // scan starts from an empty list and appends each item, so the list only grows. combine
        // publishes nothing until eventChannel has emitted once, then republishes the latest list
        // on every event.
        ops.observe(true)
            .scan(emptyList<Any?>()) { collected, item -> collected + item }
            .combine(eventChannel.asSharedFlow()) { items, _ -> items }
            .onEach { items -> mutablePageItems.value = items }
            .launchIn(viewModelScope)

        eventChannel.asSharedFlow()
            .onEach { mutableHeader.value = mutablePage.value?.let { buildHeader(it, true) } }
            .onEach { mutablePage.value?.let { pageSelectionChannel.emit(it.id) } }
            .onEach { tab.value = MainScreenTab.HOME }
            .launchIn(viewModelScope)

        tab.value = MainScreenTab.HOME
    }

    fun trackAvatarClick() {
        // Without a current page the click is neither tracked nor signalled.
        val page = page.value ?: return
        val pageId = page.id
            ?: return

        val analyticsParams = pageId.toAccountIdParam()
        analytics.track(DialogList.PageAvatarEvent(analyticsParams))

        // A new wrapper on every click makes observers see a fresh value even though the payload
        // is always Unit.
        mutableClickEvent.value = ConsumableEvent(Unit)
    }

    companion object {

        fun buildHeader(page: Page, selected: Boolean): AccountItem {
            val pageId = page.id

            // needToRefreshPermission is true only when the page's caption status is Error, and
            // pages without an avatar URL fall back to the round drawable.
            return AccountItem(
                id = pageId,
                accountId = pageId.asStringId(),
                name = page.name,
                avatar = page.avatarUrl?.let(ImageValue::Url) ?: ImageValues.drawableResource(R.drawable.ic_avatar_round_40dp),
                openThreadsCount = page.openThreadCount,
                notificationSilent = PageHelper.isNotificationSilent(page),
                selected = selected,
                needToRefreshPermission = page.captionStatus == Page.CaptionStatus.Error
            )
        }
    }
}
