/*
 * Run and click counts of an automation; either may be null.
 */
package app.automation3

internal data class Statistics(
    val runs: Long?,
    val clicks: Long?,
)
