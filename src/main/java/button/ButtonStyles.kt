/*
 * Each family builds its styles through a single factory. The three named schemes are created
 * lazily on first read and then shared. of() calls the factory anew on every call, so
 * of(ButtonColorScheme.DEFAULT) is a new object, not defaultStyle.
 */
package button

/** A button style family: the style in each colour scheme. */
sealed class ButtonStyleFamily<out S : ButtonStyle>(private val create: (ColorSchemeType) -> S) {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create only one
     * instance.
     */
    val defaultStyle: S by lazy { create(ButtonColorScheme.DEFAULT) }
    val alternativeStyle: S by lazy { create(ButtonColorScheme.ALTERNATIVE) }
    val contrastStyle: S by lazy { create(ButtonColorScheme.CONTRAST) }

    fun forDefault(): S = defaultStyle
    fun forAlternative(): S = alternativeStyle
    fun forContrast(): S = contrastStyle
    fun of(colorScheme: ColorSchemeType): S = create(colorScheme)
}

object PrimaryVariantColors : ButtonStyleFamily<Primary>({ Primary(it) })
object SecondaryVariantColors : ButtonStyleFamily<Secondary>({ Secondary(it) })
object TertiaryVariantColors : ButtonStyleFamily<Tertiary>({ Tertiary(it) })

/** The Outlined family. */
object ButtonStyles : ButtonStyleFamily<Outlined>({ Outlined(it) })
