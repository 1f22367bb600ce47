/*
 * Automation builder settings: a BuilderKind and an optional syvoTroCampaign.
 */
package app.automation3

internal data class Builder(
    val type: BuilderKind,
    val syvoTroCampaign: String?,
)
