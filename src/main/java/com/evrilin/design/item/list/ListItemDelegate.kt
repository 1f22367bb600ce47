/*
 * Binds ListItemVs items into item_list rows for an adapter, rendering the item's left state into
 * a start container and each right state into an end container through two ViewStateDelegateHelper
 * instances. The delegate builds these helpers once and passes them to every Vh it creates, so all
 * rows share them. Before a row shows a new item, Vh hands the previous item's start and end views
 * back to the helpers, paired with their states. viewRecycled does the same when the adapter
 * recycles the row. Clicks reach callbacks together with the bound item.
 */
package com.evrilin.design.item.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.R
import com.evrilin.design.base.ViewState
import com.evrilin.design.base.delegate.ViewStateDelegate
import com.evrilin.design.base.delegate.ViewStateDelegateHelper
import com.evrilin.design.value.bindTextValue

/**
 * Item with a title, an optional subtitle below it, an optional value text, an optional start view rendered from
 * [ListItemVs.leftState] and optional end views rendered from [ListItemVs.rightStates].
 *
 * Without [callbacks] the item is not clickable.
 */
class ListItemDelegate(
    private val callbacks: ListItemCallbacks?,
    leftViewStateDelegates: Set<ViewStateDelegate<out ViewState, out View>> = emptySet(),
    rightViewStateDelegates: Set<ViewStateDelegate<out ViewState, out View>> = emptySet(),
) : ItemDelegate<ListItemVs, ListItemDelegate.Vh> {

    /**
     * Built once per delegate and shared by every holder from createHolder, so views returned by
     * one row can be handed to another.
     */
    private val leftViewStateDelegateHelper = ViewStateDelegateHelper(*leftViewStateDelegates.toTypedArray())
    private val rightViewStateDelegateHelper = ViewStateDelegateHelper(*rightViewStateDelegates.toTypedArray())

    override fun type(): Class<ListItemVs> = ListItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh = Vh(
        itemView = parent.inflate(R.layout.item_list),
        callbacks = callbacks,
        leftViewStateDelegateHelper = leftViewStateDelegateHelper,
        rightViewStateDelegateHelper = rightViewStateDelegateHelper
    )

    override fun bindHolder(position: Int, item: ListItemVs, holder: Vh) = holder.bind(item)

    /**
     * Hands the start and end views back before the superclass handles recycling, while the
     * holder's item still names the states that own them.
     */
    override fun viewRecycled(holder: Vh) {
        holder.cacheLeft()
        holder.cacheRight()
        super.viewRecycled(holder)
    }

    class Vh(
        itemView: View,
        private val callbacks: ListItemCallbacks?,
        private val leftViewStateDelegateHelper: ViewStateDelegateHelper,
        private val rightViewStateDelegateHelper: ViewStateDelegateHelper,
    ) : ItemViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val valueView: TextView = itemView.findViewById(R.id.tv_value)
        private val startViewContainer: ViewGroup = itemView.findViewById(R.id.start_view_container)
        private val endViewContainer: ViewGroup = itemView.findViewById(R.id.end_view_container)

        private var item: ListItemVs? = null

        /**
         * Listeners read the item field when they fire, so a click before the first bind does
         * nothing.
         */
        init {
            if (callbacks == null) {
                itemView.isClickable = false
            } else {
                itemView.setOnClickListener { item?.let(callbacks.onClick) }
                // The long-click listener reports the event as consumed only when an item is
                // bound.
                callbacks.onLongClick?.let { onLongClick ->
                    itemView.setOnLongClickListener { item?.let { onLongClick.invoke(itemView, it) }; item != null }
                }
            }
        }

        fun bind(item: ListItemVs) {
            // Views of the previous item go back to the delegates before new ones are rendered
            if (this.item != null) {
                // Runs before item is replaced, because recycleLeft and recycleRight read the
                // previous item's states to pair them with its views.
                if (startViewContainer.childCount > 0) cacheLeft()
                if (endViewContainer.childCount > 0) cacheRight()
            }
            this.item = item
            titleView.bindTextValue(item.title)
            subtitleView.bindTextValue(item.subtitle)
            // Uses subtitleMaxLines from the item, which defaults to 2.
            subtitleView.maxLines = item.subtitleMaxLines
            valueView.bindTextValue(item.value)
            // With a left state, the start container is shown and rendered into it; without one,
            // it is gone.
            item.leftState?.let { leftState ->
                startViewContainer.visible()
                leftViewStateDelegateHelper.render(leftState, startViewContainer)
            } ?: startViewContainer.gone()
            // forEach yields Unit, so gone() runs only when rightStates is null. For example, [a,
            // b] shows the container and renders a and then b into it.
            item.rightStates?.forEach { rightState ->
                endViewContainer.visible()
                rightViewStateDelegateHelper.render(rightState, endViewContainer)
            } ?: endViewContainer.gone()
        }

        fun cacheLeft() {
            recycleLeft()?.let { leftViewStateDelegateHelper.recycle(it.first, it.second) }
        }

        fun cacheRight() {
            recycleRight()?.forEach { rightViewStateDelegateHelper.recycle(it.key, it.value) }
        }

        /**
         * Pairs the previous item's left state with the first child, clearing the container either
         * way; it returns null if either is missing.
         */
        private fun recycleLeft(): Pair<ViewState, View>? {
            val leftState = item?.leftState
            val leftView = startViewContainer.children.firstOrNull() // only one extra view
            startViewContainer.removeAllViews()
            return if (leftState != null && leftView != null) leftState to leftView else null
        }

        /**
         * Maps each previous right state to the child at its index, for example [a, b] to {a:
         * child 0, b: child 1}. Equal states collapse into one key that keeps the later view.
         */
        private fun recycleRight(): Map<ViewState, View>? {
            val rightStates = item?.rightStates?.mapIndexed { index, rightState ->
                rightState to endViewContainer.getChildAt(index)
            }?.toMap()
            endViewContainer.removeAllViews()
            return rightStates
        }
    }
}
