/*
 * Renders LoaderWithTextVs items as list rows inflated from item_loader_with_text. createHolder
 * wraps the inflated view in a plain Vh, and bindHolder writes nothing to it, so every such row
 * looks the same whatever the item holds.
 */
package com.evrilin.ui.page.conversations.filter.presentation.vs.loaderwithtext

import android.view.View
import android.view.ViewGroup

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate

class LoaderWithTextDelegate : ItemDelegate<LoaderWithTextVs, LoaderWithTextDelegate.Vh> {

    override fun type(): Class<LoaderWithTextVs> = LoaderWithTextVs::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_loader_with_text))

    override fun bindHolder(position: Int, item: LoaderWithTextVs, holder: Vh) {
    }

    class Vh(itemView: View) : ItemViewHolder(itemView)
}
