/*
 * Builds an anonymous LoadMoreDelegate for the reified item type; the click callback defaults to
 * doing nothing.
 */
@file:JvmName("LoadMoreDelegateKt")

package com.evrilin.widget.adapter

import com.evrilin.adapter.ItemDelegate

inline fun <reified T : LoadMoreItem> loadMoreDelegate(noinline loadMoreClick: () -> Unit = {}): ItemDelegate<out T, *> {
    return object : LoadMoreDelegate<T>(loadMoreClick) {
        override fun type() = T::class.java
    }
}
