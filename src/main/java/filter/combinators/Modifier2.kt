package filter.combinators

import androidx.compose.ui.Modifier

/**
 * Compose's [Modifier] under the app's name. The names p_2, n1.p_2 and ui.UiModifier are the same type;
 * a library modifier is seen through one [ModifierValue] (see [of]), which hands everything on to it.
 */
interface Modifier2 : Modifier {
    override infix fun then(other: Modifier): ui.UiModifier = of(super.then(other))

    /** [then] under the short names the code calls it by. */
    fun e(other: Modifier): ui.UiModifier = then(other)
    fun j(other: Modifier): ui.UiModifier = then(other)
    fun apply(other: Modifier): ui.UiModifier = then(other)

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): ui.UiModifier = modifier as? ui.UiModifier ?: ModifierValue(modifier)
    }
}

interface p_2 : Modifier2

/** A library [Modifier] seen as the app's modifier type. */
class ModifierValue(@JvmField val modifier: Modifier) : ui.UiModifier, Modifier by modifier {
    override fun then(other: Modifier): ui.UiModifier =
        if (other === Modifier) this else Modifier2.of(modifier.then(other))

    override fun equals(other: Any?): Boolean = other is ModifierValue && other.modifier == modifier
    override fun hashCode(): Int = modifier.hashCode()
    override fun toString(): String = modifier.toString()
}
