/*
 * Applies a TextVs to a TextView by binding its text value.
 */
package com.evrilin.design.component.text

import android.widget.TextView
import com.evrilin.design.value.bindTextValue

fun TextView.bindVs(vs: TextVs) {
    bindTextValue(vs.value)
}
