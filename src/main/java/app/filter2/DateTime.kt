/*
 * Filter value holding a point in time as an Instant.
 */
package app.filter2

import kotlin.time.Instant

data class DateTime(
    override val value: Instant
) : ChatEvent()
