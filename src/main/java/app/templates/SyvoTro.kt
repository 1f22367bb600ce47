package app.templates

import app.common.util.AppHelpers as ComposeSupport

/**
 * Equality and hashing depend only on syvoTroType.
 */
data class SyvoTro(
    val syvoTroType: String
) : ComposeSupport()
