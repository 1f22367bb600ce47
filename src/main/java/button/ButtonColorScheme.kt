package button

import androidx.annotation.ColorRes
import com.evrilin.design.component.button.ColorScheme

/** The colour scheme of a view button: its accent colour and the darker shade shown when pressed. */
sealed interface ColorSchemeType {
    @get:ColorRes val defaultColor: Int
    @get:ColorRes val baseColor: Int
}

/**
 * The three schemes ButtonView's bvColorScheme attribute names (normal, alternative, contrast), in the
 * design system's accents: blue, green and red ([ColorScheme.Blue], [ColorScheme.Green], [ColorScheme.Red]).
 */
enum class ButtonColorScheme(private val scheme: ColorScheme) : ColorSchemeType {
    DEFAULT(ColorScheme.Blue),
    ALTERNATIVE(ColorScheme.Green),
    CONTRAST(ColorScheme.Red);

    override val defaultColor: Int get() = scheme.accentColor
    override val baseColor: Int get() = scheme.accentColorDarkened
}
