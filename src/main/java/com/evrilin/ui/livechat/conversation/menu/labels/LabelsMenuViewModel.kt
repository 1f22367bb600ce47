/*
 * Drives the labels bottom sheet for one conversation. showBottomSheet loads the user's selectable
 * labels from a repository built for the conversation's page and publishes Loading and then Data
 * through bottomSheet; a load error hides the sheet and dispatches a snackbar. Checkbox callbacks
 * rewrite the loaded list, and saving sends the whole list back, flags the sheet as saving and
 * clears it once the save returns data. The latest conversation from ObserveConversationUC is
 * cached so a save can report analytics; until it arrives, no event is tracked.
 */
package com.evrilin.ui.livechat.conversation.menu.labels

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObserveConversationUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.conversation.base.trackLabelsSelected
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.common.domain.SelectableLabelBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationBottomSheetVs
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class LabelsMenuViewModel @AssistedInject constructor(
    @Assisted private val conversationId: Conversation.Id,
    private val analytics: Analytics,
    observeConversationUC: ObserveConversationUC,
    labelsRepositoryFactory: ConversationLabelsRepository.Factory,
) : BaseViewModel(), LabelsMenuCallbacks {

    /**
     * A null value means the sheet is hidden; a non-null value wraps either Loading or the loaded
     * label items.
     */
    private val _bottomSheet = MutableStateFlow<ConversationBottomSheetVs.LabelsMenu?>(null)
    val bottomSheet = _bottomSheet.asStateFlow()

    /**
     * Holds the most recent conversation from the observer flow and stays null until the first
     * emission, in which case onLabelsSaveClick skips analytics.
     */
    private var conversation: Conversation? = null
    /**
     * The repository is scoped to the conversation's page, while loads and saves are keyed by the
     * conversation's user.
     */
    private val labelsRepository = labelsRepositoryFactory.create(conversationId.pageId)

    /**
     * Only the load started by the latest showBottomSheet call is kept, so hideBottomSheet can
     * cancel it.
     */
    private var labelsLoadingJob: Job? = null

    /**
     * Starts collecting the use case's flow into conversation, then asks it to observe this
     * conversation id.
     */
    init {
        observeConversationUC.flow.onEach { conversation = it }
            .launchIn(viewModelScope)
        observeConversationUC.invoke(conversationId)
    }

    fun showBottomSheet() {
        // Each content state of the load maps to a sheet state: loading shows a spinner state,
        // data becomes view items, and an error closes the sheet.
        labelsLoadingJob = labelsRepository.loadForUser(conversationId.userId)
            .onContentLoading { _bottomSheet.emit(ConversationBottomSheetVs.LabelsMenu(ContentBo.Loading)) }
            .onContentData { labels ->
                _bottomSheet.emit(
                    ConversationBottomSheetVs.LabelsMenu(
                        ContentBo.Data(
                            value = labels.map { it.toVs() }.asImmutable()
                        )
                    )
                )
            }.onContentError { hideAndShowError(it) }
            .launchIn(viewModelScope)
    }

    override fun onLabelCheckedChange(labelId: ConversationLabelBo.Id, isChecked: Boolean) {
        // The change is applied atomically on the current value. For example, with ids 1, 2 and 3
        // loaded, onLabelCheckedChange(2, false) yields a new list where only id 2 has isSelected
        // false.
        _bottomSheet.update { menu ->
            // Only a loaded list can be edited; anything else stays as it is
            val data = menu?.value as? ContentBo.Data ?: return@update menu
            ConversationBottomSheetVs.LabelsMenu(
                ContentBo.Data(
                    value = data.value.map { label ->
                        if (label.id == labelId) {
                            label.copy(isSelected = isChecked)
                        } else {
                            label
                        }
                    }.asImmutable()
                )
            )
        }
    }

    /**
     * The full list, selected and unselected, goes to setForUser, so the repository receives the
     * complete selection state; analytics fire right after the save is launched, not after it
     * succeeds.
     */
    override fun onLabelsSaveClick() {
        ((_bottomSheet.value?.value as? ContentBo.Data)?.value)?.let { labels ->
            labelsRepository.setForUser(
                userId = conversationId.userId,
                labels = labels.map { it.toBo() }
            ).onContentLoading { _bottomSheet.update { it?.copy(isSaving = true) } }
                .onContentData { _bottomSheet.emit(null) }
                .onContentError { hideAndShowError(it) }
                .launchIn(viewModelScope)

            // Only selected ids are reported; with the preview's loaded data this would send just
            // Id(2).
            conversation?.let {
                analytics.trackLabelsSelected(
                    conversationId = it.id,
                    status = it.status,
                    assignee = it.assignedManager,
                    labelIds = labels.filter { label -> label.isSelected }.map { label -> label.id }
                )
            }
        }
    }

    /**
     * The loading job is cancelled before the sheet is cleared, so a late load result cannot
     * reopen it.
     */
    fun hideBottomSheet() {
        labelsLoadingJob?.cancel()
        labelsLoadingJob = null
        _bottomSheet.tryEmit(null)
    }

    /**
     * The sheet is cleared first, then the error text is shown as a global snackbar.
     */
    private fun hideAndShowError(throwable: Throwable) {
        _bottomSheet.tryEmit(null)
        dispatchNavigation(GlobalNavigationAction.Snackbar(throwable.toStringForSnack()))
    }

    /**
     * Copies all five fields one to one, so toVs followed by toBo gives back the same label data.
     */
    private fun SelectableLabelBo.toVs() = LabelsMenuItemVs(
        id = id,
        emoji = emoji,
        name = name,
        isAvailable = isAvailable,
        isSelected = isSelected,
    )

    private fun LabelsMenuItemVs.toBo() = SelectableLabelBo(
        id = id,
        name = name,
        emoji = emoji,
        isAvailable = isAvailable,
        isSelected = isSelected,
    )

    /**
     * Dagger passes the conversation id supplied at creation time and injects the remaining
     * constructor dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(conversationId: Conversation.Id): LabelsMenuViewModel
    }
}
