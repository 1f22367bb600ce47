package jsonutil

import com.squareup.moshi.JsonReader

// Receiver helpers under the names the message readers (com.evrilin.data.api.adapter.message.*)
// import; they hand on to Moshi's JsonReader and to the helpers in package json.

/** The next string value. */
inline fun JsonReader.readString(): String = nextString()

/** Reads the next name and runs its handler; a name without a handler has its value skipped. */
inline fun JsonReader.readField(dispatch: Map<out String, () -> Unit>) = json.dispatchField(this, dispatch)

/** Skips the next name and its value. */
inline fun JsonReader.skipField() = json.skipField(this)
