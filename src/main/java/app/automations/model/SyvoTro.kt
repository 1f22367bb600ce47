/*
 * Data class subclass of AppHelpers carrying only a type string.
 */
package app.automations.model

import app.common.util.AppHelpers

data class SyvoTro(
    val syvoTroType: String
) : AppHelpers()
