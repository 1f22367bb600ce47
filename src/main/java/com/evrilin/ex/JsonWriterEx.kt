package com.evrilin.ex

import com.squareup.moshi.JsonWriter
import com.evrilin.moshi.ex.writeObject as moshiWriteObject

/** Writes an object holding one field, identity, whose value the block writes (see com.evrilin.moshi.ex). */
fun JsonWriter.writeObject(identity: String, block: JsonWriter.() -> Unit) = moshiWriteObject(identity, block)
