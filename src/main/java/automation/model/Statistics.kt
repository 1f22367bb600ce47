/*
 * Counts an automation's runs; clicks is nullable, so it may be absent.
 */
package automation.model

public data class Statistics(
    public final val runs: Long,
    public final val clicks: Long?
)
