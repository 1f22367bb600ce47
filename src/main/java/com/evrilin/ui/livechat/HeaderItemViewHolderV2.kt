/*
 * A RecyclerView holder for a header row that inflates the layout it is given. Its only wiring
 * sends clicks on the settings image to a callback.
 */
package com.evrilin.ui.livechat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R

/**
 * The layout is inflated without attaching it to the parent, since RecyclerView attaches item
 * views itself; the !! throws if no LayoutInflater service is found.
 */
class HeaderItemViewHolderV2(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    onImageClicked: (View?) -> Unit
) : RecyclerView.ViewHolder(
    ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        .inflate(layout, parent, false)
) {
    private val settingsIv = itemView.findViewById<ImageView>(R.id.iv_drawer_settings)

    init {
        // The callback gets null, not the clicked view.
        settingsIv.setOnClickListener { onImageClicked(null) }
    }
}
