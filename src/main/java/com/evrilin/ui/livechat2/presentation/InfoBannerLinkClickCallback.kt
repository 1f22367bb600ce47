/*
 * Function object that hands its single string argument to the view model's onInfoBannerLinkClick.
 */
package com.evrilin.ui.livechat2.presentation

class InfoBannerLinkClickCallback(private val viewModel: MessageListViewModel2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        viewModel.onInfoBannerLinkClick(p1)
    }

}
