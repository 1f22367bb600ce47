/*
 * Turns each Snippet into a list row showing its title and content, and reports row clicks to the
 * supplied callback. createHolder inflates the row and registers the click listener once per
 * holder. Each bind then stores the snippet in the view tag and the position in the holder, and
 * onClick reads both back.
 */
package com.evrilin.ui.conversation.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.domain.entity.Snippet
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

internal class SnippetDelegate(private val itemClick: (Snippet, Int) -> Unit) :
    ItemDelegate<Snippet, SnippetDelegate.Vh> {

    override fun type() = Snippet::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The inflater comes from the parent's context, and !! throws if it is unavailable;
        // passing parent with attachToRoot false supplies layout params but leaves attaching to
        // the list.
        val view = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
            .inflate(R.layout.item_snippet, parent, false)
        return Vh(view, itemClick)
    }

    override fun bindHolder(position: Int, item: Snippet, holder: Vh) = holder.bind(item, position)

    internal class Vh(
        itemView: View,
        private val itemClick: (Snippet, Int) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById<TextView>(R.id.tv_snippet_name)
        private val contentTv: TextView = itemView.findViewById<TextView>(R.id.tv_snippet_content)

        // Null until the first bind, so a click arriving before any bind reports nothing.
        private var position: Int? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: Snippet, position: Int) {
            this.position = position
            itemView.tag = item
            nameTv.text = item.title
            contentTv.text = item.content
        }

        // The reported position is the one stored at the last bind, not recomputed at click time.
        override fun onClick(v: View?) {
            (itemView.tag as? Snippet)?.let { snippet ->
                position?.let { position ->
                    itemClick(snippet, position)
                }
            }
        }
    }
}
