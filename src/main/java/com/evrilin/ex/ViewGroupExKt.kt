/*
 * Inflates a layout against this ViewGroup and casts the result to V.
 */
package com.evrilin.ex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import androidx.core.content.getSystemService

fun <V : View> ViewGroup.inflate(
    @LayoutRes layoutResId: Int,
    attachToRoot: Boolean = false
) : V {
    // When attachToRoot is true, inflate returns this ViewGroup rather than the new view, so V
    // must match the parent's type.
    return context.getSystemService<LayoutInflater>()!!
        .inflate(layoutResId, this, attachToRoot)
        .let { it as V }
}
