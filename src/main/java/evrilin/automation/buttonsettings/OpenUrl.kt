/*
 * Wraps the URL string that ButtonSettingsVs holds as buttonAction.
 */
package evrilin.automation.buttonsettings

data class OpenUrl(val url: String)
