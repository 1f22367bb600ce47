/*
 * Event contract that TaltaRoScreen calls back into. It adds navigation, error retry, empty-state
 * action, contact tap and support to the paging callbacks it extends.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs

interface TaltaRoCallbacks : PagingCallbacks, PagingActionCallbacks {

    fun onNavigationIconClick()

    fun onScreenErrorRetryClick()

    fun onNoDataActionClick()

    fun onContactClick(contact: ContactItemVs)

    fun onContactSupportClick()
}
