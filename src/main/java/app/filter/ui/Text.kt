/*
 * Input state for search, text or number values: typed text plus suggestion results.
 */
package app.filter.ui

import app.filter.condition.ValueFieldType
import app.ui.result.AutomationListResult

data class Text(
    val type: ValueFieldType,
    val inputText: String,
    val suggestions: AutomationListResult,
) : FilterState
