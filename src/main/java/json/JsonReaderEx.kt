package json

import com.squareup.moshi.JsonReader

// Receiver forms of the helpers in JsonHelpers.kt, as the readers call them
// (reader.skipField(), reader.readField(map), reader.nextNullableString(), ...).

/** Skips the next name and its value. */
inline fun JsonReader.skipField() = skipField(this)

/** Reads the next name and runs its handler; a name without a handler has its value skipped. */
inline fun JsonReader.readField(dispatch: Map<out String, () -> Unit>) = dispatchField(this, dispatch)

/** Same as [readField]. */
inline fun JsonReader.nextAndApply(dispatch: Map<out String, () -> Unit>) = dispatchField(this, dispatch)

/** The next long, or null for a JSON null (which is consumed). */
inline fun JsonReader.nextNullableLong(): Long? = nextNullableLong(this)

/** The next string, or null for a JSON null (which is consumed). */
inline fun JsonReader.nextNullableString(): String? = nextNullableString(this)

/** Same as [nextNullableString]. */
inline fun JsonReader.nextStringOrNull(): String? = nextNullableString(this)

/** Skips a whole object, from its opening to its closing brace. */
inline fun JsonReader.skipObject() = skipObject(this)
