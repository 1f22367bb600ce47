/*
 * Renders AssignedManagerVs rows: the delegate claims that item type, inflates
 * item_assigned_manager for each new holder and hands binding to Vh. Each holder keeps its last
 * bound item and passes it to the callback on click, so a recycled row reports what it currently
 * shows. Binding loads the avatar with round placeholder and error images, shows the selection
 * state, and sets the name and count text.
 */
package com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.color
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class AssignedManagerDelegate(
    private val callbacks: (AssignedManagerVs) -> Unit
) : ItemDelegate<AssignedManagerVs, AssignedManagerDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_assigned_manager), callbacks)
    }

    override fun type(): Class<AssignedManagerVs> {
        return AssignedManagerVs::class.java
    }

    override fun bindHolder(position: Int, item: AssignedManagerVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: (AssignedManagerVs) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val context = itemView.context

        private val avatarView: ImageView = itemView.findViewById(R.id.avatar_view)
        private val selectedView: View = itemView.findViewById(R.id.selected_view)
        private val nameView: TextView = itemView.findViewById(R.id.name_view)
        private val countView: TextView = itemView.findViewById(R.id.count_view)

        /**
         * Null until the first bind, so a click on an unbound view does nothing.
         */
        private var item: AssignedManagerVs? = null

        init {
            itemView.setOnClickListener { item?.let(callbacks) }
        }

        fun bind(item: AssignedManagerVs) {
            this.item = item

            avatarView.bindImageValue(item.avatar) {
                this
                    .avatarRequestOptions(context)
                    .placeholder(R.drawable.ic_avatar_round_40dp)
                    .error(R.drawable.ic_avatar_round_40dp)
            }
            // With an addition, the name becomes one styled string whose span starts at the space:
            // for a name of Ann and an addition of me, indices 3 to 6 of "Ann me" are drawn in the
            // secondary text color. The builder is then copied into an immutable SpannedString
            // before it is set.
            if (item.nameAddition != null) {
                nameView.text = SpannableStringBuilder().apply {
                    append(item.name.getText(context))
                    val color = ForegroundColorSpan(context.color(R.color.secondaryText))
                    val startIndex = this.length
                    append(" ").append(item.nameAddition.getText(context))
                    setSpan(color, startIndex, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let(::SpannedString)
            } else {
                nameView.bindTextValue(item.name)
            }
            // The activated state lets the layout style the selected row, and the marker view is
            // visible only for that row.
            itemView.isActivated = item.selected
            selectedView.visible { item.selected }
            countView.bindTextValue(item.count)
        }
    }
}
