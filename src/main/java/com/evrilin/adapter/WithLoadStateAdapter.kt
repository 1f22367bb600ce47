/*
 * Wraps a PagedDelegationAdapter and its load-state adapter in one ConcatAdapter and keeps the
 * load-state adapter in step with append loading. The JvmName puts these functions in the
 * PagedDelegationAdapterKt class for Java callers.
 */
@file:JvmName("PagedDelegationAdapterKt")

package com.evrilin.adapter

import androidx.recyclerview.widget.ConcatAdapter

fun <T : Any> PagedDelegationAdapter<T>.withLoadStateAdapter(loadingItem: T, errorItem: T): ConcatAdapter {
    val loadStateAdapter = createLoadStateAdapter(loadingItem, errorItem)
    // Only the append state is forwarded, so refresh and prepend states never reach the load-state
    // adapter.
    addLoadStateListener { loadStates ->
        loadStateAdapter.loadState = loadStates.append
    }
    // With isolation off, both adapters share one view-type number space, so the same number must
    // mean the same kind of holder in each.
    return ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
            .setIsolateViewTypes(false)
            .build(),
        this,
        loadStateAdapter
    )
}
