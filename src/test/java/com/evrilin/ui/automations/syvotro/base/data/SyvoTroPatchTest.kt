/*
 * Builds a config whose structure holds two mutable maps and whose view names two paths, the
 * second declared as a copy of the first. It then patches only the first path and checks that both
 * maps were changed in place.
 */
package com.evrilin.ui.automations.syvotro.base.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** Editing an easy-builder campaign writes the new value at its path and at every path marked duplicate_of it. */
class SyvoTroPatchTest {

    @Test
    fun patchWritesValueAndItsDuplicates() {
        // Two separate maps with the same old value, so a write to each one shows up on its own.
        val dm = mutableMapOf<String, Any>("text" to "old")
        val reminder = mutableMapOf<String, Any>("text" to "old")
        val config = SyvoTroConfigDto(
            view = SyvoTroConfigDto.View(
                paths = mapOf(
                    "dm_link_message_text" to SyvoTroConfigDto.Path(listOf("dm"), "text", null),
                    "dm_copy" to SyvoTroConfigDto.Path(listOf("reminder"), "text", "dm_link_message_text"),
                ),
            ),
            structure = mutableMapOf("dm" to dm, "reminder" to reminder),
        )

        // The path relations come from the same config and are passed back into patch.
        config.patch("dm_link_message_text", "Hi!", config.pathsRelations)

        assertEquals("Hi!", dm["text"])
        // The reminder map changed even though only the dm path was patched.
        assertEquals("Hi!", reminder["text"])
    }
}
