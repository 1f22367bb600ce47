/*
 * Holds the title and optional description for one numbered entry.
 */
package com.evrilin.design.compose.component

import com.evrilin.design.compose.v2.value.TextValue2

data class NumericalItem(val title: TextValue2, val description: TextValue2? = null)
