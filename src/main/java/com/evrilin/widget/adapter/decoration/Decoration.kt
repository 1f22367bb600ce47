/*
 * A common parcelable type for per-item decorations, single or combined.
 */
package com.evrilin.widget.adapter.decoration

import android.os.Parcelable

interface Decoration : Parcelable
