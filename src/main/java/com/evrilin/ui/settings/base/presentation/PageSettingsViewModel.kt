/*
 * Drives the page settings screen. Once setParams supplies a page id, each page emitted by
 * observePageUC becomes a page name and a four-row list. Taps on those rows become navigation,
 * analytics or a close-all-threads request. That request goes through settingsArgsIntent into
 * closeAllThreadsUC, so the work runs in viewModelScope and its outcome comes back only as a
 * snackbar.
 */
package com.evrilin.ui.settings.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.ui.settings.base.domain.uc.CloseAllThreadsUC
import com.evrilin.ui.settings.base.trackActionSheetNotifications
import com.evrilin.ui.settings.base.trackPageSettingsCloseOpenedDialogs
import com.mobile.analytics.Analytics
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import javax.inject.Inject

@FlowPreview
internal class PageSettingsViewModel @Inject constructor(
    private val closeAllThreadsUC: CloseAllThreadsUC,
    private val observePageUC: ObservePageUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Set only by setParams. Every click branch except LC_BEHAVIOR reads it, so onItemClicked
     * before setParams throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    /**
     * Assigned on each page emission before the rows are rebuilt, so the LC_BEHAVIOR row, which
     * only exists after an emission, can read page.id.
     */
    private lateinit var page: Page

    private val _items = MutableLiveData<List<ItemVs>>()
    val items: MutableLiveData<List<ItemVs>> = _items

    private val _pageName = MutableLiveData<String>()
    val pageName: LiveData<String> = _pageName

    /**
     * Carries page ids from the click handler to the close-threads pipeline set up in init, so the
     * use case runs in a coroutine rather than inside onItemClicked.
     */
    private val settingsArgsIntent = ConflatedSharedFlow<Page.Id>()

    /**
     * flatMapConcat handles ids one at a time: a second tap on the close row waits until the first
     * closeAllThreadsUC flow completes.
     */
    init {
        // Closes all open threads for each emitted page id and reports the result in a snackbar.
        settingsArgsIntent
            .flatMapConcat { closeAllThreadsUC(it) }
            .onContentData {
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(R.string.settings_all_threads_closed.toTextValueResource())
                )
            }.onContentError {
                // The text comes from toTextValueOfException, so IO failures and other failures
                // show different messages.
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toTextValueOfException()))
            }
            .launchIn(viewModelScope)

        // Name, cached page and rows are updated together on each emission. The rows must be
        // rebuilt each time because the LC_BEHAVIOR description depends on page.lcBehavior.
        observePageUC.observe()
            .onEach {
                _pageName.value = it.name
                page = it
                _items.value = buildItems(page)
            }
            .launchIn(viewModelScope)
    }

    fun onItemClicked(item: ItemWithDescriptionVs) {
        // Only payloads of type PageSettingsItemType are handled; any other payload makes the
        // click do nothing.
        when (val type = item.payload) {
            is PageSettingsItemType -> {
                when (type) {
                    PageSettingsItemType.NOTIFICATION -> {
                        analytics.trackActionSheetNotifications(pageId)
                        dispatchNavigation(
                            PageSettingsFragmentDirections.navigateToNotificationsSettings(pageId = pageId)
                                .asNavigationAction()
                        )
                    }
                    // Emits into the flow collected in init rather than calling closeAllThreadsUC
                    // directly. The analytics event is tracked right after the emit, whatever the
                    // close outcome.
                    PageSettingsItemType.CLOSE_OPEN_CONVERSATION -> {
                        settingsArgsIntent.tryEmit(pageId)
                        analytics.trackPageSettingsCloseOpenedDialogs(pageId)
                    }
                    PageSettingsItemType.LC_BEHAVIOR -> {
                        dispatchNavigation(
                            PageSettingsFragmentDirections.navigateToLcSettings(page.id).asNavigationAction()
                        )
                    }
                    // Opens connected channels through a global deeplink rather than a fragment
                    // direction, passing the page id with the string "connected_channel".
                    PageSettingsItemType.CHANNELS -> {
                        dispatchNavigation(
                            GlobalNavigationAction.Deeplink(
                                GlobalDeeplinks.connectedChannels,
                                ConnectedChannelsParams(pageId, "connected_channel")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Must be called before clicks are handled. It stores the id for onItemClicked and passes it
     * to observePageUC, whose observe() flow is already being collected from init.
     */
    fun setParams(pageId: Page.Id) {
        this.pageId = pageId
        observePageUC(pageId)
    }

    /**
     * Picks the snackbar text. Any IOException, for example a SocketTimeoutException, gives the
     * close-threads IO message, and every other throwable gives the generic oops message.
     */
    private fun Throwable.toTextValueOfException(): TextValue {
        return if (this is IOException)
            R.string.notif_settings_close_threads_io_exception.toTextValueResource()
        else
            R.string.notif_settings_oops.toTextValueResource()
    }

    /**
     * Row order is fixed: channels, notifications, LC behavior, close conversations. Only the LC
     * row is built per page; the other three are shared constants.
     */
    private fun buildItems(page: Page): List<ItemWithDescriptionVs> {
        return listOf(
            CHANNELS,
            NOTIFICATION,
            getLcBehaviorItem(page),
            CLOSE_OPEN_CONVERSATION,
        )
    }

    /**
     * For example, a page whose lcBehavior is Manually gets the manual description. Unknown is
     * matched by type, so any Unknown instance gets the unknown text. The down space and separator
     * mark the end of the upper group of rows.
     */
    private fun getLcBehaviorItem(page: Page): ItemWithDescriptionVs {
        return ItemWithDescriptionVs(
            type = PageSettingsItemType.LC_BEHAVIOR,
            description = when (page.lcBehavior) {
                Page.LcBehavior.Automatically -> R.string.item_text_lc_behavior_automatically.toTextValueResource()
                Page.LcBehavior.Manually -> R.string.item_text_lc_behavior_manually.toTextValueResource()
                is Page.LcBehavior.Unknown -> R.string.item_text_lc_behavior_unknown.toTextValueResource()
            },
            decoration = ComplexDecoration(
                DOWN_SPACE_DECORATION,
                PAGE_SETTINGS_SEPARATOR,
            ),
            icon = com.evrilin.design.R.drawable.ic_live_chat.toImageValue(),
            title = R.string.item_text_lc_behavior.toTextValueResource(),
        )
    }
}
