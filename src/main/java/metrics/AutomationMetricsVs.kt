/*
 * Groups send statistics with optional click and email statistics.
 */
package metrics

data class AutomationMetricsVs(
    val sends: Statistics,
    val clicks: Statistics?,
    val emails: Statistics?,
)
