/*
 * Contract between ConnectPagesFragment and its view model. It exposes LiveData streams for list
 * content, refresh availability, hint visibility and one-shot actions or navigation. It also
 * declares the callbacks the screen invokes for item clicks, refresh gestures, resume, back and
 * hint presses.
 */
package com.evrilin.ui.signin.connect.pages.base.presentation

import androidx.lifecycle.LiveData
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.action.Action
import com.evrilin.util.Event

interface ConnectPagesViewModel {

    /**
     * A single value drives both the toolbar refresh item and the swipe-refresh gesture.
     */
    val refreshAvailability: LiveData<Boolean>
    val hintVisibility: LiveData<Boolean>
    val content: LiveData<List<ItemVs>>

    val navigation: LiveData<Event<NavigationAction>>
    val actions: LiveData<Event<Action>>

    fun onTextWithActionItemClicked(item: TextWithActionItemVs)
    fun onTextWithActionActionClicked(item: TextWithActionItemVs)

    fun onButtonItemClicked(item: ButtonItemVs)
    fun onPlaceholderSecondaryButtonClicked(item: PlaceholderItemVs)

    fun onViewResumed()

    fun onRefreshClicked()
    fun onRefreshSwiped()

    fun onBackPressed()
    fun onHintClicked()
}
