/*
 * Pairs a title Text with an optional FormattedText description, which defaults to null.
 */
package app.compose5

import textvalue.FormattedText
import textvalue.Text

data class NumericalItem(
    val title: Text,
    val description: FormattedText? = null,
)
