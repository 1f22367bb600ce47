package button

import com.evrilin.design.component.button.Size

/** The sizes of a view button, with the measures of the design system's [Size] (dp, text in sp). */
enum class ButtonSize(private val size: Size) {
    SMALL(Size.SMALL),
    MEDIUM(Size.MEDIUM),
    LARGE(Size.LARGE);

    val minHeight: Int get() = size.minHeight
    val verticalPadding: Int get() = size.paddingVertical
    val horizontalPadding: Int get() = size.paddingHorizontal
    val textSize: Float get() = size.textSize.toFloat()
    val progressSize: Int get() = size.loaderSize
    val letterSpacing: Float get() = size.letterSpacing
}
