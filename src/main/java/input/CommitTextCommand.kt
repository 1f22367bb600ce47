/*
 * Edit command that writes its text over the buffer's composition, or over the selection when
 * there is none, and then places a collapsed cursor relative to that text. Equality and hashing
 * look only at the plain text and newCursorPosition, so annotations do not count.
 */
package input

import uitext.AnnotatedString

class CommitTextCommand(
    val text: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {

    constructor(
        text: String,
        newCursorPosition: Int
    ) : this(AnnotatedString(text), newCursorPosition)

    override fun applyTo(buffer: EditingBuffer) {

        // Replaces the composition if there is one, otherwise the selection
        if (buffer.compositionStart != -1) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text)
        }
        // A selection left uncollapsed after the replace gives a base of -1.
        val cursor = if (buffer.selectionStart == buffer.selectionEnd) {
            buffer.selectionEnd
        } else {
            -1
        }

        // With a collapsed cursor at 7 and text xy, a position of 1 gives 7, 3 gives 9 and 0 gives
        // 5, before the text; the result is then clamped to 0..length.
        val baseCursorPos = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.text.length
        }
        val newCursorOffset = baseCursorPos
            .coerceIn(0, buffer.length)

        buffer.setSelection(newCursorOffset, newCursorOffset)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return text.text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
