/*
 * Two size variants, Large and Small, for statistics components.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.statistics

enum class StatisticsSize {
    Large,
    Small;
}
