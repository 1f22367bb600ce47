/*
 * Runs, when invoked, one action picked by index: 0 calls PageJsonReader.n, and every other index
 * stores the reader's next int into the reference.
 */
package com.evrilin.data.api.adapter

import com.squareup.moshi.JsonReader
import kotlin.jvm.internal.Ref

class IntRefJsonFunction(
    val ref: Ref.IntRef,
    val reader: JsonReader,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> PageJsonReader.n(ref, reader)
            1 -> ref.element = reader.nextInt()
            else -> ref.element = reader.nextInt()
        }
    }
}
