/*
 * Function object that passes the clicked InfoBannerVs, unchanged, to the view model's
 * onInfoBannerActionClick and returns nothing.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.common.presentation.infobanner.InfoBannerVs

class InfoBannerActionClickCallback(private val viewModel: MessageListViewModel2) : Function1<InfoBannerVs, Unit> {

    override fun invoke(p1: InfoBannerVs) {
        viewModel.onInfoBannerActionClick(p1)
    }

}
