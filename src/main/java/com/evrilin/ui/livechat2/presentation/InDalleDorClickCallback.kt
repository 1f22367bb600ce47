/*
 * Function object that forwards a DalleDorPayloadAction, unchanged, to the view model's
 * onInDalleDorClick; the view model call decides what the action does.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction

class InDalleDorClickCallback(private val viewModel: MessageListViewModel2) : Function1<DalleDorPayloadAction, Unit> {

    override fun invoke(p1: DalleDorPayloadAction) {
        viewModel.onInDalleDorClick(p1)
    }

}
