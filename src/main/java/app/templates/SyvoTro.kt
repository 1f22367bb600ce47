package app.templates

import app.connection.ComposeSupport

/**
 * Equality and hashing depend only on syvoTroType.
 */
data class SyvoTro(
    val syvoTroType: String
) : ComposeSupport()
