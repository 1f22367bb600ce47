/*
 * Builds the paged conversation list adapter from four item delegates: info banners, subscribers,
 * paging actions and paging loaders, with items diffed by ItemVsDiffCallback.Callback. Each
 * callback passed in goes to its matching delegate, and pagingActionCallbacks receives a String
 * from PagingActionDelegateCompose. The loader delegate gets an empty lambda, so nothing runs when
 * it calls back.
 */
package com.evrilin.ui.page.conversations.list.presentation

import com.evrilin.adapter.PagedDelegationAdapter
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerDelegate
import com.evrilin.common.presentation.paging.action.PagingActionDelegateCompose
import com.evrilin.common.presentation.paging.loader.PagingLoaderDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.ui.page.conversations.list.presentation.vs.subscriber.SubscriberCallbacks
import com.evrilin.ui.page.conversations.list.presentation.vs.subscriber.SubscriberDelegate

class ConversationListAdapter(
    infoBannerCallbacks: InfoBannerCallbacks,
    subscriberCallbacks: SubscriberCallbacks,
    pagingActionCallbacks: (String) -> Unit
) : PagedDelegationAdapter<ItemVs>(
    ItemVsDiffCallback.Callback(),
    InfoBannerDelegate(infoBannerCallbacks),
    SubscriberDelegate(subscriberCallbacks),
    PagingActionDelegateCompose(pagingActionCallbacks),
    PagingLoaderDelegate {}
)
