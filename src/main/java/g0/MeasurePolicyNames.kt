package g0

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policies [w_2].a (column) and [w1_2].a (row) return, under the names the decompiled composables type them with. */
typealias y_2 = MeasurePolicy

typealias y1_2 = MeasurePolicy
