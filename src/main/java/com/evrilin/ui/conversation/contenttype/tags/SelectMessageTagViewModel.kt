/*
 * Turns a page's pro status and a stored warning flag into the list of rows shown on the message
 * tag screen, and sends a link event when the pro banner's action is tapped. The row list is
 * rebuilt whenever the observed page changes or an internal trigger fires, and is published
 * through state. setParams must be called first, because the combined flow emits nothing until
 * both the page flow and the trigger have produced a value.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.contenttype.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ex.safeOffer
import com.evrilin.ui.conversation.contenttype.CONTENT_TYPE_PRO_FEATURE_INFO_ITEM
import com.evrilin.ui.conversation.contenttype.tags.vs.ACCOUNT_UPDATE_ITEM
import com.evrilin.ui.conversation.contenttype.tags.vs.CONFIRMED_EVENT_UPDATE_ITEM
import com.evrilin.ui.conversation.contenttype.tags.vs.InfoItemVs
import com.evrilin.ui.conversation.contenttype.tags.vs.POST_PURCHASE_UPDATE_ITEM
import com.evrilin.ui.conversation.contenttype.tags.vs.WarningItemVs
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class SelectMessageTagViewModel @Inject constructor(
    val prefs: AppPrefs,
    val observePageUC: ObservePageUC,
) : ViewModel() {

    /**
     * Holds the mixed row list. Items are typed as Any so one adapter can hold banner, info,
     * warning and tag rows together.
     */
    private val _state = MutableLiveData<List<Any>>()
    val state: LiveData<List<Any>> = _state

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    /**
     * A conflated trigger that keeps only its latest Unit. Offering to it forces a rebuild with
     * the current page, even when the page itself is unchanged.
     */
    private val buildItemsIntent = ConflatedBroadcastChannel<Unit>()

    init {
        // combine waits for one value from each source and then reruns buildAllItems whenever
        // either emits. distinctUntilChanged skips pages equal to the previous one.
        combine(
            observePageUC.observe().distinctUntilChanged(),
            buildItemsIntent.asFlow()
        ) { page, _ -> buildAllItems(page) }
            .map { _state.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Passes the id to observePageUC and fires the first trigger, so the first list appears once a
     * page arrives.
     */
    fun setParams(pageId: Page.Id) {
        observePageUC(pageId)
        buildItemsIntent.safeOffer(Unit)
    }

    fun onProFeatureBannerActionClicked() {
        _navigation.value = GlobalNavigationAction.Link(R.string.href_evrilin.toTextValueResource()).asEvent()
    }

    fun onWarningCloseIconClicked() {
        // Stores the current time, which is never zero, so isWarningShown turns false. The trigger
        // then rebuilds the list without the warning row.
        prefs.contentTypeWarningSeen = System.currentTimeMillis()
        buildItemsIntent.safeOffer(Unit)
    }

    private fun buildAllItems(page: Page): List<Any> {
        val proVersion = page.proStatus.isPro()
        val isWarningShown = isWarningShown()

        return mutableListOf<Any>().apply {
            // Only one of the top rows is added, and the pro banner wins. Example: a non-pro page
            // with the flag at 0 gets the banner but no warning. A pro page with the flag at 0
            // gets the warning. A pro page with a saved time gets neither, and starts at the info
            // row.
            when {
                !proVersion -> add(CONTENT_TYPE_PRO_FEATURE_INFO_ITEM)
                isWarningShown -> add(WarningItemVs())
            }
            add(InfoItemVs())
            add(POST_PURCHASE_UPDATE_ITEM(proVersion))
            add(CONFIRMED_EVENT_UPDATE_ITEM(proVersion))
            add(ACCOUNT_UPDATE_ITEM(proVersion))
        }
    }

    private fun isWarningShown(): Boolean {
        // True only while no close time has been saved.
        return prefs.contentTypeWarningSeen == 0L
    }
}
