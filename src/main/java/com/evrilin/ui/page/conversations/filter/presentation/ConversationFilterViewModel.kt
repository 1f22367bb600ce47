/*
 * Drives the conversation filter bottom sheet: it builds the list of manager rows plus the
 * unassigned and clear-filter rows, and it turns clicks into a new ConversationFilterDto for the
 * page. setParams must run first, because it stores the page context, starts observing the page's
 * current filter and queues the manager load. Three conflated channels carry intents: page ids to
 * load, the latest filter and filters to save. The latest filter is read back synchronously to
 * mark the selected row. Pipelines started in init on viewModelScope consume each channel. A click
 * that picks a filter also navigates back, which closes the sheet.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.page.conversations.filter.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ConversationFilterDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.kotlin.ex.spread
import com.evrilin.timber.Timber
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC
import com.evrilin.ui.conversation.assign.trackActionSheetChatAgentSelected
import com.evrilin.ui.conversation.assign.trackActionSheetChatAgentUnassignedSelected
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.domain.SetConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager.AssignedManagerVs
import com.evrilin.ui.page.conversations.filter.presentation.vs.loaderwithtext.LoaderWithTextVs
import com.evrilin.ui.page.conversations.filter.trackActionSheetClearFilter
import com.evrilin.ui.page.conversations.filter.trackActionSheetSelectedChatAgentSelectedAgain
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val CONTENT_SPREAD_INTERVAL_MS = 500L

class ConversationFilterViewModel @Inject constructor(
    private val observeConversationsFilterUC: ObserveConversationsFilterUC,
    private val setConversationsFilterUC: SetConversationsFilterUC,
    private val loadManagersUC: LoadManagersUC,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
) : BaseViewModel() {

    private var key: String? = null
    /**
     * Both lateinit fields are assigned only in setParams, and the click handlers read them, so a
     * click before setParams throws.
     */
    private lateinit var sourceScreenName: String
    private lateinit var pageId: Page.Id
    /**
     * Gates the counts shown in the list, both the unassigned subtitle and each manager's thread
     * count.
     */
    private var showConversationsCount: Boolean = false
    private var totalConversationsCount: Int? = null
    /**
     * Derived in showDataItems as the total minus the managers' assigned threads; it stays null
     * until managers load, and also when no total was passed.
     */
    private var unassignedConversationsCount: Int? = null

    private val _content = MutableLiveData<List<ItemVs>>()
    val content: LiveData<List<ItemVs>> = _content

    private val _actions = MutableLiveData<Event<ConversationFilterActions>>()
    val actions: LiveData<Event<ConversationFilterActions>> = _actions

    /**
     * Conflated channels keep only the newest value and expose it, so a retry can resend the last
     * page id and the row builders can read the current filter without suspending.
     */
    private val loadManagersIntent = ConflatedBroadcastChannel<Page.Id>()
    private val assigneeIntent = ConflatedBroadcastChannel<ConversationFilterResult>()
    private val setConversationFilterIntent = ConflatedBroadcastChannel<ConversationFilterDto>()

    /**
     * The signed-in manager, built once from prefs with a zero thread count; the loading and error
     * lists show it as a row before any managers have loaded.
     */
    private val me: ManagerDto by fastLazy {
        ManagerDto(
            id = userPrefs.myId.orEmpty(),
            name = userPrefs.myName.orEmpty(),
            avatarUrl = userPrefs.myAvatarUrl.orEmpty(),
            assignedThreadCount = 0,
            false,
            userPrefs.lastActiveManagerRole.roleName,
        )
    }
    private val loaderItem: ItemVs by fastLazy {
        LoaderWithTextVs()
    }
    /**
     * Tapping this row sends the ERROR payload, which onMenuItemClicked turns into a reload.
     */
    private val errorItem: ItemVs by fastLazy {
        TextWithIconItemVs(
            payload = AssignManagerMenuResult.ERROR,
            title = R.string.label_try_again.toTextValueResource(),
            iconTint = R.color.error,
            icon = ImageValue.Resource(
                DesignR.drawable.ic_retry,
                R.color.error.toColorValueResource(),
            ),
        )
    }
    private val clearItem: ItemVs by fastLazy {
        TextWithIconItemVs(
            payload = AssignManagerMenuResult.CLEAR_FILTER,
            title = R.string.menu_clear_filter_title.toTextValueResource(),
            icon = R.drawable.ic_filter_off.toImageValue()
        )
    }

    init {
        // Manager loads run one page id at a time, in arrival order, and each result state
        // replaces the whole list with the loading, data or error layout.
        loadManagersIntent.asFlow()
            .flatMapConcat { loadManagersUC(it) }
            .spread(500)
            .onContentLoading {
                showLoadingItems()
            }
            .onContentData {
                showDataItems(it)
            }
            .onContentError {
                showErrorItems(it)
            }
            .launchIn(viewModelScope)
        // Mirrors the page's current filter into assigneeIntent so that later list builds can mark
        // the selected row.
        observeConversationsFilterUC.flow
            .onEach {
                assigneeIntent.safeOffer(it)
            }
            .launchIn(viewModelScope)
        // Saves are chained with flatMapConcat, so filters are stored in the order they were
        // offered.
        setConversationFilterIntent.asFlow()
            .flatMapConcat {
                setConversationsFilterUC(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * totalConversationsCount is stored before the load is queued, because showDataItems reads it
     * to derive the unassigned count.
     */
    fun setParams(params: ConversationFilterArgs) {
        key = params.key
        pageId = params.pageId
        sourceScreenName = params.sourceScreenName
        showConversationsCount = params.showConversationsCount
        totalConversationsCount = params.totalConversationsCount
        observeConversationsFilterUC(params.pageId)
        loadManagersIntent.safeOffer(params.pageId)
    }

    fun onMenuItemClicked(item: TextWithIconItemVs) {
        when (item.payload as? AssignManagerMenuResult) {
            // Retries with the last page id the channel holds, which is the one setParams queued.
            AssignManagerMenuResult.ERROR -> loadManagersIntent.safeOffer(loadManagersIntent.value)

            AssignManagerMenuResult.UNASSIGN -> onUnassignedItemClicked(item)

            AssignManagerMenuResult.CLEAR_FILTER -> {
                // Clearing saves the no-filter state and closes the sheet, then tracks the event.
                setConversationFilterIntent.safeOffer(pageId.getNoFilters())
                dispatchNavigation(GlobalNavigationAction.Back)
                analytics.trackActionSheetClearFilter(pageId, sourceScreenName.toScreenNameParam())
            }

            else -> Unit
        }
    }

    fun onManagerItemClicked(item: AssignedManagerVs) {
        // Works as a toggle: tapping an unselected manager makes it the filter, with its assigned
        // thread count, and tapping the already selected one clears the filter.
        if (!item.selected) {
            setConversationFilterIntent.safeOffer(
                ConversationFilterDto(pageId.asStringId(), item.payload.id, item.payload.assignedThreadCount)
            )
            analytics.trackActionSheetChatAgentSelected(pageId, sourceScreenName.toScreenNameParam())
        } else {
            setConversationFilterIntent.safeOffer(pageId.getNoFilters())
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(
                pageId,
                sourceScreenName.toScreenNameParam()
            )
        }
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun onUnassignedItemClicked(item: TextWithIconItemVs) {
        // Same toggle for the unassigned row; if managers have not loaded yet, the count is null
        // and the filter stores 0.
        if (!item.selected) {
            setConversationFilterIntent.safeOffer(
                pageId.getUnassignedFilter(unassignedConversationsCount)
            )
            analytics.trackActionSheetChatAgentUnassignedSelected(
                pageId,
                sourceScreenName.toScreenNameParam()
            )
        } else {
            setConversationFilterIntent.safeOffer(pageId.getNoFilters())
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(
                pageId,
                sourceScreenName.toScreenNameParam()
            )
        }
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * The subtitle appears only when a count is known and counts are enabled; the row is selected
     * when the current filter is the Unassigned result.
     */
    private fun getUnassignedItem(conversationCount: Int? = null): ItemVs {
        return TextWithIconItemVs(
            payload = AssignManagerMenuResult.UNASSIGN,
            title = R.string.conversation_unassigned.toTextValueResource(),
            icon = DesignR.drawable.ic_unassign.toImageValue(),
            subtitle = conversationCount?.takeIf { showConversationsCount }?.toString()?.toTextValueChars(),
            selected = assigneeIntent.valueOrNull is ConversationFilterResult.Unassigned,
            decoration = LineDecoration(start = 72)
        )
    }

    private fun showLoadingItems() {
        val meId = me.id
        // Only a Manager filter carries an id; any other filter, or no filter yet, leaves this
        // null, so the me row stays unselected.
        val currentFilterId = (assigneeIntent.valueOrNull as? ConversationFilterResult.Manager)?.value?.id
        val meVs = me
            .toVs(isMe = true, isSelected = meId == currentFilterId)

        // The loader sits above the rows that are known without a network call, and the unassigned
        // row has no count yet.
        _content.value = listOf(
            loaderItem,
            meVs,
            getUnassignedItem(),
            clearItem,
        )
    }

    /**
     * Replaces the list with the loaded managers, followed by the unassigned row with its derived
     * count and then the clear row. The sort key is whether an id is mine; compareValues ranks
     * false before true and sortedWith is stable, so the other managers keep the order the load
     * returned.
     */
    private fun showDataItems(data: List<ManagerDto>) {
        // Example: a total of 10 with managers holding 3 and 4 threads gives 3 unassigned; a null
        // total keeps the result null.
        unassignedConversationsCount = totalConversationsCount?.minus(data.sumBy { it.assignedThreadCount })
        // The current user is placed after the other managers
        _content.value = data.sortedWith { item1, item2 ->
            compareValues(item1.id == me.id, item2.id == me.id)
        }.map {
            // The current filter is read for each row, so a manager is selected only if its id
            // matches a Manager filter.
            val currentFilterId = (assigneeIntent.valueOrNull as? ConversationFilterResult.Manager)?.value?.id
            it.toVs(
                isMe = it.id == me.id,
                isSelected = it.id == currentFilterId,
            )
        }.let { list ->
            list + getUnassignedItem(unassignedConversationsCount) + clearItem
        }
        // The scroll is requested after the list is set, which brings the me, unassigned and clear
        // rows at the end into view.
        _actions.value = ConversationFilterActions.ScrollToBottom.asEvent()
    }

    private fun showErrorItems(error: Throwable) {
        // The error is logged and the loader is swapped for the retry row, while the me,
        // unassigned and clear rows stay usable.
        Timber.w(error, "Failed to load managers!")
        val meId = me.id
        val currentFilterId = (assigneeIntent.valueOrNull as? ConversationFilterResult.Manager)?.value?.id
        val meVs = me
            .toVs(isMe = true, isSelected = meId == currentFilterId)
        _content.value = listOf(
            errorItem,
            meVs,
            getUnassignedItem(),
            clearItem,
        )
    }

    /**
     * Manager counts are hidden unless showConversationsCount is set, and isMe adds the me label.
     */
    private fun ManagerDto.toVs(isMe: Boolean, isSelected: Boolean): AssignedManagerVs {
        return AssignedManagerVs(
            id = id,
            payload = this,
            null,
            name = name.toTextValueChars(),
            roleName = if (isMe) R.string.manager_label_me.toTextValueResource() else null,
            assignedThreadCount = assignedThreadCount.takeIf { showConversationsCount }?.toTextValueChars(),
            avatarUrl = avatarUrl.toImageValue(),
            selected = isSelected
        )
    }

    /**
     * A null manager id with a count of 0 is the no-filter state, used both by clear and by
     * tapping an already selected row.
     */
    private fun Page.Id.getNoFilters() = ConversationFilterDto(asStringId(), null, 0)

    /**
     * Filter for the unassigned row; a count that has not been derived yet becomes 0.
     */
    private fun Page.Id.getUnassignedFilter(count: Int?) =
        ConversationFilterDto(asStringId(), "", count ?: 0)
}
