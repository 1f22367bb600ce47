/*
 * Loads the managers of a page and exposes them as view state with the selected one marked.
 * getManagers pushes a page id into a conflated intent flow and records the selected manager id.
 * The pipeline built in init loads managers for each page id in turn, pairs each result with the
 * latest selection, maps it with mapper and posts it to state.
 */
package com.evrilin.ui.conversation.assign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.mapToVs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.withLatestFrom
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC
import com.mobile.analytics.Analytics

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.value.toTextValueChars
import com.evrilin.kotlin.ex.endWith

class AssignToManagerViewModel @Inject constructor(
    private val loadManagersUC: LoadManagersUC,
    prefs: UserPrefs,
    private val analytics: Analytics
) : BaseViewModel() {

    private val loadManagersIntent: MutableSharedFlow<Page.Id> = ConflatedSharedFlow<Page.Id>()
    /**
     * "unassigned" means no manager is selected. It matches no manager id unless one actually has
     * that value.
     */
    private val selectedId = MutableStateFlow("unassigned")
    private val _state = MutableLiveData<ContentVs<List<ManagerVs>>>()
    val state: LiveData<ContentVs<List<ManagerVs>>> = _state

    init {
        // The user's id is read once here, so later changes in prefs do not affect the mapping.
        val myId = prefs.myId
        loadManagersIntent
            .flatMapConcat { loadManagersUC.invoke(it) }
            .withLatestFrom(selectedId) { boState, selectedId ->
                boState.mapToVs { mapper(selectedId, myId)(it) }
            }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }

    fun getManagers(pageId: Page.Id, assignedManagerId: String?) {
        loadManagersIntent.tryEmit(pageId)
        // The selection is set after the page id is emitted. Each result uses whatever selection
        // is current when it arrives.
        selectedId.value = assignedManagerId ?: "unassigned"
    }
}

private const val UNASSIGNED = "unassigned"

/**
 * Each Manager is flagged as selected or as the current user, then a stable sort on "is me" moves
 * the user's own entry after the others, and Unassign is appended last. For managers a, b, c with
 * myId b and selectedId c, the order is a, c (selected), b (me), Unassign.
 */
fun mapper(selectedId: String?, myId: String?): (List<ManagerDto>) -> List<ManagerVs> = { bos: List<ManagerDto> ->
   bos.map { (id, name, avatarUrl, counter) ->
      ManagerVs.Manager(id, name.toTextValueChars(), avatarUrl.orEmpty(), counter, selectedId == id, myId == id)
   }
      .sortedBy {
         it.id == myId
      }
      .endWith(ManagerVs.Unassign)
}
