/*
 * Holder for the view a header delegate inflates, binds and draws.
 */
package com.evrilin.widget.adapter.header

import android.view.View

open class HeaderVh(open val itemView: View)
