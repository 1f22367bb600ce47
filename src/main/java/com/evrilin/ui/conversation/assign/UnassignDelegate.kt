/*
 * Shows the fixed unassign row, which holds no data, so its click handler needs no item and calls
 * the callback without arguments.
 */
package com.evrilin.ui.conversation.assign

import android.view.View
import android.view.ViewGroup

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.conversation.assign.ManagerVs.Unassign

class UnassignDelegate(private val click: () -> Unit) : ItemDelegate<Unassign, UnassignDelegate.Vh> {

   override fun type() = Unassign::class.java

   override fun createHolder(parent: ViewGroup): Vh {
      val view = parent.inflate<View>(R.layout.item_unassign)
      // The listener is attached once at creation, so recycled views keep it without any per-item
      // binding.
      view.setOnClickListener { click() }
      return Vh(view)
   }

   class Vh(itemView: View) : ItemViewHolder(itemView)
}
