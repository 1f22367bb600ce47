/*
 * Inflates a layout using this group as parent and casts the root to the caller's type.
 */
package com.evrilin.android.ex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

fun <V : View> ViewGroup.inflate(layoutResId: Int, attachToRoot: Boolean = false): V {
    val inflater = ContextCompat.getSystemService<LayoutInflater>(context, LayoutInflater::class.java)!!
    // Passing this as parent gives the root layout params. The cast to V is unchecked.
    return inflater.inflate(layoutResId, this, attachToRoot) as V
}
