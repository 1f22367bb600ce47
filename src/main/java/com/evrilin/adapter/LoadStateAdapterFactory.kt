/*
 * Builds a paging LoadStateAdapter from a loading item and an error item of the adapter's item
 * type.
 */
package com.evrilin.adapter

import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

interface LoadStateAdapterFactory<T> {
    
    fun createLoadStateAdapter(loadingItem: T, errorItem: T): LoadStateAdapter<RecyclerView.ViewHolder>
}
