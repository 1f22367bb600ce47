/*
 * Declares the click handler type that receives the tapped ChartItemVs.
 */
package com.evrilin.common.presentation.chart

typealias ChartItemCallbacks = (ChartItemVs) -> Unit
