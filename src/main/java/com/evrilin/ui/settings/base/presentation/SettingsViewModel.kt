/*
 * Builds the settings list and turns item clicks into navigation actions. A conflated channel
 * carries start requests. For each request, the init pipeline subscribes to the local-pages
 * stream, converts each emitted page list into view-state items, and publishes them on
 * listOfVsItems. No list appears until startObserve is called, because nothing is sent to the
 * channel before that. The click handlers post navigation actions, wrapped by asEvent, on
 * navigation.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.settings.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.ui.settings.base.domain.uc.ObserveLocalPagesUC
import com.evrilin.ui.settings.base.presentation.vs.PageItemVs
import com.evrilin.ui.settings.base.presentation.vs.SettingsItemVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsViewModel @Inject constructor(
    private val observePagesUC: ObserveLocalPagesUC
) : ViewModel() {
    private val _listOfVsItems = MutableLiveData<List<ItemVs>>()
    var listOfVsItems: MutableLiveData<List<ItemVs>> = _listOfVsItems

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    /**
     * Conflated, so the collector only ever sees the latest start request; the Unit value carries
     * no data.
     */
    private val observePagesIntent = ConflatedBroadcastChannel<Unit>()

    /**
     * Collected in viewModelScope, which runs on the main dispatcher, so assigning LiveData.value
     * inside onEach is allowed. With flatMapConcat, a new signal is taken only after the current
     * pages flow completes.
     */
    init {
        // Each startObserve() signal (re)subscribes to the local pages and rebuilds the list items
        observePagesIntent
            .asFlow()
            .flatMapConcat { observePagesUC() }
            .onEach { _listOfVsItems.value = toListOfVs(it) }
            .launchIn(viewModelScope)
    }

    private fun toItemVs(page: Page): ItemVs {
        // pageId keeps the typed id, which is the form onPageItemClicked accepts, while id holds
        // its string form.
        return PageItemVs(
            id = page.id.asStringId(),
            pageId = page.id,
            badge = page.proStatus.toImageValue(),
            title = page.name.toTextValueChars(),
            image = page.avatarUrl.toImageValue(),
        )
    }

    /**
     * Only Pro gets the pro badge; every other status falls back to the free label.
     */
    private fun Page.ProStatus.toImageValue(): ImageValue {
        return when (this) {
            Page.ProStatus.Pro -> R.drawable.ic_page_pro_label.toImageValue()
            else -> R.drawable.ic_page_free_label.toImageValue()
        }
    }

    private fun toListOfVs(pages: List<Page>): List<ItemVs> {
        // Fixed order: the accounts label, one row per page, then the about section. With two
        // pages that is 7 items. With no pages it is 5, and the accounts label is followed
        // directly by the about label.
        return mutableListOf<ItemVs>()
            .apply {
                add(LABEL_ACCOUNTS)
                addAll(pages.map(::toItemVs))
                add(LABEL_ABOUT)
                add(PRIVACY_POLICY)
                add(TERMS_OF_SERVICE)
                add(LOG_OUT)
            }
    }

    fun startObserve() {
        observePagesIntent.safeOffer()
    }

    fun onItemClicked(item: SettingsItemVs) {
        // Payloads that are not a SettingsItemType are ignored by returning early.
        when (item.payload as? SettingsItemType ?: return) {
            SettingsItemType.PRIVACY_POLICY -> GlobalNavigationAction.Link(R.string.href_evrilin_privacy.toTextValueResource())
            SettingsItemType.TERMS_OF_SERVICE -> GlobalNavigationAction.Link(R.string.href_evrilin_tos.toTextValueResource())
            SettingsItemType.LOGOUT -> GlobalNavigationAction.Logout(ScreenName.PageList)
        }.asEvent().also { _navigation.value = it }
    }

    fun onPageItemClicked(pageId: Page.Id) {
        GlobalNavigationAction.Screen(SettingsFragmentDirections.navigateToPageSettings(pageId)).asEvent()
            .also { _navigation.value = it }
    }
}
