/*
 * Collects lambdas for one item type's holder lifecycle and turns them into an ItemDelegate. The
 * setters store blocks, and build() returns an anonymous object that runs the matching block for
 * each callback. Every block starts as a no-op, and the failed-recycle block starts by returning
 * false. The built object reads the builder's fields on each call, so calling a setter after
 * build() still changes what an existing delegate does.
 */
package com.evrilin.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.getSystemService

class ItemDelegateBuilder<T : Any>(
    val type: Class<out T>,
    @LayoutRes val layoutId: Int,
) {
    /**
     * Runs once per inflated holder, with the holder as receiver, before the holder is returned.
     */
    private var createBlock: ItemViewHolder.() -> Unit = {}
    private var bindBlock: ItemViewHolder.(T) -> Unit = {}
    /**
     * Non-empty payloads never fall back to bind, so a partial rebind updates nothing unless
     * bindPayloads is set.
     */
    private var bindPayloadsBlock: ItemViewHolder.(T, List<Any>) -> Unit = { _, _ -> }
    private var recycleBlock: ItemViewHolder.() -> Unit = {}
    /**
     * Defaults to false; whatever the block returns is passed straight back from
     * failedToRecycleView.
     */
    private var failedRecycleBlock: ItemViewHolder.() -> Boolean = { false }
    private var viewAttachedToWindowBlock: ItemViewHolder.() -> Unit = {}
    private var viewDetachedFromWindowBlock: ItemViewHolder.() -> Unit = {}

    fun create(block: ItemViewHolder.() -> Unit) {
        this.createBlock = block
    }

    fun bind(block: ItemViewHolder.(T) -> Unit) {
        this.bindBlock = block
    }

    fun bindPayloads(block: ItemViewHolder.(T, List<Any>) -> Unit) {
        this.bindPayloadsBlock = block
    }

    fun recycled(block: ItemViewHolder.() -> Unit) {
        this.recycleBlock = block
    }

    fun failedRecycle(block: ItemViewHolder.() -> Boolean) {
        this.failedRecycleBlock = block
    }

    fun viewAttachedToWindow(block: ItemViewHolder.() -> Unit) {
        this.viewAttachedToWindowBlock = block
    }

    fun viewDetachedFromWindow(block: ItemViewHolder.() -> Unit) {
        this.viewDetachedFromWindowBlock = block
    }

    fun build(): ItemDelegate<T, ItemViewHolder> {
        return object : ItemDelegate<T, ItemViewHolder> {
            override fun type(): Class<out T> {
                return type
            }

            override fun createHolder(parent: ViewGroup): ItemViewHolder {
                // The !! throws if the context returns no LayoutInflater service; attachToRoot
                // false uses the parent's layout params without adding the view to the parent.
                val inflater = parent.context.getSystemService<LayoutInflater>()!!
                val itemView = inflater.inflate(layoutId, parent, false)
                // The apply call runs createBlock with the new holder as receiver.
                return ItemViewHolder(itemView).apply(createBlock)
            }

            /**
             * The position is not used; the bind block receives only the item.
             */
            override fun bindHolder(position: Int, item: T, holder: ItemViewHolder) {
                bindBlock(holder, item)
            }

            override fun bindHolder(
                position: Int,
                item: T,
                holder: ItemViewHolder,
                payloads: List<Any>,
            ) {
                // An empty list means a full rebind, so bindBlock runs; payloads such as [x] run
                // only bindPayloadsBlock.
                if (payloads.isEmpty()) {
                    bindBlock(holder, item)
                } else {
                    bindPayloadsBlock(holder, item, payloads)
                }
            }

            override fun viewRecycled(holder: ItemViewHolder) {
                recycleBlock(holder)
            }

            override fun failedToRecycleView(holder: ItemViewHolder): Boolean {
                return failedRecycleBlock(holder)
            }

            override fun viewAttachedToWindow(holder: ItemViewHolder) {
                viewAttachedToWindowBlock(holder)
            }

            override fun viewDetachedFromWindow(holder: ItemViewHolder) {
                viewDetachedFromWindowBlock(holder)
            }
        }
    }
}
