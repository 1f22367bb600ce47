package app.util

import java.util.UUID

/** A random (version 4) UUID in its 36-character string form, used as a list item id. */
fun randomUuid(): String = UUID.randomUUID().toString()
