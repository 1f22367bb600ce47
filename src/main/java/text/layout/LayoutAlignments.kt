package text.layout

import android.text.Layout

// Resolves the hidden ALIGN_LEFT / ALIGN_RIGHT constants by name, falling back to ALIGN_NORMAL.
object LayoutAlignments {
    val leftAlignment: Layout.Alignment
    val rightAlignment: Layout.Alignment

    init {
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        // Each value stays ALIGN_NORMAL when the enum has no constant of that name, so loading
        // never throws.
        Layout.Alignment.values().forEach {
            when (it.name) {
                "ALIGN_LEFT" -> left = it
                "ALIGN_RIGHT" -> right = it
            }
        }
        leftAlignment = left
        rightAlignment = right
    }
}
