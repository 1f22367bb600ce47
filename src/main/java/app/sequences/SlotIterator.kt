/*
 * Lazily yields table contents by decoding control bytes packed eight to a Long word and visiting
 * only occupied slots. A shared decoder turns those words into slot indices, and each extension
 * reads its arrays at those indices.
 */
package app.sequences

import persistentmap.a_2
import app.compose.layout.o1_2
import w.a1_2
import w.g_2
import w.y0_2

/**
 * The set bits are exactly the top bit of each of the eight bytes.
 */
private const val FULL_MASK = -0x7f7f7f7f7f7f7f80L

// Indices of the occupied slots, read lazily group by group from the metadata words.
private fun filledSlots(groups: LongArray): Sequence<Int> = sequence {
    for (i in 0..groups.lastIndex - 1) {
        val group = groups[i]
        // Skips a word only when every byte has its top bit set and its lowest bit clear.
        if (((group.inv() shl 7) and group and FULL_MASK) != FULL_MASK) {
            val bytes = if (i < groups.lastIndex - 1) 8 else 7 // last group has 7 bytes
            for (b in 0 until bytes) {
                // A clear top bit marks the slot occupied; for example, byte 2 of word 1 yields
                // slot 10.
                if ((group shr (b * 8)) and 0xFF < 128) {
                    yield(i * 8 + b)
                }
            }
        }
    }
}

internal suspend fun SequenceScope<Any?>.yieldValueSlots(backup: o1_2) {
    // Throws ClassCastException when backup.b is not a y0_2.
    val data = backup.b as y0_2
    val values = data.c
    for (slot in filledSlots(data.a)) {
        yield(values[slot])
    }
}

internal suspend fun SequenceScope<Any?>.yieldChatStateSlots(backup: ChatState) {
    val table: a1_2 = backup.map
    val values = table.b
    for (slot in filledSlots(table.a)) {
        yield(values[slot])
    }
}

internal suspend fun SequenceScope<Any?>.yieldEntries(backup: g_2) {
    for (slot in filledSlots(backup.b.a)) {
        val data: y0_2 = backup.b
        yield(a_2(1, data.b[slot], data.c[slot]))
    }
}

internal suspend fun SequenceScope<Any?>.yieldKeySlots(backup: g_2) {
    val data: y0_2 = backup.b
    val keys = data.b
    for (slot in filledSlots(data.a)) {
        yield(keys[slot])
    }
}
