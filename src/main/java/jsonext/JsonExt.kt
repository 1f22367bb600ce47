package jsonext

import com.squareup.moshi.JsonReader

// Receiver helpers of the message readers that import package jsonext; they hand on to package json.

/** The next string value. */
fun JsonReader.readString(): String = nextString()

/** Reads the next name and runs its handler; a name without a handler has its value skipped. */
fun JsonReader.readField(dispatch: Map<out String, () -> Unit>) = json.dispatchField(this, dispatch)

/** Skips the next name and its value. */
fun JsonReader.skipField() = json.skipField(this)
