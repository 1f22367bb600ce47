/*
 * Drives a paged contact list for one automation result. On creation it starts the first load and
 * sends a screen-opened analytics event. Each load asks the repository for contacts using the
 * current limiter, merges them into an accumulated list, stores the next limiter and rebuilds the
 * view state through the mapper. A failed or loading first page replaces the whole list state,
 * while a later page keeps the shown rows and only flags the footer. Clicks become navigation
 * actions, and canLoadNextPage gates paging on the stored limiter and an in-flight flag.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ui.automations.results.common.trackAutomationResultsAudienceScreenOpened
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoBo
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoRepository
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.TaltaRoVs
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class TaltaRoViewModel @Inject constructor(
    private val params: TaltaRoParams,
    private val resultsRepository: AutomationTaltaRoRepository,
    private val mapper: TaltaRoMapper,
    private val analytics: Analytics
) : BaseViewModel(), TaltaRoCallbacks,
    BackPressedViewModelDelegate {

    /**
     * Starts as Loading, so the screen shows a full loading state before the repository emits
     * anything.
     */
    private val _state = MutableStateFlow(getInitialState())
    val state = _state as StateFlow<TaltaRoVs>

    /**
     * Holds every contact received so far across all pages. Each state update maps this whole
     * list, not just the latest page.
     */
    private val taltaRoState =
        MutableStateFlow(listOf<AutomationTaltaRoBo.Contact>())
    /**
     * The first request sends Limiter.NULL. After that, each data response replaces the value.
     * When it is NULL, canLoadNextPage returns false, so paging stops.
     */
    private val limiter: MutableStateFlow<Limiter> = MutableStateFlow(Limiter.NULL)
    /**
     * Mirrors whether the latest emission was Loading. It is read by canLoadNextPage so that a
     * second page request is not started while one is still loading.
     */
    private var loadingNewPage = false

    init {
        loadContacts()
        analytics.trackAutomationResultsAudienceScreenOpened(
            params.pageId,
            params.namespace,
            params.builderType,
            params.type
        )
    }

    override fun onNavigationIconClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * Passes the row's id, name and avatar into the profile params, so the contact screen gets
     * this data along with the user id.
     */
    override fun onContactClick(contact: ContactItemVs) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.contact,
                params = UserProfileParams(
                    pageId = params.pageId,
                    userId = User.Id(contact.id),
                    user = SimpleUser(
                        name = contact.name,
                        avatarUrl = contact.avatarUrl,
                        status = User.Status.Unknown("")
                    )
                )
            )
        )
    }

    override fun onNoDataActionClick() = dispatchNavigation(
        GlobalNavigationAction.Deeplink(deeplink = GlobalDeeplinks.automationMetricsInfo)
    )

    /**
     * Goes through the first-page path, so its loading and error states replace the whole list
     * rather than the footer.
     */
    override fun onScreenErrorRetryClick() = loadContacts()

    override fun onContactSupportClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    override fun onPagingActionClick(direction: PagingDirection) = loadNextPageContacts()

    override fun canLoadNextPage(): Boolean {
        return limiter.value != Limiter.NULL && !loadingNewPage
    }

    override fun onLoadNextPage() = loadNextPageContacts()

    private fun loadContacts() = loadContactsInternal(isNextPage = false)
    private fun loadNextPageContacts() = loadContactsInternal(isNextPage = true)

    /**
     * Each call launches a separate collection in viewModelScope. Its handlers write to the shared
     * limiter, contact list and flag.
     */
    private fun loadContactsInternal(isNextPage: Boolean) {
        resultsRepository.getTaltaRo(
            limiter.value,
            params.pageId,
            params.namespace,
            params.type
        ).onContentData { bo ->
            taltaRoState.value = (taltaRoState.value + bo.contacts).distinct()
            // Stored after the merge, so the next call to loadContactsInternal asks for the page
            // after this one.
            limiter.value = bo.limiter
            updateStateWithData()
        }.onContentLoading {
            updateStateWithLoading(isNextPage)
        }.onContentError { e ->
            updateStateWithError(e, isNextPage)
        }.onEach {
            // Runs for every emission after the typed handlers. A Data or Error result sets the
            // flag back to false and allows paging again.
            loadingNewPage = it is ContentBo.Loading
        }.launchIn(viewModelScope)
    }

    private fun updateStateWithData() {
        _state.update {
            it.copy(
                items = ContentBo.Data(
                    mapper.mapContactsItems(taltaRoState.value)
                )
            )
        }
    }

    /**
     * For a next page, the rows already shown stay visible and the mapper adds a loading marker.
     * Only a first load swaps the content to Loading.
     */
    private fun updateStateWithLoading(isNextPage: Boolean) {
        _state.update {
            it.copy(
                items = if (isNextPage)
                    ContentBo.Data(
                        mapper.mapContactsItems(taltaRoState.value, isNextPageLoading = true)
                    )
                else
                    ContentBo.Loading
            )
        }
    }

    /**
     * A next-page failure keeps the loaded rows and asks the mapper for an error marker. Only a
     * first-load failure replaces the content with the error.
     */
    private fun updateStateWithError(error: Throwable, isNextPage: Boolean) {
        _state.update {
            it.copy(
                items = if (isNextPage)
                    ContentBo.Data(
                        mapper.mapContactsItems(taltaRoState.value, isNextPageError = true)
                    )
                else
                    ContentBo.Error(error)
            )
        }
    }

    /**
     * Uses params.type so the screen knows its metric type from the start, before any data
     * arrives.
     */
    private fun getInitialState(): TaltaRoVs {
        return TaltaRoVs(
            type = params.type,
            items = ContentBo.Loading
        )
    }
}
