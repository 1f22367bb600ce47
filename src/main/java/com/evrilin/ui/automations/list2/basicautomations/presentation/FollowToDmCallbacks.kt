/*
 * Click handlers for follow-to-DM entries, keyed by namespace, plus empty-state clicks.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

interface FollowToDmCallbacks {

    fun onFollowToDmClick(namespace: String)

    fun onFollowToDmMenuClick(namespace: String)

    fun onEmptyFollowToDmClick()
}
