package app.filter.ui

import androidx.annotation.StringRes
import app.filter2.FilterOperator

/** One operator choice of the value selection sheet: the operator and its label (FilterUtilsKt.operatorLabelRes). */
data class OperatorItem(
    val operator: FilterOperator,
    @StringRes val labelRes: Int,
)
