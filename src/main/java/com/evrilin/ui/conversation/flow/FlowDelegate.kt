/*
 * Delegate that binds FlowItem.Flow rows to the item_flow layout and sends taps back as FlowEntity
 * values. Each view holder keeps the bound entity in itemView.tag and reads it back on click, so
 * one listener set at creation works after the holder is rebound.
 */
package com.evrilin.ui.conversation.flow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.str
import com.evrilin.domain.displayTime
import com.evrilin.domain.entity.automation.FlowEntity

class FlowDelegate(
    private val itemClick: (FlowEntity) -> Unit
) : ItemDelegate<FlowItem.Flow, FlowDelegate.Vh> {

    override fun type(): Class<FlowItem.Flow> = FlowItem.Flow::class.java

    /**
     * Every holder shares the click lambda given to the delegate.
     */
    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_flow), itemClick)

    override fun bindHolder(position: Int, item: FlowItem.Flow, holder: Vh) = holder.bind(item)

    class Vh(
        itemView: View,
        val itemClick: (FlowEntity) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        // This runs before the view lookups below, which is fine because onClick only reads
        // itemView.tag.
        init {
            itemView.setOnClickListener(this)
        }

        private val nameTv: TextView = itemView.findViewById(R.id.tv_flow_name)
        private val modifiedDateTv: TextView = itemView.findViewById(R.id.tv_modified_date)
        private val countTv: TextView = itemView.findViewById(R.id.tv_count)

        // Sets the tag first so a click always delivers the entity whose texts are on screen; the
        // run count is shown as a plain integer.
        fun bind(item: FlowItem.Flow) {
            itemView.tag = item.value
            nameTv.text = item.value.name
            modifiedDateTv.text = context.str(R.string.flow_modified_date, item.value.modifiedMs.displayTime(DATE_FORMAT))
            countTv.text = item.value.runCount.toString()
        }

        // If the tag is not a FlowEntity, for example before the first bind, the click is ignored.
        override fun onClick(v: View) {
            val tag = itemView.tag
            if (tag is FlowEntity) {
                itemClick(tag)
            }
        }

        companion object {
            /**
             * Pattern passed to displayTime to format modifiedMs.
             */
            private const val DATE_FORMAT = "DD.MM.YYYY"
        }
    }
}
