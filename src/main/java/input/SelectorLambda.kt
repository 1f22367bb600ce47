/*
 * One Lambda subclass whose invoke behaviour is picked by the index given at construction, with
 * one shared instance per index in the companion. Every index except 2 only casts its argument,
 * throwing ClassCastException on a wrong type, and returns Unit. Index 2 turns a saved two-entry
 * list of text and selection into a Cursor2 with no composition.
 */
package input

import drawing.FloatArrayHolder
import kotlin.jvm.internal.Lambda
import uitext.AnnotatedString
import uitext.TextRange
import uitext.TextSavers
import util.packInts

/**
 * Shared function objects of the text input session: no-op callbacks and
 * the restore step that rebuilds a [Cursor2] from its saved list form.
 */
class SelectorLambda(
    arity: Int,
    private val index: Int
): Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                (value as FloatArrayHolder).values
                Unit
            }
            1 -> {
                (value as FloatArrayHolder).values
                Unit
            }
            // For example [[hi, null], [1, 2]] yields the text hi without annotations and the
            // selection 1 to 2.
            2 -> {
                val list = value as List<*>
                val textItem = list[0]
                val annotatedString = if (textItem == false || textItem == null) {
                    null
                } else {
                    val textList = textItem as List<*>
                    // A false or null second entry means the text had no annotations.
                    val annotationsItem = textList[1]
                    val annotations = if (annotationsItem == false || annotationsItem == null) {
                        null
                    } else {
                        TextSavers.annotationRangeListSaver.restore(annotationsItem)
                            as List<AnnotatedString.Range<out Any>>
                    }
                    AnnotatedString(annotations, textList[0] as String)
                }
                // A false or null text or selection entry ends in a NullPointerException here or
                // below.
                annotatedString!!
                val selectionItem = list[1]
                val selection = if (selectionItem == false || selectionItem == null) {
                    null
                } else {
                    val rangeList = selectionItem as List<*>
                    val start = rangeList[0] as Int
                    val end = rangeList[1] as Int
                    TextRange(packInts(start, end))
                }
                selection!!
                Cursor2(annotatedString, selection, null)
            }
            3 -> {
                value as List<*>
                Unit
            }
            4 -> {
                (value as CursorPosition).value
                Unit
            }
            5 -> {
                value as List<*>
                Unit
            }
            else -> {
                (value as CursorPosition).value
                Unit
            }
        }
    }

    /**
     * AndroidTextInputSession uses UnitPassThrough and IntReader as initial callbacks, the Alt
     * pair after stopInput, and FloatsReader as the cleared imeOptions.
     */
    companion object {
        val FloatsReader = SelectorLambda(1, 0)
        val FloatsReaderAlt = SelectorLambda(1, 1)
        val TextValueCreator = SelectorLambda(1, 2)
        val UnitPassThrough = SelectorLambda(1, 3)
        val IntReader = SelectorLambda(1, 4)
        val UnitPassThroughAlt = SelectorLambda(1, 5)
        val IntReaderAlt = SelectorLambda(1, 6)
    }
}
