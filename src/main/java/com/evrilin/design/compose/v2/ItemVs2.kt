package com.evrilin.design.compose.v2

import androidx.compose.runtime.Immutable

/**
 * State of one row in a list. The id stays the same while the row lives, so lists use it as the
 * item key.
 */
@Immutable
interface ItemVs2 {
    val id: String
}
