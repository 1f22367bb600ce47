/*
 * Resolves each held Text against a Context and joins the results, with the separator between
 * them, into one string. The array constructor drops null entries, wraps each remaining string as
 * CharSequenceText and joins them with a newline.
 */
package textvalue

import android.content.Context
import app.util.TrackedArrayList

data class CombinedTextValue(
    private val values: TrackedArrayList<Text>,
    private val separator: String
) : Text() {

    constructor(strings: Array<String?>) : this(
        TrackedArrayList(strings.filterNotNull().map(::CharSequenceText).toList()), "\n")

    constructor(vararg values: Text, separator: String) : this(
        TrackedArrayList(values.toList()), separator)

    override fun resolve(context: Context): CharSequence {
        return values.joinToString(separator) { it.resolve(context) }
    }
}
